/*
 * Lists finished waybills that have not been withdrawn yet. Each row has a checkbox whose checked
 * state comes from the record's isChecked and whose text is the driver's freight amount. Taps on
 * the checkbox are not handled here; they are reported to the list owner as child clicks.
 */
package com.telrerio.freightdriverclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.bean.UnWithdrawablBean;

import java.util.List;

public class UnWithdrawabllAdapter extends BaseQuickAdapter<UnWithdrawablBean.RecordsBean, BaseViewHolder> {

    private List<UnWithdrawablBean.RecordsBean> data;

    public UnWithdrawabllAdapter(List<UnWithdrawablBean.RecordsBean> data) {
        super(R.layout.item_unwithdrawabl, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnWithdrawablBean.RecordsBean item) {

        helper.setChecked(R.id.cb_can_money,item.isChecked());
        helper.setText(R.id.tv_order_no,"订单号："+item.getWaybillNum());
        helper.setText(R.id.tv_finish_time,"完成时间："+item.getOrderCompletionTime());

        // A value of -1 is shown as "0.00元". Any other value is rounded to two decimals, so
        // 123.456 becomes "123.46元".
        if (-1 == item.getFreightDriverReceives()) {
            helper.setText(R.id.cb_can_money, "0.00元");
        } else {
            helper.setText(R.id.cb_can_money, String.format("%.2f", item.getFreightDriverReceives())+"元");
        }

        helper.addOnClickListener(R.id.cb_can_money);
    }
}
