/*
 * Binds the driver's own orders into item_myorder rows: fleet name, route, shipment and receiving
 * times, cargo, and a status label chosen from the order state. Taps on the detail frame and on
 * the evaluate button are not handled here. They reach the list owner through BaseQuickAdapter's
 * child-click callback, together with the row position. SourceAdapter fills the same layout in a
 * different way.
 */
package com.telrerio.freightdriverclient.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.bean.OrderListBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {

    public MyOrderAdapter(List<OrderListBean.RecordsBean> records) {
        super(R.layout.item_myorder, records);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {

        // Only the views registered here are reported as child clicks. Taps on any other view in
        // the row are not passed on as child clicks.
        helper.addOnClickListener(R.id.fl_watch_detail);
        helper.addOnClickListener(R.id.tv_evaluate);

        helper.setText(R.id.tv_fleet_name, item.getFleetName());
        // Rows are recycled, so both views are reset on every bind. Without the reset, a row last
        // used for a state 6 to 8 order would keep its evaluate button for a record whose state
        // matches no case.
        helper.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_evaluate).setVisibility(View.GONE);
        // Only states 1 to 10 are handled. For any other value, the label is left as the recycled
        // row last set it and evaluate stays hidden. setGone's second argument means visible, so
        // only states 6, 7 and 8 show evaluate here.
        switch (item.getStateOrder()) {
            case 1:
                helper.setText(R.id.tv_order_state, "待接单");
                helper.setGone(R.id.tv_evaluate,false);
                break;
            case 2:
                helper.setText(R.id.tv_order_state, "已接单");
                helper.setGone(R.id.tv_evaluate,false);
                break;
            case 3:
                helper.setText(R.id.tv_order_state, "去接货点的路上");
                helper.setGone(R.id.tv_evaluate,false);
                break;
            case 4:
                helper.setText(R.id.tv_order_state, "装货中");
                helper.setGone(R.id.tv_evaluate,false);
                break;
            case 5:
                helper.setText(R.id.tv_order_state, "运输中");
                helper.setGone(R.id.tv_evaluate,false);
                break;
            case 6:
                helper.setText(R.id.tv_order_state, "待司机确认");
                helper.setGone(R.id.tv_evaluate,true);
                break;
            case 7:
                helper.setText(R.id.tv_order_state, "待货方确认");
                helper.setGone(R.id.tv_evaluate,true);
                break;
            case 8:
                helper.setText(R.id.tv_order_state, "已完成");
                helper.setGone(R.id.tv_evaluate,true);
                break;
            case 9:
                helper.setText(R.id.tv_order_state, "已取消");
                helper.setGone(R.id.tv_evaluate,false);
                break;
            case 10:
                helper.setText(R.id.tv_order_state, "已驳回");
                helper.setGone(R.id.tv_evaluate,false);
                break;
        }
        helper.setText(R.id.tv_start_address,item.getGroundOne());
        helper.setText(R.id.tv_end_address,item.getDestination());

        // Each time is appended to its label exactly as it was received, and a null time prints as
        // "null".
        helper.setText(R.id.tv_sender_time,"发货时间："+item.getShipmentTime());
        helper.setText(R.id.tv_end_time,"收货时间："+item.getReceivingTime());

        // For example, cargo name "steel" and weight 20 produce "货物名称：steel /货物重量：20kg".
        helper.setText(R.id.tv_goods_info,"货物名称："+item.getCargoName()+
                " /货物重量："+item.getCargoWeight()+"kg");
    }
}
