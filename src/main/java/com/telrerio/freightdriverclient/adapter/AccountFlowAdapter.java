/*
 * Fills each item_accoutflow_content row with one wallet transaction: its name, its time and its
 * amount followed by the yuan sign.
 */
package com.telrerio.freightdriverclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.bean.WalletBean;

import java.util.List;

public class AccountFlowAdapter extends BaseQuickAdapter<WalletBean.RunningWaterBean, BaseViewHolder> {

    public AccountFlowAdapter(List<WalletBean.RunningWaterBean> records) {
        super(R.layout.item_accoutflow_content, records);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.RunningWaterBean item) {
        helper.setText(R.id.tv_order_state,item.getName());
        helper.setText(R.id.tv_time,item.getTime());
        // The value from getMoney is concatenated without any formatting, so no fixed number of
        // decimals is applied.
        helper.setText(R.id.tv_money,item.getMoney()+"元");
    }
}
