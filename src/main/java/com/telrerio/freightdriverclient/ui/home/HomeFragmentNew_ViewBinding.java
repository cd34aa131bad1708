/*
 * Binds HomeFragmentNew's views from the inflated layout and sends clicks on the four tab views to
 * onViewClicked; unbind undoes both. The constructor looks up each required view by id, casts it
 * into the target's field, and keeps the clickable ones so unbind can remove their listeners. A
 * missing view, or one of the wrong type, fails with an exception that names the field.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a second unbind sees null and throws.
   */
  private HomeFragmentNew target;

  /**
   * Holds the tv_preservice view only so unbind can remove its listener.
   */
  private View view7f0902f4;

  private View view7f090321;

  private View view7f0902d4;

  private View view7f09028e;

  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_preservice, "field 'tvPreservice' and method 'onViewClicked'");
    target.tvPreservice = Utils.castView(view, R.id.tv_preservice, "field 'tvPreservice'", TextView.class);
    view7f0902f4 = view;
    // A debouncing listener ignores further clicks until the main thread has run again after one
    // is handled, so two taps at once call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onViewClicked'");
    target.tvWait = Utils.castView(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so lookup and cast happen in one call.
    target.flOrderlist = Utils.findRequiredViewAsType(source, R.id.fl_orderlist, "field 'flOrderlist'", FrameLayout.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReceiveOrder, "field 'tvReceiveOrder' and method 'onViewClicked'");
    target.tvReceiveOrder = Utils.castView(view, R.id.tvReceiveOrder, "field 'tvReceiveOrder'", TextView.class);
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreservice = null;
    target.tvWait = null;
    target.tvFinish = null;
    target.flOrderlist = null;
    target.tvLocationCity = null;
    target.tvReceiveOrder = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
  }
}
