/*
 * Connects an OrderInfoFragment to the views of its layout: the constructor looks up each view by
 * id in the given root and stores it in the matching fragment field, and unbind later sets those
 * same fields back to null. The two methods must be used in that order, once each; the binder
 * holds the fragment only until unbind, and a second unbind throws. The lookups do no other work,
 * so the fragment can read its view fields as soon as the constructor returns.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

/**
 * Implements Unbinder, whose single unbind method is the way to release the references this
 * constructor sets.
 */
public class OrderInfoFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is non-null from construction until unbind, and unbind uses null here
     * to detect a repeated call.
     */
    private OrderInfoFragment target;

    /**
     * Each required lookup throws IllegalStateException if the id is missing from source or the
     * view there has another type, and the quoted field name is what that message reports. Every
     * id below must therefore exist in the layout passed as source, or construction stops at the
     * first missing one.
     */
    public OrderInfoFragment_ViewBinding(OrderInfoFragment target, View source) {
        this.target = target;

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
        // The row layouts are bound as RelativeLayout, so changing one of them in the layout to
        // another container type makes this type check fail.
        target.rlArrivePlace = Utils.findRequiredViewAsType(source, R.id.rlArrivePlace, "field 'rlArrivePlace'", RelativeLayout.class);
        target.tvBeginTransport = Utils.findRequiredViewAsType(source, R.id.tvBeginTransport, "field 'tvBeginTransport'", TextView.class);
        target.tvBeginTransportTime = Utils.findRequiredViewAsType(source, R.id.tvBeginTransportTime, "field 'tvBeginTransportTime'", TextView.class);
        target.rlUpLoad = Utils.findRequiredViewAsType(source, R.id.rlUpLoad, "field 'rlUpLoad'", RelativeLayout.class);
        target.tvUpLoad = Utils.findRequiredViewAsType(source, R.id.tvUpLoad, "field 'tvUpLoad'", TextView.class);
        target.tvUpLoadTime = Utils.findRequiredViewAsType(source, R.id.tvUpLoadTime, "field 'tvUpLoadTime'", TextView.class);
        // This lookup returns a plain View with no type check, so any view type at this id is
        // accepted.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        // The image slots come in three pairs, each image with its delete image, and both halves
        // of every pair are required.
        target.imgArrive1 = Utils.findRequiredViewAsType(source, R.id.img_arrive1, "field 'imgArrive1'", ImageView.class);
        target.imgArrive1Delete = Utils.findRequiredViewAsType(source, R.id.img_arrive1_delete, "field 'imgArrive1Delete'", ImageView.class);
        target.imgArrive2 = Utils.findRequiredViewAsType(source, R.id.img_arrive2, "field 'imgArrive2'", ImageView.class);
        target.imgArrive2Delete = Utils.findRequiredViewAsType(source, R.id.img_arrive2_delete, "field 'imgArrive2Delete'", ImageView.class);
        target.imgArrive3 = Utils.findRequiredViewAsType(source, R.id.img_arrive3, "field 'imgArrive3'", ImageView.class);
        target.imgArrive3Delete = Utils.findRequiredViewAsType(source, R.id.img_arrive3_delete, "field 'imgArrive3Delete'", ImageView.class);
        target.rlBeginTransport = Utils.findRequiredViewAsType(source, R.id.rlBeginTransport, "field 'rlBeginTransport'", RelativeLayout.class);
        target.tvArrivePlace = Utils.findRequiredViewAsType(source, R.id.tvArrivePlace, "field 'tvArrivePlace'", TextView.class);
        target.tvArrivePlaceTime = Utils.findRequiredViewAsType(source, R.id.tvArrivePlaceTime, "field 'tvArrivePlaceTime'", TextView.class);
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
        target.rlReceiveOrder = Utils.findRequiredViewAsType(source, R.id.rlReceiveOrder, "field 'rlReceiveOrder'", RelativeLayout.class);
        target.tvReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrder, "field 'tvReceiveOrder'", TextView.class);
        target.tvReceiveOrderTime = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrderTime, "field 'tvReceiveOrderTime'", TextView.class);
        target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
        target.rlArriveOrder = Utils.findRequiredViewAsType(source, R.id.rlArriveOrder, "field 'rlArriveOrder'", RelativeLayout.class);
        target.tvArriveOrder = Utils.findRequiredViewAsType(source, R.id.tvArriveOrder, "field 'tvArriveOrder'", TextView.class);
        target.tvArriveOrderTime = Utils.findRequiredViewAsType(source, R.id.tvArriveOrderTime, "field 'tvArriveOrderTime'", TextView.class);
        target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the fields be cleared after the binder has
        // already dropped its own reference.
        OrderInfoFragment target = this.target;
        // A binder can be released only once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set by the constructor is cleared here in the same order; a field added to
        // one list must be added to the other, or the fragment keeps holding that view.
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
        target.rlArrivePlace = null;
        target.tvBeginTransport = null;
        target.tvBeginTransportTime = null;
        target.rlUpLoad = null;
        target.tvUpLoad = null;
        target.tvUpLoadTime = null;
        target.v1 = null;
        target.imgArrive1 = null;
        target.imgArrive1Delete = null;
        target.imgArrive2 = null;
        target.imgArrive2Delete = null;
        target.imgArrive3 = null;
        target.imgArrive3Delete = null;
        target.rlBeginTransport = null;
        target.tvArrivePlace = null;
        target.tvArrivePlaceTime = null;
        target.v2 = null;
        target.rlReceiveOrder = null;
        target.tvReceiveOrder = null;
        target.tvReceiveOrderTime = null;
        target.v3 = null;
        target.rlArriveOrder = null;
        target.tvArriveOrder = null;
        target.tvArriveOrderTime = null;
        target.v4 = null;
    }
}
