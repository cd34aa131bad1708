/*
 * Connects MyOrderFragment's four tab labels to the inflated layout. For each label, the
 * constructor finds the required view by id, casts it to TextView and stores it both in the
 * fragment's field and in a private field here. It also installs a debouncing click listener on
 * each label that forwards to onViewClicked. unbind reverses all of this, and it can succeed only
 * once per binding.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  /**
   * Each clickable label is also kept here, so unbind can still reach it to remove its listener
   * after the fragment's fields are nulled.
   */
  private View view7f090299;

  private View view7f090321;

  private View view7f09031b;

  private View view7f0902d4;

  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id; the quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f090299 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick passes
    // the view on, so onViewClicked gets the clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transporting, "field 'tvTransporting' and method 'onViewClicked'");
    target.tvTransporting = Utils.castView(view, R.id.tv_transporting, "field 'tvTransporting'", TextView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onViewClicked'");
    target.tvWait = Utils.castView(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvTransporting = null;
    target.tvWait = null;
    target.tvFinish = null;

    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
