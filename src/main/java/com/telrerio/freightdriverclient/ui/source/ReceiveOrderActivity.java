/*
 * Shows one waybill's details and lets the driver accept it. On each resume, getDetail posts the
 * waybill number taken from the "num" extra to ORDER_INFO; when the response succeeds with
 * non-null data, setData fills the bound text views from it. The button calls receiverOrder, which
 * posts the id, driver phone, waybill number and MainActivity's current coordinates to
 * GO_TAKE_GOODS. On success it opens OrderDetailNewActivity for the same waybill, posts the
 * "receiveOrderSuccess" event on the default EventBus and closes this screen. Both requests depend
 * on id and num, which initView reads from the launching intent.
 */
package com.telrerio.freightdriverclient.ui.source;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.param.OrderInfoParamBean;
import com.telrerio.freightdriverclient.bean.param.ReceiveOrderParamBean;
import com.telrerio.freightdriverclient.bean.param.StartServeParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailNewActivity;

public class ReceiveOrderActivity extends BaseActivity {
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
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
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_transport_money)
    TextView tvTransportMoney;
    @BindView(R.id.btn_receive_order)
    Button btnReceiveOrder;

    /**
     * Waybill number from the launching intent; it is the key for the detail request, part of the
     * accept body and passed on to the next screen.
     */
    private String num;
    /**
     * Order id from the launching intent, sent as a string in the accept body.
     */
    private int id;

    /**
     * Data from the latest successful detail response; setData reads it without a null check, so
     * it must only run after a non-null assignment.
     */
    private OrderInfoBean orderInfoBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_receive_order;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no "id" extra, id becomes 0; with no "num" extra, num is null and both requests
        // send a null waybill number.
        id = getIntent().getIntExtra("id", 0);
        num = getIntent().getStringExtra("num");
        getTopBar()
                .title("订单详情")
                .leftOnClickListener(view -> {
                    finish();
                })
                .showTopBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the details every time the screen returns
        // to the foreground, not only when it is first created.
        getDetail();
    }

    @OnClick(R.id.btn_receive_order)
    public void onViewClicked() {
        receiverOrder();
    }

    private void setData() {
        //订单信息
        tvOrderSource.setText("订单来源：" + orderInfoBean.getFleetName());
        tvOrderNo.setText("订单号：" + orderInfoBean.getWaybillNum());
        tvSender.setText("发货人：" + orderInfoBean.getShipper());
        tvSenderPhone.setText(orderInfoBean.getShipperPhone());
        tvStartAddress.setText(orderInfoBean.getGroundOne());
        tvReceiver.setText("收货人：" + orderInfoBean.getConsignee());
        tvReceiverPhone.setText(orderInfoBean.getConsigneePhone());
        tvEndAddress.setText(orderInfoBean.getDestination());
        tvFreightName.setText(orderInfoBean.getCargoName());
        // The weight is shown as the plain string form of the value, with no unit added.
        tvWeight.setText(String.valueOf(orderInfoBean.getCargoWeight()));
        tvRemark.setText(orderInfoBean.getRemark());

        // Occupation type 1 hides the amount behind asterisks; otherwise it is rounded to two
        // decimals, so 1234.5 is shown as "1234.50元".
        if (1 == AppData.getOccupationType()) {
            tvTransportMoney.setText("******");
        } else {
            tvTransportMoney.setText(String.format("%.2f", orderInfoBean.getFreightDriverReceives()) + "元");
        }
    }

    /**
     * 订单详情
     */
    private void getDetail() {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<OrderInfoBean>>() {
                }.getType())
                .url(HttpCode.ORDER_INFO)
                .body(getParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<OrderInfoBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderInfoBean> response) {
                        // Only a successful response with data replaces orderInfoBean and
                        // refreshes the views; otherwise the views keep whatever they showed
                        // before.
                        if (response.isSuccess()) {
                            orderInfoBean = response.getData();
                            if (orderInfoBean != null) {
                                setData();
                            }
                        }
                    }
                })
                .postrequest();
    }

    /**
     * The detail request body carries only the waybill number; the id is not sent.
     */
    private OrderInfoParamBean getParamBean() {
        OrderInfoParamBean orderInfoParamBean = new OrderInfoParamBean();
        orderInfoParamBean.setWaybillNum(num);
        return orderInfoParamBean;
    }

    /**
     * 接单
     */
    private void receiverOrder() {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
                }.getType())
                .url(HttpCode.GO_TAKE_GOODS)
                .showProgress(this)
                .body(getParamBean(id, num))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        // Opening the detail screen before finishing means Back from it skips this
                        // screen; the event is a plain String, so only subscribers that accept
                        // String events receive it.
                        if (response.success) {
                            Intent intent = new Intent(ReceiveOrderActivity.this, OrderDetailNewActivity.class);
                            intent.putExtra("num", num);
                            startActivity(intent);
                            EventBus.getDefault().post("receiveOrderSuccess");
                            finish();
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {

                    }
                })
                .postrequest();
    }

    /**
     * Builds a body from the id as a string and the driver number from AppData.
     */
    private ReceiveOrderParamBean getParamBeanReceiveOrder() {
        ReceiveOrderParamBean receiveOrderParamBean = new ReceiveOrderParamBean();
        receiveOrderParamBean.setId(String.valueOf(id));
        receiveOrderParamBean.setDriverNum(AppData.getDriverNum());
        return receiveOrderParamBean;
    }

    /**
     * Reads the coordinates from MainActivity's static fields at the moment of the call, so the
     * location sent is whatever was last stored there.
     */
    private StartServeParamBean getParamBean(int id, String num) {
        StartServeParamBean startServeParamBean = new StartServeParamBean();
        startServeParamBean.setId(String.valueOf(id));
        startServeParamBean.setDrivingPhone(AppData.getDriverPhone());
        startServeParamBean.setWaybillNum(num);
        startServeParamBean.setLongitude(MainActivity.longitude);
        startServeParamBean.setLatitude(MainActivity.latitude);
        return startServeParamBean;
    }
}
