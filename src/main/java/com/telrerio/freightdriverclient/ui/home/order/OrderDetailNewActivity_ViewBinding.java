/*
 * Binds the order detail layout's views into the fields of an OrderDetailNewActivity, wires two
 * click handlers, and undoes both in unbind. The constructor looks up each required view under the
 * given root, casts it and assigns it to the activity. It also keeps the two clickable views so
 * their listeners can be removed later. unbind may run only once after binding, since a second
 * call throws.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.amap.api.maps.MapView;
import com.telrerio.freightdriverclient.R;

public class OrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null so that a second unbind can be detected.
   */
  private OrderDetailNewActivity target;

  /**
   * Kept only so unbind can remove the click listeners; rl_top_back has no activity field at all,
   * so this is its only reference.
   */
  private View rlNaviView;
  private View rlTopBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailNewActivity_ViewBinding(final OrderDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type, so a layout missing any of these ids cannot be bound.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideView'", SlideToggleView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.imgNavi = Utils.findRequiredViewAsType(source, R.id.img_navi, "field 'imgNavi'", ImageView.class);
    // rl_navi is both stored in a field and made clickable, so it is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_navi, "field 'rlNavi' and method 'onViewClicked'");
    target.rlNavi = Utils.castView(view, R.id.rl_navi, "field 'rlNavi'", RelativeLayout.class);
    rlNaviView = view;
    // The debounced listener filters rapid repeat clicks and passes the clicked view to the same
    // onViewClicked handler that the back row uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHasFleet = Utils.findRequiredViewAsType(source, R.id.img_has_fleet, "field 'imgHasFleet'", ImageView.class);
    target.tvFleetName = Utils.findRequiredViewAsType(source, R.id.tv_fleet_name, "field 'tvFleetName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvSenderTime = Utils.findRequiredViewAsType(source, R.id.tv_sender_time, "field 'tvSenderTime'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.flWatchDetail = Utils.findRequiredViewAsType(source, R.id.fl_watch_detail, "field 'flWatchDetail'", FrameLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.imgShipPhone = Utils.findRequiredViewAsType(source, R.id.imgShipPhone, "field 'imgShipPhone'", ImageView.class);
    target.imgDesPhone = Utils.findRequiredViewAsType(source, R.id.imgDesPhone, "field 'imgDesPhone'", ImageView.class);
    // The back row only gets a listener and is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.rl_top_back, "method 'onViewClicked'");
    rlTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailNewActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind fail here instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.scrollView = null;
    target.slideView = null;
    target.tvAddress = null;
    target.tvSurplus = null;
    target.imgNavi = null;
    target.rlNavi = null;
    target.imgHasFleet = null;
    target.tvFleetName = null;
    target.tvOrderState = null;
    target.tvStartAddress = null;
    target.tvSenderTime = null;
    target.tvEndAddress = null;
    target.tvEndTime = null;
    target.tvGoodsInfo = null;
    target.flWatchDetail = null;
    target.tvEvaluate = null;
    target.imgShipPhone = null;
    target.imgDesPhone = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    rlNaviView.setOnClickListener(null);
    rlNaviView = null;
    rlTopBackView.setOnClickListener(null);
    rlTopBackView = null;
  }
}
