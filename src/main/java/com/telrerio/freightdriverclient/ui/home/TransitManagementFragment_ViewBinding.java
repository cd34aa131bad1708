/*
 * Connects TransitManagementFragment's annotated fields to views in the inflated layout. The
 * constructor looks up each ID in source and fails at once if a view is missing or of the wrong
 * type. The three tab labels also get click listeners that forward to onViewClicked, and their
 * views are kept so that unbind can later remove those listeners. unbind clears every field and
 * listener, and a second call throws.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class TransitManagementFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TransitManagementFragment target;

  /**
   * Raw references kept apart from the target fields, so unbind can still remove listeners after
   * nulling those fields.
   */
  private View tvNodeView;
  private View tvTransportInfoView;
  private View tvPathView;

  public TransitManagementFragment_ViewBinding(final TransitManagementFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    // Fetches the plain view first because the listener is attached to it; the description names
    // both the field and the method, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_node, "field 'tvNode' and method 'onViewClicked'");
    target.tvNode = Utils.castView(view, R.id.tv_node, "field 'tvNode'", TextView.class);
    tvNodeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot start two tab
    // switches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transport_info, "field 'tvTransportInfo' and method 'onViewClicked'");
    target.tvTransportInfo = Utils.castView(view, R.id.tv_transport_info, "field 'tvTransportInfo'", TextView.class);
    tvTransportInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onViewClicked'");
    target.tvPath = Utils.castView(view, R.id.tv_path, "field 'tvPath'", TextView.class);
    tvPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flNode = Utils.findRequiredViewAsType(source, R.id.fl_node, "field 'flNode'", FrameLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.lienarInfo = Utils.findRequiredViewAsType(source, R.id.lienar_info, "field 'lienarInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransitManagementFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already cleared view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvStartAddress = null;
    target.tvSender = null;
    target.tvSenderPhone = null;
    target.tvEndAddress = null;
    target.tvReceiver = null;
    target.tvReceiverPhone = null;
    target.tvNode = null;
    target.tvTransportInfo = null;
    target.tvPath = null;
    target.flNode = null;
    target.imgEmpty = null;
    target.tvEmpty = null;
    target.linearEmpty = null;
    target.lienarInfo = null;

    // Removing the listener breaks the view's reference back to the fragment through the anonymous
    // class.
    tvNodeView.setOnClickListener(null);
    tvNodeView = null;
    tvTransportInfoView.setOnClickListener(null);
    tvTransportInfoView = null;
    tvPathView.setOnClickListener(null);
    tvPathView = null;
  }
}
