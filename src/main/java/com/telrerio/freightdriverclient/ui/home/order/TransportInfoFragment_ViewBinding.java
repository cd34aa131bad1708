/*
 * Connects the fragment's eight text-view fields to views in its layout and releases them again.
 * The constructor looks up each field by id inside the given root view. unbind sets every field
 * back to null and clears its own target first, so it can run only once.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class TransportInfoFragment_ViewBinding implements Unbinder {
  private TransportInfoFragment target;

  public TransportInfoFragment_ViewBinding(TransportInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, and its
    // error message names the quoted field.
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvCarrierName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.tvDriverCardno = Utils.findRequiredViewAsType(source, R.id.tv_driver_cardno, "field 'tvDriverCardno'", TextView.class);
  }

  @Override
  public void unbind() {
    TransportInfoFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderSource = null;
    target.tvCarrierName = null;
    target.tvPhone = null;
    target.tvCarNo = null;
    target.tvCarColor = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.tvDriverCardno = null;
  }
}
