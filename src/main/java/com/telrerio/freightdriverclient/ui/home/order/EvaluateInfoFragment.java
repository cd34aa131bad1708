/*
 * Shows the driver's and the customer's evaluation of one waybill, and lets the driver open
 * EvaluateActivity when their own evaluation is missing. The waybill number travels in the
 * fragment arguments, loadData posts it to the order-info endpoint on every resume, and setData
 * switches each side between a read-only view and an action area based on the returned
 * OrderInfoBean. The fragment stays subscribed to the default EventBus from initView until
 * onDestroy and reloads when "evaluateSuccess" arrives, so a finished evaluation appears without
 * leaving the screen.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hedgehog.ratingbar.RatingBar;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.param.OrderInfoParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateInfoFragment extends BaseFragment {
    @BindView(R.id.ratingbar_driver)
    RatingBar ratingbarDriver;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.ratingbar_customer)
    RatingBar ratingbarCustomer;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.linear_driver_show)
    LinearLayout linearDriverShow;
    @BindView(R.id.btn_driver_evalute)
    Button btnDriverEvalute;
    @BindView(R.id.linear_driver_operate)
    LinearLayout linearDriverOperate;
    @BindView(R.id.linear_customer_show)
    LinearLayout linearCustomerShow;
    @BindView(R.id.linear_customer_operate)
    LinearLayout linearCustomerOperate;
    private String num;

    /**
     * Last order returned by the server; it is null until a load succeeds with data, and the
     * evaluate button needs its id.
     */
    private OrderInfoBean orderInfoBean;

    boolean mIsFirstLoad = true; // 是否第一次加载

    /**
     * Factory that stores the waybill number in the arguments bundle, which initView reads back
     * under the same "num" key.
     */
    public static EvaluateInfoFragment getInstance(String waybillNum) {
        EvaluateInfoFragment evaluateInfoFragment = new EvaluateInfoFragment();
        Bundle b = new Bundle();
        b.putString("num", waybillNum);
        evaluateInfoFragment.setArguments(b);
        return evaluateInfoFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        num = getArguments().getString("num");
        // Guarded so repeated calls do not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, so the data is current
        // after the evaluate screen closes even without the event.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstLoad = true;
        // Removes the content view from its parent, so if the same view object is later added to a
        // new container it has no parent there.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than onDestroyView, so events still arrive while only
        // the view is torn down.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Empty messages and any string other than "evaluateSuccess" are ignored.
        if (TextUtils.isEmpty(message)) return;
        switch (message) {
            case "evaluateSuccess":
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_evaluate_info;
    }


    @OnClick(R.id.btn_driver_evalute)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_driver_evalute:
                // Until an order has loaded there is no id to evaluate.
                if (orderInfoBean == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                // Passes the order's id as the "id" extra that EvaluateActivity reads with a
                // default of 0.
                intent.putExtra("id", orderInfoBean.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取评价信息
     */
    private void loadData() {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<OrderInfoBean>>() {
        }.getType())
                .url(HttpCode.ORDER_INFO)
                .body(getParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<OrderInfoBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderInfoBean> response) {
                        // A successful reply with null data still overwrites orderInfoBean with
                        // null, which makes the evaluate button do nothing, and skips the redraw.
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

    private OrderInfoParamBean getParamBean() {
        OrderInfoParamBean paramBean = new OrderInfoParamBean();
        // Only the waybill number goes into the request body.
        paramBean.setWaybillNum(num);
        return paramBean;
    }

    /**
     * 填充数据
     */
    private void setData() {

        // A side counts as evaluated if it has a positive score or any text: score 0 with text
        // "ok" shows the text, score 3 with no text shows the stars, and score 0 with no text
        // shows the action area instead.
        if (orderInfoBean.getDriverSatisfaction() > 0 || !TextUtils.isEmpty(orderInfoBean.getDriverEvaluationDetails())) {
            linearDriverShow.setVisibility(View.VISIBLE);
            linearDriverOperate.setVisibility(View.GONE);
        } else {
            linearDriverShow.setVisibility(View.GONE);
            linearDriverOperate.setVisibility(View.VISIBLE);
        }

        // Same rule for the other side, where the customer views take the shipper fields.
        if (orderInfoBean.getShipperSatisfaction() > 0 || !TextUtils.isEmpty(orderInfoBean.getDetailsShipperEvaluation())) {
            linearCustomerShow.setVisibility(View.VISIBLE);
            linearCustomerOperate.setVisibility(View.GONE);
        } else {
            linearCustomerShow.setVisibility(View.GONE);
            linearCustomerOperate.setVisibility(View.VISIBLE);
        }

        // Texts and stars are filled whether or not their section is visible.
        tvDriver.setText(orderInfoBean.getDriverEvaluationDetails());
        tvCustomer.setText(orderInfoBean.getDetailsShipperEvaluation());
        ratingbarDriver.setStar(orderInfoBean.getDriverSatisfaction());
        ratingbarCustomer.setStar(orderInfoBean.getShipperSatisfaction());
    }
}
