/*
 * Renders one waybill row inside a withdrawal application: the order number, the completion time,
 * the freight amount to two decimals, and one time line chosen by the type that
 * WithdrawablingAdapter copied from the parent record.
 */
package com.telrerio.freightdriverclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.bean.WithDrawablingBean;

import java.util.List;

public class WithdrawablingSectionAdapter extends BaseQuickAdapter<WithDrawablingBean.RecordsBean.WayBillsBean, BaseViewHolder> {

    public WithdrawablingSectionAdapter(List<WithDrawablingBean.RecordsBean.WayBillsBean> data) {
        super(R.layout.item_withdrawabling_section, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawablingBean.RecordsBean.WayBillsBean item) {
        helper.setText(R.id.tv_order_num, "订单号： " + item.getWaybillNum());
        helper.setText(R.id.tv_finish_time, "完成时间： " + item.getOrderCompletionTime());
        helper.setText(R.id.tv_money, "运费金额： " + String.format("%.2f", item.getFreightDriverReceives()) + "元");

        // Type 1 shows the submission time, and types 2 and 3 show the audit time. Any other type,
        // for example 4, shows the transaction serial number under the payment-time label "付款时间".
        if (1 == item.getType()) {
            helper.setText(R.id.tv_apply_time, "申请时间： " + item.getSubmissionTime());
        } else if (2 == item.getType()) {
            helper.setText(R.id.tv_apply_time, "处理时间： " + item.getAuditTime());
        } else if (3 == item.getType()) {
            helper.setText(R.id.tv_apply_time, "处理时间： " + item.getAuditTime());
        }else{
            helper.setText(R.id.tv_apply_time, "付款时间： " + item.getTransactionSerialNum());
        }
    }
}
