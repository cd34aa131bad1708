/*
 * Connects eleven TextView fields of TransportDetailsFragment to views in its layout. The
 * constructor fails at once if an ID is missing or the view is not a TextView. unbind nulls the
 * same fields, and calling it twice throws.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class TransportDetailsFragment_ViewBinding implements Unbinder {
  private TransportDetailsFragment target;

  /**
   * There are no click bindings, so unlike the transit page's binding no views are kept for later
   * cleanup.
   */
  public TransportDetailsFragment_ViewBinding(TransportDetailsFragment target, View source) {
    this.target = target;

    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvSenderDate = Utils.findRequiredViewAsType(source, R.id.tv_sender_date, "field 'tvSenderDate'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvReceiverDate = Utils.findRequiredViewAsType(source, R.id.tv_receiver_date, "field 'tvReceiverDate'", TextView.class);
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tvFreightName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    TransportDetailsFragment target = this.target;
    // target is the only state, so its null value alone records that bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSenderName = null;
    target.tvSenderPhone = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvStartAddress = null;
    target.tvSenderDate = null;
    target.tvEndAddress = null;
    target.tvReceiverDate = null;
    target.tvFreightName = null;
    target.tvWeight = null;
    target.tvRemark = null;
  }
}
