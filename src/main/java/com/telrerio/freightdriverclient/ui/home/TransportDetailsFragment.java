/*
 * Fills a screen of order details from an OrderListBean.RecordsBean received as a sticky EventBus
 * event. Registering in initView makes EventBus deliver the most recently posted record straight
 * away. Each delivery stores the record and copies its fields into the bound TextViews, and
 * onDestroy unregisters the fragment.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运输详情
 *
 * Shows the sender, the receiver, the start and end addresses with their times, and the goods.
 * The order comes from the sticky OrderListBean.RecordsBean that TransitManagementFragment posts,
 * as for the sibling tabs.
 */
public class TransportDetailsFragment extends BaseFragment {
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.tv_sender_phone)
    TextView tvSenderPhone;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_sender_date)
    TextView tvSenderDate;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_receiver_date)
    TextView tvReceiverDate;
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private OrderListBean.RecordsBean orderInfo;

    public static TransportDetailsFragment getInstance() {
        return new TransportDetailsFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The check is needed because EventBus throws if the same subscriber is registered twice,
        // which a repeated initView on this instance would otherwise cause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_transport_details;
    }

    /**
     * Sticky, so the order posted before this tab was first shown arrives on register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderListBean.RecordsBean recordsBean) {
        if (recordsBean != null) {
            this.orderInfo = recordsBean;
            setData();
        }
    }

    private void setData() {
        // Filling is skipped until both an order and the views exist. ButterKnife binds all views
        // together, so checking tvSenderName tells whether binding has happened.
        if (orderInfo == null || tvSenderName == null) {
            return;
        }
        // TextView shows null as empty text, so a missing field leaves its view blank instead of
        // failing.
        tvSenderName.setText(orderInfo.getShipper());
        tvSenderPhone.setText(orderInfo.getShipperPhone());
        tvReceiverName.setText(orderInfo.getConsignee());
        tvReceiverPhone.setText(orderInfo.getConsigneePhone());
        tvStartAddress.setText(orderInfo.getGroundOne());
        tvSenderDate.setText(orderInfo.getShipmentTime());
        tvEndAddress.setText(orderInfo.getDestination());
        tvReceiverDate.setText(orderInfo.getReceivingTime());
        tvFreightName.setText(orderInfo.getCargoName());
        // The unit is appended as text; for example, a weight of 20 shows as 20kg.
        tvWeight.setText(orderInfo.getCargoWeight() + "kg");
        tvRemark.setText(orderInfo.getRemark());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView. The sticky event itself is not removed here,
        // so it stays available to subscribers that register later.
        EventBus.getDefault().unregister(this);
    }
}
