/*
 * Connects ReceiveOrderActivity to its layout: the constructor looks up each required view under
 * the given root, assigns it to the matching activity field, and attaches a click listener on the
 * accept button that calls onViewClicked. unbind reverses this by clearing those fields and the
 * listener, and it may run only once.
 */
package com.telrerio.freightdriverclient.ui.source;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class ReceiveOrderActivity_ViewBinding implements Unbinder {
  private ReceiveOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View viewReceiveOrder;

  public ReceiveOrderActivity_ViewBinding(ReceiveOrderActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveOrderActivity_ViewBinding(final ReceiveOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // type, instead of leaving a null field.
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tvFreightName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTransportMoney = Utils.findRequiredViewAsType(source, R.id.tv_transport_money, "field 'tvTransportMoney'", TextView.class);
    // The plain View is fetched first so the same object can serve both as the typed field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.btn_receive_order, "field 'btnReceiveOrder' and method 'onViewClicked'");
    target.btnReceiveOrder = Utils.castView(view, R.id.btn_receive_order, "field 'btnReceiveOrder'", Button.class);
    viewReceiveOrder = view;
    // A debouncing listener filters out taps that arrive in quick succession, so a burst of taps
    // does not start several accept requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderSource = null;
    target.tvStartAddress = null;
    target.tvSender = null;
    target.tvSenderPhone = null;
    target.tvEndAddress = null;
    target.tvReceiver = null;
    target.tvReceiverPhone = null;
    target.tvOrderNo = null;
    target.tvFreightName = null;
    target.tvWeight = null;
    target.tvRemark = null;
    target.tvTransportMoney = null;
    target.btnReceiveOrder = null;

    // Removing the listener drops its reference to the activity through the anonymous class.
    viewReceiveOrder.setOnClickListener(null);
    viewReceiveOrder = null;
  }
}
