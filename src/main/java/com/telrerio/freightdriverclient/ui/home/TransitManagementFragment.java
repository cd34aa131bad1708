/*
 * Shows the driver's current in-transit order and hosts three child tabs in the fl_node container.
 * Each time the fragment becomes visible, or receives the "refreshOrderInfo" EventBus string,
 * loadData fetches the driver's orders. The first record fills the header views, is kept in
 * orderInfo with its waybill number in num, and is posted as a sticky event. An empty list shows
 * the empty-state layout instead. The three tab labels swap children by hiding the current one and
 * adding or showing the target, while switchIcon restyles the labels. currentFragment must be set
 * by setDefaultFragment before any switch.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.OrderListBean;
import com.telrerio.freightdriverclient.bean.param.OrderInfoParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在途运输
 */
public class TransitManagementFragment extends BaseFragment {


    /**
     * First record of the last non-empty list response; null until then, in which case setData
     * writes nothing.
     */
    private OrderListBean.RecordsBean orderInfo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_sender_phone)
    TextView tvSenderPhone;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_node)
    TextView tvNode;
    @BindView(R.id.tv_transport_info)
    TextView tvTransportInfo;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.fl_node)
    FrameLayout flNode;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.lienar_info)
    LinearLayout lienarInfo;
    /**
     * Created once by initFragment; initView treats a null value here as "children not yet
     * created".
     */
    private NodeClockInFragment nodeClockInFragment;
    private TransportDetailsFragment transportDetailsFragment;
    private RealTimePathFragment realTimePathFragment;
    /**
     * Waybill number copied from orderInfo in loadData; getParamBean sends it, so it is null until
     * a non-empty list has arrived.
     */
    private String num;
    private OrderInfoBean orderInfoBean;
    private boolean isFirstLoad = true;
    public static String TAG = TransportDetailsFragment.class.getSimpleName();
    /**
     * Child currently shown in fl_node; switchFragment hides it before showing another, so it must
     * already be non-null when the first tab click arrives.
     */
    private Fragment currentFragment;
    /**
     * Each call returns a new instance.
     */
    public static TransitManagementFragment getInstance(int index) {
        return new TransitManagementFragment();
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_transitmanagement;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(Bundle state) {
        // initView can run again for a recreated view, and EventBus throws if the same subscriber
        // registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The child fragments must exist before setDefaultFragment adds the first one. A recreated
        // view keeps the children already added, with the tab shown.
        if (nodeClockInFragment == null) {
            initFragment();
            setDefaultFragment();
        }
    }

    /**
     * Called when a pager-style host changes page, so the order list is fetched again every time
     * this page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadData();
        }
    }


    /**
     * The cases pass indexes 0, 1 and 2 to switchIcon in the same order as the three labels: node,
     * transport info, path.
     */
    @OnClick({R.id.tv_node, R.id.tv_transport_info, R.id.tv_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_node://节点打卡
                switchFragment(nodeClockInFragment);
                switchIcon(0);
                break;
            case R.id.tv_transport_info://运输详情
                switchFragment(transportDetailsFragment);
                switchIcon(1);
                break;
            case R.id.tv_path:
                switchFragment(realTimePathFragment);
                switchIcon(2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;

        // Detaches the root view from its old parent, since Android refuses to add a view that
        // still has a parent if the same view is attached again.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, keeps the subscription alive across view
        // recreation, matching the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN mode runs loadData and its view changes on the UI thread. The isEmpty check also keeps
     * a null message out of the string switch, which would throw. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        switch (msg) {
            case "refreshOrderInfo":
                loadData();
                break;
        }
    }

    /**
     * GET of the order list filtered by stateOrder "1" and the stored driver number, with a
     * progress indicator shown over the activity.
     */
    private void loadData() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<OrderListBean>>() {
        }.getType())
                .url(HttpCode.MYORDER_LIST)
                .param("stateOrder", "1")
                .param("driverNum", AppData.getDriverNum())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<OrderListBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderListBean> response) {
                        // A failed response leaves both layouts exactly as they were.
                        if (response.isSuccess()) {
                            if (response.getData().getRecords().size() > 0) {
                                lienarInfo.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                                // Only the first record is used; with three records, records 2 and
                                // 3 are ignored.
                                orderInfo = response.getData().getRecords().get(0);
                                num = orderInfo.getWaybillNum();
                                setData();
                                // Sticky posting lets subscribers that register later, such as
                                // children not yet added, still receive this record.
                                EventBus.getDefault().postSticky(response.getData().getRecords().get(0));
                            } else {
                                lienarInfo.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂时没有在途订单，快去货源大厅接单吧");
                                imgEmpty.setBackgroundResource(R.drawable.icon_empty_order);
                            }

                        }
                    }
                })
                .getrequest();
    }

    /**
     * POSTs the waybill number held in num, so it depends on loadData having run first; a non-null
     * result is posted as a sticky OrderInfoBean.
     */
    private void getOrderInfo() {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<OrderInfoBean>>() {
        }.getType())
                .url(HttpCode.ORDER_INFO)
                .body(getParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<OrderInfoBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderInfoBean> response) {
                        if (response.isSuccess()) {
                            orderInfoBean = response.getData();
                            if (orderInfoBean!=null){
                                EventBus.getDefault().postSticky(orderInfoBean);
                            }
                        }
                    }
                })
                .postrequest();
    }


    /**
     * Request body for getOrderInfo, carrying only the waybill number.
     */
    private OrderInfoParamBean getParamBean() {
        OrderInfoParamBean orderInfoParamBean = new OrderInfoParamBean();
        orderInfoParamBean.setWaybillNum(num);
        return orderInfoParamBean;
    }


    /**
     * Copies shipper and consignee details into the header; with a null orderInfo the previous
     * texts stay.
     */
    private void setData() {
        if (orderInfo != null) {
            tvOrderNo.setText("订单号：" + orderInfo.getWaybillNum());
            tvSender.setText(orderInfo.getShipper());
            tvSenderPhone.setText(orderInfo.getShipperPhone());
            tvStartAddress.setText(orderInfo.getShipperSite());
            tvReceiver.setText(orderInfo.getConsignee());
            tvReceiverPhone.setText(orderInfo.getConsigneePhone());
            tvEndAddress.setText(orderInfo.getConsigneeSite());
        }
    }

    private void initFragment() {
        nodeClockInFragment = NodeClockInFragment.getInstance();
        transportDetailsFragment = TransportDetailsFragment.getInstance();
        realTimePathFragment = RealTimePathFragment.getInstance();

    }

    /**
     * Uses add rather than replace, so switchFragment can later hide this child instead of
     * destroying it.
     */
    private void setDefaultFragment() {
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_node, nodeClockInFragment)
                .commit();
        currentFragment = nodeClockInFragment;
        switchIcon(0);
    }

    /**
     * Highlights the label at index i with white bold text and a blue background, half for index 0
     * and full for 1 and 2. The other two labels get grey text with no background. Any other index
     * changes nothing.
     */
    private void switchIcon(int i) {
        switch (i) {
            case 0:
                tvNode.setTextColor(getResources().getColor(R.color.white));
                tvNode.setBackgroundResource(R.drawable.bg_tv_blue_half);
                tvNode.getPaint().setFakeBoldText(true);
                tvTransportInfo.setTextColor(getResources().getColor(R.color.color_999999));
                tvTransportInfo.setBackgroundResource(0);
                tvTransportInfo.getPaint().setFakeBoldText(false);
                tvPath.setTextColor(getResources().getColor(R.color.color_999999));
                tvPath.setBackgroundResource(0);
                tvPath.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tvNode.setTextColor(getResources().getColor(R.color.color_999999));
                tvNode.setBackgroundResource(0);
                tvNode.getPaint().setFakeBoldText(false);
                tvTransportInfo.setTextColor(getResources().getColor(R.color.white));
                tvTransportInfo.setBackgroundResource(R.drawable.bg_tv_blue_full);
                tvTransportInfo.getPaint().setFakeBoldText(true);
                tvPath.setTextColor(getResources().getColor(R.color.color_999999));
                tvPath.setBackgroundResource(0);
                tvPath.getPaint().setFakeBoldText(false);
                break;
            case 2:
                tvNode.setTextColor(getResources().getColor(R.color.color_999999));
                tvNode.setBackgroundResource(0);
                tvNode.getPaint().setFakeBoldText(false);
                tvTransportInfo.setTextColor(getResources().getColor(R.color.color_999999));
                tvTransportInfo.setBackgroundResource(0);
                tvTransportInfo.getPaint().setFakeBoldText(false);
                tvPath.setTextColor(getResources().getColor(R.color.white));
                tvPath.setBackgroundResource(R.drawable.bg_tv_blue_full);
                tvPath.getPaint().setFakeBoldText(true);
                break;
        }
    }
    /**
     * Clicking the tab already shown does nothing. A first visit adds the target and later visits
     * show it, so each child is created once and keeps its state while hidden.
     * commitAllowingStateLoss avoids the exception thrown when committing after state is saved, at
     * the cost that this switch may not survive restoration.
     */
    private void switchFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            if (!targetFragment.isAdded()) {
                this.getChildFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.fl_node, targetFragment)
                        .commitAllowingStateLoss();
            } else {
                this.getChildFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .show(targetFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = targetFragment;
            Log.e(TAG, "switchFragment: " + currentFragment);
        }
    }
}
