/*
 * Shows the details and five-step progress timeline of one waybill, fetched from the server each
 * time the fragment resumes. getInstance stores the waybill number in the arguments, and initView
 * reads it back and records the three photo views in order. loadData posts that number and, on a
 * successful reply with data, keeps the bean and calls setData. setData fills the text fields and
 * masks or formats the freight amount. It then sets the timeline's times and colours from the
 * order state and, in the last states, loads up to three delivery photos.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.param.OrderInfoParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoFragment extends BaseFragment {

    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_sender_phone)
    TextView tvSenderPhone;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_transport_money)
    TextView tvTransportMoney;
    @BindView(R.id.rlUpLoad)
    RelativeLayout rlUpLoad;
    /**
     * v1 to v4 are plain views whose backgrounds are recoloured together with the circles as the
     * order state advances.
     */
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.rlArrivePlace)
    RelativeLayout rlArrivePlace;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.rlBeginTransport)
    RelativeLayout rlBeginTransport;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.rlArriveOrder)
    RelativeLayout rlArriveOrder;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.rlReceiveOrder)
    RelativeLayout rlReceiveOrder;
    @BindView(R.id.tvUpLoad)
    TextView tvUpLoad;
    @BindView(R.id.tvArrivePlace)
    TextView tvArrivePlace;
    @BindView(R.id.tvBeginTransport)
    TextView tvBeginTransport;
    @BindView(R.id.tvArriveOrder)
    TextView tvArriveOrder;
    @BindView(R.id.tvReceiveOrder)
    TextView tvReceiveOrder;
    @BindView(R.id.tvUpLoadTime)
    TextView tvUpLoadTime;
    @BindView(R.id.tvArrivePlaceTime)
    TextView tvArrivePlaceTime;
    @BindView(R.id.tvBeginTransportTime)
    TextView tvBeginTransportTime;
    @BindView(R.id.tvArriveOrderTime)
    TextView tvArriveOrderTime;
    @BindView(R.id.tvReceiveOrderTime)
    TextView tvReceiveOrderTime;
    @BindView(R.id.img_arrive1_delete)
    ImageView imgArrive1Delete;
    @BindView(R.id.img_arrive1)
    ImageView imgArrive1;
    @BindView(R.id.img_arrive2_delete)
    ImageView imgArrive2Delete;
    @BindView(R.id.img_arrive2)
    ImageView imgArrive2;
    @BindView(R.id.img_arrive3_delete)
    ImageView imgArrive3Delete;
    @BindView(R.id.img_arrive3)
    ImageView imgArrive3;
    /**
     * Waybill number read from the arguments in initView and sent with every request.
     */
    private String num;
    /**
     * Holds the last reply that succeeded with data; a failed or empty reply leaves it unchanged.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * Photo slots in the order imgArrive1, imgArrive2, imgArrive3, so entry i of the delivery
     * picture list is shown in slot i.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * The waybill number reaches the fragment only through these arguments; creating the fragment
     * any other way leaves getArguments null and makes initView throw.
     */
    public static OrderInfoFragment getInstance(String waybillNum) {
        OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("num", waybillNum);
        orderInfoFragment.setArguments(bundle);
        return orderInfoFragment;
    }

    /**
     * Reloads on every resume, so coming back from another screen shows the latest state; each
     * call sends a new request with a progress indicator.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Depends on the arguments set by getInstance.
        num = getArguments().getString("num");
        // The order of these adds fixes the index-to-view mapping that setData uses for the
        // photos.
        imageViews.add(imgArrive1);
        imageViews.add(imgArrive2);
        imageViews.add(imgArrive3);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_order_info;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another one, so mContentView is
        // detached here if it is still attached.
        if (null != mContentView && null != mContentView.getParent()) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    private void loadData() {
        // The TypeToken keeps the full generic type LHResponse<OrderInfoBean>, which would
        // otherwise be lost to erasure, so the reply can be parsed into it.
        HttpUtil.post(getNetTag(),
                new TypeToken<LHResponse<OrderInfoBean>>() {
                }.getType())
                .url(HttpCode.ORDER_INFO)
                .body(getParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<OrderInfoBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderInfoBean> response) {
                        // Only a successful reply with non-null data updates the screen; otherwise
                        // the views keep whatever they showed before.
                        if (response.isSuccess()) {
                            orderInfoBean = response.getData();
                            if (null != orderInfoBean) {
                                setData();
                            }
                        }
                    }
                })
                .postrequest();
    }

    /**
     * The request body carries only the waybill number.
     */
    private OrderInfoParamBean getParamBean() {
        OrderInfoParamBean orderInfoParamBean = new OrderInfoParamBean();
        orderInfoParamBean.setWaybillNum(num);
        return orderInfoParamBean;
    }

    private void setData() {
        // Labels are joined to the values by string concatenation, so a null value is shown as the
        // word null.
        tvOrderSource.setText("订单来源：" + orderInfoBean.getFleetName());
        tvOrderNo.setText("订单号： " + orderInfoBean.getWaybillNum());
        tvSender.setText("发货人：" + orderInfoBean.getShipper());
        tvSenderPhone.setText(orderInfoBean.getShipperPhone());
        tvStartAddress.setText(orderInfoBean.getGroundOne());
        tvReceiver.setText("收货人：" + orderInfoBean.getConsignee());
        tvReceiverPhone.setText(orderInfoBean.getConsigneePhone());
        tvEndAddress.setText(orderInfoBean.getDestination());
        tvFreightName.setText(orderInfoBean.getCargoName());
        // Appending an empty string turns the weight into text whatever its numeric type.
        tvWeight.setText(orderInfoBean.getCargoWeight() + "");
        tvRemark.setText(orderInfoBean.getRemark());
        // An occupation type of 1 sees asterisks in place of the amount. Any other type sees the
        // amount with two decimals and the yuan character, so 1234.5 shows as 1234.50元.
        int userType = AppData.getOccupationType();
        if (1 == userType) {
            tvTransportMoney.setText("******");
        } else {
            tvTransportMoney.setText(String.format("%.2f", orderInfoBean.getFreightDriverReceives()) + "元");
        }

        // Timeline times and colours follow the order state
        if (2 == orderInfoBean.getStateOrder()) {
            // State 2: the other four steps show the fixed not-clocked-in text, and only the
            // receive step has a time, taken from getOrderReceiveTime. Only the receive circle is
            // dark blue, and all four of v1 to v4 stay grey.
            tvUpLoadTime.setText("尚未打卡");
            tvArrivePlaceTime.setText("尚未打卡");
            tvBeginTransportTime.setText("尚未打卡");
            tvArriveOrderTime.setText("尚未打卡");
            tvReceiveOrderTime.setText(orderInfoBean.getOrderReceiveTime());

            v1.setBackgroundResource(R.color.color_ebebeb);
            v2.setBackgroundResource(R.color.color_ebebeb);
            v3.setBackgroundResource(R.color.color_ebebeb);
            v4.setBackgroundResource(R.color.color_ebebeb);

            rlUpLoad.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArrivePlace.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlBeginTransport.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArriveOrder.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlReceiveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
        }
        // State 3 differs from state 2 in two ways: the receive time comes from
        // getGoTakeGoodsTime, and v4 takes the progress colour.
        if (3 == orderInfoBean.getStateOrder()) {
            tvUpLoadTime.setText("尚未打卡");
            tvArrivePlaceTime.setText("尚未打卡");
            tvBeginTransportTime.setText("尚未打卡");
            tvArriveOrderTime.setText("尚未打卡");
            tvReceiveOrderTime.setText(orderInfoBean.getGoTakeGoodsTime());

            v1.setBackgroundResource(R.color.color_ebebeb);
            v2.setBackgroundResource(R.color.color_ebebeb);
            v3.setBackgroundResource(R.color.color_ebebeb);
            v4.setBackgroundResource(R.color.color_ff54b8a7);


            rlUpLoad.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArrivePlace.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlBeginTransport.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArriveOrder.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlReceiveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
        }
        // Each later state completes one more step, working upward from receive. State 4 fills the
        // arrive-order time from getArrivalAtLoadingPointTime and turns that circle dark blue,
        // while v4 stays coloured.
        if (4 == orderInfoBean.getStateOrder()) {
            tvUpLoadTime.setText("尚未打卡");
            tvArrivePlaceTime.setText("尚未打卡");
            tvBeginTransportTime.setText("尚未打卡");
            tvArriveOrderTime.setText(orderInfoBean.getArrivalAtLoadingPointTime());
            tvReceiveOrderTime.setText(orderInfoBean.getGoTakeGoodsTime());

            v1.setBackgroundResource(R.color.color_ebebeb);
            v2.setBackgroundResource(R.color.color_ebebeb);
            v3.setBackgroundResource(R.color.color_ebebeb);
            v4.setBackgroundResource(R.color.color_ff54b8a7);


            rlUpLoad.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArrivePlace.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlBeginTransport.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArriveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
            rlReceiveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
        }
        // State 5 adds the begin-transport step, giving three filled times, three dark circles,
        // and v3 and v4 in the progress colour.
        if (5 == orderInfoBean.getStateOrder()) {
            tvUpLoadTime.setText("尚未打卡");
            tvArrivePlaceTime.setText("尚未打卡");
            tvBeginTransportTime.setText(orderInfoBean.getBeganTransportTime());
            tvArriveOrderTime.setText(orderInfoBean.getArrivalAtLoadingPointTime());
            tvReceiveOrderTime.setText(orderInfoBean.getGoTakeGoodsTime());
            v1.setBackgroundResource(R.color.color_ebebeb);
            v2.setBackgroundResource(R.color.color_ebebeb);
            v3.setBackgroundResource(R.color.color_ff54b8a7);
            v4.setBackgroundResource(R.color.color_ff54b8a7);


            rlUpLoad.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArrivePlace.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlBeginTransport.setBackgroundResource(R.drawable.bg_circle_blue);
            rlArriveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
            rlReceiveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
        }
        // State 6 adds the arrive-place step and colours v2. The next block also matches state 6
        // and overwrites all of these settings, so a state-6 order ends up with the same timeline
        // as state 7.
        if (6 == orderInfoBean.getStateOrder()) {
            tvUpLoadTime.setText("尚未打卡");
            tvArrivePlaceTime.setText(orderInfoBean.getArriveDestinationTime());
            tvBeginTransportTime.setText(orderInfoBean.getBeganTransportTime());
            tvArriveOrderTime.setText(orderInfoBean.getArrivalAtLoadingPointTime());
            tvReceiveOrderTime.setText(orderInfoBean.getGoTakeGoodsTime());
            v1.setBackgroundResource(R.color.color_ebebeb);
            v2.setBackgroundResource(R.color.color_ff54b8a7);
            v3.setBackgroundResource(R.color.color_ff54b8a7);
            v4.setBackgroundResource(R.color.color_ff54b8a7);


            rlUpLoad.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlArrivePlace.setBackgroundResource(R.drawable.bg_circle_blue);
            rlBeginTransport.setBackgroundResource(R.drawable.bg_circle_blue);
            rlArriveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
            rlReceiveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
        }

        // States 6 and 7 mark all five steps complete and load the delivery photos. A state
        // outside 2 to 7 matches no block and leaves the timeline as the layout or an earlier load
        // left it.
        if (7 == orderInfoBean.getStateOrder() || 6 == orderInfoBean.getStateOrder()) {
            // A null entry is skipped and its slot keeps its old image; the loop stops after slot 2,
            // the last of the three.
            for (int i = 0; i < orderInfoBean.getDdPicture().size(); i++) {
                if (null != orderInfoBean.getDdPicture().get(i)) {
                    // Each picture address is loaded into the photo slot with the same index.
                    GlideUtils.loadNetPic(getActivity(), orderInfoBean.getDdPicture().get(i), imageViews.get(i));
                }
                if (2 == i) {
                    break;
                }
            }
            // Here every time comes straight from the bean; the fixed not-clocked-in text is not
            // used, and the upload time comes from getDriverConfirmTime.
            tvUpLoadTime.setText(orderInfoBean.getDriverConfirmTime());
            tvArrivePlaceTime.setText(orderInfoBean.getArriveDestinationTime());
            tvBeginTransportTime.setText(orderInfoBean.getBeganTransportTime());
            tvArriveOrderTime.setText(orderInfoBean.getArrivalAtLoadingPointTime());
            tvReceiveOrderTime.setText(orderInfoBean.getGoTakeGoodsTime());
            // All four of v1 to v4 and all five circles take the completed colours.
            v1.setBackgroundResource(R.color.color_ff54b8a7);
            v2.setBackgroundResource(R.color.color_ff54b8a7);
            v3.setBackgroundResource(R.color.color_ff54b8a7);
            v4.setBackgroundResource(R.color.color_ff54b8a7);


            rlUpLoad.setBackgroundResource(R.drawable.bg_circle_blue);
            rlArrivePlace.setBackgroundResource(R.drawable.bg_circle_blue);
            rlBeginTransport.setBackgroundResource(R.drawable.bg_circle_blue);
            rlArriveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
            rlReceiveOrder.setBackgroundResource(R.drawable.bg_circle_blue);
        }
    }
}
