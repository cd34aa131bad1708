/*
 * Renders withdrawal applications, each with a collapsible nested list of the waybills it covers.
 * On every bind it copies the record's type, audit time, submission time and transaction serial
 * number onto each of its waybills, because WithdrawablingSectionAdapter reads these fields from
 * the waybill. The nested RecyclerView gets its layout manager and adapter once per item view. A
 * recycled item view only swaps in the new waybill list.
 */
package com.telrerio.freightdriverclient.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.bean.WithDrawablingBean;

import java.util.List;

public class WithdrawablingAdapter extends BaseQuickAdapter<WithDrawablingBean.RecordsBean, BaseViewHolder> {


    public WithdrawablingAdapter(List<WithDrawablingBean.RecordsBean> data) {
        super(R.layout.item_withdrawabling, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawablingBean.RecordsBean item) {

        //申请单号
        helper.setText(R.id.tv_apply_no, "申请单号： " + item.getWithdrawalNum());
        //申请订单数
        helper.setText(R.id.tv_apply_count, "单数： " + item.getWayBills().size() + "单");
        //提现金额
        helper.setText(R.id.tv_apply_money, "提现金额： " + String.format("%.2f", item.getWithdrawalAmount()) + "元");

        //驳回原因
        helper.setText(R.id.tv_reason, "驳回原因： " + item.getDismissReason());

        // A true isClick collapses the nested list and shows the down arrow. The flag is read
        // again on every bind, and rl_updown taps reach the owner as child clicks.
        if (item.isClick()) {
            helper.setBackgroundRes(R.id.img_upordown, R.drawable.icon_down);
            helper.getView(R.id.recyclerView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.recyclerView).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.img_upordown, R.drawable.icon_up);
        }

        // Only type 3 shows the dismissal reason; any other type hides it.
        if (3 == item.getType()) {
            helper.getView(R.id.tv_reason).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_reason).setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }

        // This copy must come before the section adapter is created or given new data, since its
        // convert reads these values. The empty-string concatenation turns a null serial number
        // into "null".
        for (WithDrawablingBean.RecordsBean.WayBillsBean wayBillsBean : item.getWayBills()) {
            wayBillsBean.setType(item.getType());
            wayBillsBean.setAuditTime(item.getAuditTime());
            wayBillsBean.setSubmissionTime(item.getSubmissionTime());
            wayBillsBean.setTransactionSerialNum(""+item.getTransactionSerialNum());
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new WithdrawablingSectionAdapter(item.getWayBills()));
        } else {
            // recycled item view: show this record's waybills
            ((WithdrawablingSectionAdapter) recyclerView.getAdapter()).setNewData(item.getWayBills());
        }

        helper.addOnClickListener(R.id.rl_updown);
    }
}
