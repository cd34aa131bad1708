/*
 * Attaches debouncing listeners to the two join rows so that taps reach
 * JoinUsActivity.onViewClicked, and detaches them on unbind.
 */
package com.telrerio.freightdriverclient.ui.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

/**
 * Routes the two join choices to onViewClicked; the views have no fields. unbind() may run only
 * once.
 */
public class JoinUsActivity_ViewBinding implements Unbinder {
  private JoinUsActivity target;

  private View llWithCarClickView;

  private View llWithoutCarClickView;

  public JoinUsActivity_ViewBinding(JoinUsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JoinUsActivity_ViewBinding(final JoinUsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming onViewClicked, if ll_with_car is not found.
    view = Utils.findRequiredView(source, R.id.ll_with_car, "method 'onViewClicked'");
    llWithCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_without_car, "method 'onViewClicked'");
    llWithoutCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners captured the activity directly, so each one has to be removed explicitly.
    llWithCarClickView.setOnClickListener(null);
    llWithCarClickView = null;
    llWithoutCarClickView.setOnClickListener(null);
    llWithoutCarClickView = null;
  }
}
