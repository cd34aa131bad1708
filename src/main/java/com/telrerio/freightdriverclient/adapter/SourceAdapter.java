/*
 * Binds available freight offers into the same item_myorder layout that MyOrderAdapter uses for
 * the driver's own orders. Here the status label is hidden on every bind, and the evaluate button
 * is relabelled "接单" (accept order). Taps on that button and on the detail frame go to the list
 * owner as child clicks. Fleet, route, times and cargo are written exactly as in MyOrderAdapter.
 */
package com.telrerio.freightdriverclient.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.bean.OrderListBean;

import java.util.List;

public class SourceAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {

    public SourceAdapter(List<OrderListBean.RecordsBean> records) {
        super(R.layout.item_myorder, records);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {

        helper.addOnClickListener(R.id.fl_watch_detail);
        helper.addOnClickListener(R.id.tv_evaluate);

        helper.setText(R.id.tv_evaluate,"接单");

        helper.setText(R.id.tv_fleet_name, item.getFleetName());
        helper.getView(R.id.tv_order_state).setVisibility(View.GONE);
        helper.setText(R.id.tv_start_address,item.getGroundOne());
        helper.setText(R.id.tv_end_address,item.getDestination());

        helper.setText(R.id.tv_sender_time,"发货时间："+item.getShipmentTime());
        helper.setText(R.id.tv_end_time,"收货时间："+item.getReceivingTime());

        helper.setText(R.id.tv_goods_info,"货物名称："+item.getCargoName()+
                " /货物重量："+item.getCargoWeight()+"kg");
    }
}
