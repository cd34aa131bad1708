/*
 * Wires MainActivity's view fields to the views found under a root view, and routes clicks on the
 * three bottom tab rows to the activity's onViewClicked. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. The three tab rows are
 * also kept in this object so that unbind can detach their listeners after it has nulled the
 * activity's fields. unbind must follow construction and may run only once; a second call throws.
 */
package com.telrerio.freightdriverclient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already cleared.
   */
  private MainActivity target;

  /**
   * Kept so that unbind can remove the home row's click listener even after target.rlHome has been
   * nulled.
   */
  private View homeRlView;
  private View sourceRlView;
  private View mineRlView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    View view;
    // The row is fetched as a plain View because it serves both the rlHome field and the click
    // listener; the description string names both for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    homeRlView = view;
    // All three rows call the same target.onViewClicked and pass the clicked view p0, the only
    // thing that tells the rows apart. The debouncing listener drops repeat clicks that arrive
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSource = Utils.findRequiredViewAsType(source, R.id.img_source, "field 'imgSource'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_source, "field 'rlSource' and method 'onViewClicked'");
    target.rlSource = Utils.castView(view, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    sourceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    mineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first call nulls this.target, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.imgHome = null;
    target.tvHome = null;
    target.rlHome = null;
    target.imgSource = null;
    target.tvSource = null;
    target.rlSource = null;
    target.imgMine = null;
    target.tvMine = null;
    target.rlMine = null;
    target.llBottom = null;

    // The listeners capture target, so clearing them and the stored row references stops these
    // views from keeping the activity reachable.
    homeRlView.setOnClickListener(null);
    homeRlView = null;
    sourceRlView.setOnClickListener(null);
    sourceRlView = null;
    mineRlView.setOnClickListener(null);
    mineRlView = null;
  }
}
