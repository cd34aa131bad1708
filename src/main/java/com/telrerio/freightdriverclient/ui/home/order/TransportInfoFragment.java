/*
 * Shows the carrier, vehicle and driver details of one waybill. getInstance stores the waybill
 * number in the arguments, and initView reads it back before any request is made. loadData posts
 * it as the order-info body, and a successful reply with data is kept in orderInfoBean and copied
 * into the bound text views by setData. Loading starts from initView while isFirstLoad is still
 * true, and again each time the fragment becomes visible.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.param.OrderInfoParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;

import java.lang.reflect.Type;

/**
 * 运力信息
 */
public class TransportInfoFragment extends BaseFragment {
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_carrier_name)
    TextView tvCarrierName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.tv_driver_cardno)
    TextView tvDriverCardno;
    private String num;
    private OrderInfoBean orderInfoBean;

    /**
     * Stores the waybill number under the "num" key, which initView reads back, so the two keys
     * must stay the same.
     */
    public static TransportInfoFragment getInstance(String num) {
        TransportInfoFragment fragment = new TransportInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("num", num);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_transport_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects the arguments bundle that getInstance sets.
        num = getArguments().getString("num");
        // isFirstLoad is cleared in onDestroyView, so only the first view creation loads here; a
        // recreated view relies on setUserVisibleHint instead.
        if (isFirstLoad) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every switch to visible posts a new request, so the details refresh each time the page
        // is shown.
        if(isVisibleToUser) {
            loadData();
        }
    }

    @Override
    protected void initListener() {

    }

    private void loadData() {
        // The anonymous TypeToken subclass keeps the full generic type, so the reply can be parsed
        // into LHResponse holding an OrderInfoBean.
        Type type = new TypeToken<LHResponse<OrderInfoBean>>() {
        }.getType();
        HttpUtil.post(getNetTag(), type)
                .url(HttpCode.ORDER_INFO)
                .body(getParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<OrderInfoBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderInfoBean> response) {
                        // On a failed response or null data nothing is set, and the views keep
                        // whatever text they had.
                        if(response.isSuccess()) {
                            orderInfoBean = response.getData();
                            if(orderInfoBean != null) {
                                setData();
                            }
                        }
                    }
                })
                .postrequest();
    }

    private OrderInfoParamBean getParamBean() {
        OrderInfoParamBean paramBean = new OrderInfoParamBean();
        paramBean.setWaybillNum(num);
        return paramBean;
    }

    private void setData() {
        // The fleet name fills two views: here after a fixed label prefix, and plainly on the next
        // line.
        tvOrderSource.setText("订单来源：" + orderInfoBean.getFleetName());
        tvCarrierName.setText(orderInfoBean.getFleetName());
        tvPhone.setText(orderInfoBean.getFleetPhone());
        tvCarNo.setText(orderInfoBean.getVehicleNumber());
        tvCarColor.setText(orderInfoBean.getVehiclePlateColor());
        tvDriverName.setText(orderInfoBean.getDriverName());
        tvDriverPhone.setText(orderInfoBean.getDriverPhone());
        tvDriverCardno.setText(orderInfoBean.getDrivingLicense());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;
    }

    /**
     * Set when the instance is constructed, so it is true before initView first runs.
     */
    private boolean isFirstLoad = true;
}
