/*
 * Shows the logged-in driver's profile page. Pull-to-refresh, the first view creation, becoming
 * visible and a "refreshMyInfo" EventBus message all lead to getInfo. getInfo fetches the profile
 * for AppData's user id and, when both the profile and its vehicle come back, has setData fill the
 * labels. The fetched objects are kept in infoBean and vehicleInfo, which onViewClicked reads when
 * the person-info or car-info rows are tapped, either opening an editor directly or first showing
 * the rejection reason. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.telrerio.freightdriverclient.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.LoginResultBean;
import com.telrerio.freightdriverclient.bean.VehicleBean;
import com.telrerio.freightdriverclient.dialog.CommonTipDialog;
import com.telrerio.freightdriverclient.rxnet.Configure;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.ui.mine.carinfo.CarInfoActivity;
import com.telrerio.freightdriverclient.ui.mine.feedback.FeedBackActivity;
import com.telrerio.freightdriverclient.ui.mine.personinfo.PersonInfoActivity;
import com.telrerio.freightdriverclient.ui.mine.wallet.MyWalletActivity;
import com.telrerio.freightdriverclient.utils.AppUtils;
import com.telrerio.freightdriverclient.utils.GlideUtils;
import com.telrerio.freightdriverclient.utils.IntentToCallUtils;
import com.telrerio.freightdriverclient.widget.RuntimeRationale;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.img_driver_icon)
    ImageView imgDriverIcon;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_is_full_time)
    TextView tvIsFullTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.rl_customer)
    RelativeLayout rlCustomer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_fleet_name)
    TextView tvFleetName;
    @BindView(R.id.tv_carplate_num)
    TextView tvCarplateNum;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.linear_count)
    LinearLayout linear;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.img_car_info)
    ImageView imgCarInfo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.rl_car_info)
    RelativeLayout rlCarInfo;
    @BindView(R.id.img_consult)
    ImageView imgConsult;
    @BindView(R.id.rl_consult)
    RelativeLayout rlConsult;
    @BindView(R.id.img_mywallet)
    ImageView imgMywallet;
    @BindView(R.id.rl_mywallet)
    RelativeLayout rlMywallet;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.rl_person_info)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Last profile returned by getInfo; null until a successful response with data arrives, and
     * passed on to PersonInfoActivity.
     */
    private LoginResultBean infoBean;
    /**
     * Vehicle taken from the same profile response; passed on to CarInfoActivity.
     */
    private VehicleBean vehicleInfo;

    @Override
    protected void initListener() {
        //禁用上拉加载更多
        smartrefresh.setEnableLoadMore(false);
        // Every refresh, manual or from autoRefresh, goes through this listener to getInfo.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getInfo();
            }
        });


    }

    /**
     * Returns a fresh instance with no arguments; all data is loaded later through getInfo.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public int initLayout() {
        // Side effect on the host activity: its whole window becomes fullscreen whenever this
        // layout is inflated.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView can run again for the same instance after its view is recreated, and EventBus
        // rejects registering one subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvPhone.setText(Configure.CUSTOMER_PHONE);
        smartrefresh.setReboundDuration(500);
        // Asks for the call permission up front so the customer-service call in onViewClicked can
        // go through.
        initPermission();
        //手动刷新
        if (isFirstLoad) {
            // Only the first view creation refreshes here; onDestroyView clears isFirstLoad, so a
            // recreated view relies on setUserVisibleHint instead.
            smartrefresh.autoRefresh();
        }
    }

    //刷新个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Delivered on the main thread, so getInfo and the later label updates run where views may
        // be touched; any other string is ignored.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        switch (event) {
            case "refreshMyInfo":
                getInfo();
                break;
        }
    }

    /**
     *fragment显示时触发
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that arrive before the view is bound or after it is gone.
        if (isVisibleToUser && smartrefresh != null){
            smartrefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops initView from auto-refreshing again when this instance gets a new view.
        isFirstLoad =false;
        // Detaches the kept content view from its old parent so it can be attached to a new
        // container later.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView; by now no more refresh events should reach
        // this instance.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_loginout, R.id.rl_customer, R.id.rl_car_info, R.id.rl_consult, R.id.rl_mywallet, R.id.rl_person_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Every bound id sends clicks here, so each case decides by the view's id.
            case R.id.btn_loginout:
                AppData.quitApp(false);
                break;
            case R.id.rl_customer:
                // The call only starts once the user confirms in the dialog, using the number also
                // shown in tvPhone.
                CommonTipDialog dialog = new CommonTipDialog(getActivity());
                dialog.setTipText("呼叫" + Configure.CUSTOMER_PHONE);
                dialog.setTvCancel("再想想");
                dialog.setTvConfirm("确定");
                dialog.setListener(new CommonTipDialog.OnBackListener() {
                    @Override
                    public void onBack() {
                        IntentToCallUtils.byAuto(getActivity(), Configure.CUSTOMER_PHONE);
                    }
                });
                dialog.show();
                break;
            case R.id.rl_car_info:
                // Nothing to show until a profile with a vehicle has loaded.
                if (vehicleInfo == null) {
                    // A tap before any vehicle has been loaded does nothing.
                    break;
                }
                //判断车辆审核状态  2未审核  1 已审核  3被驳回
                if (3 == vehicleInfo.getApprovalStatus()) {
                    // A rejected vehicle first shows its review remark; confirming still opens
                    // CarInfoActivity with the same bean, cancelling does nothing.
                    CommonTipDialog tipDialog2 = new CommonTipDialog(getActivity());
                    tipDialog2.setTvTitle("驳回原因");
                    tipDialog2.setTipText(vehicleInfo.getRemark());
                    tipDialog2.isShowLinearBottom();
                    tipDialog2.setTvCancel("取消");
                    tipDialog2.setTvConfirm("修改提交");
                    tipDialog2.setListener(new CommonTipDialog.OnBackListener() {
                        @Override
                        public void onBack() {
                            Intent intent = new Intent(getActivity(), CarInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", vehicleInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    tipDialog2.show();
                }else {
                    // Any other status opens the vehicle screen directly with the loaded bean
                    // under key "bean".
                    Intent car_intent = new Intent(getActivity(), CarInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", vehicleInfo);
                    car_intent.putExtras(bundle);
                    startActivity(car_intent);
                }
                break;
            case R.id.rl_consult:
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mywallet:
                Intent intent1 = new Intent(getActivity(), MyWalletActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_person_info:
                // Nothing to show until the profile has loaded.
                if (infoBean == null) {
                    break;
                }
                //判断审核状态  2未审核  1 已审核  3被驳回
                if (3 == infoBean.getApprovalStatus()) {
                    // Same flow as the car row: a rejected profile shows the remark first, then
                    // opens PersonInfoActivity on confirm.
                    CommonTipDialog tipDialog = new CommonTipDialog(getActivity());
                    tipDialog.setTvTitle("驳回原因");
                    tipDialog.setTipText(infoBean.getRemark());
                    tipDialog.isShowLinearBottom();
                    tipDialog.setTvCancel("取消");
                    tipDialog.setTvConfirm("修改提交");
                    tipDialog.setListener(new CommonTipDialog.OnBackListener() {
                        @Override
                        public void onBack() {
                            Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", infoBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    tipDialog.show();
                } else {
                    // While a profile is under review setData makes this row unclickable, so this
                    // branch is reached for approved profiles or unknown statuses.
                    Intent person_intent = new Intent(getActivity(), PersonInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", infoBean);
                    person_intent.putExtras(bundle);
                    startActivity(person_intent);
                }

                break;
        }
    }

    /**
     * Starts true and is cleared in onDestroyView; read in initView to allow one automatic first
     * refresh.
     */
    private boolean isFirstLoad = true;

    /**
     * Precondition: infoBean and vehicleInfo are both non-null, which getInfo checks before
     * calling this.
     */
    private void setData() {
        // The avatar is loaded only when a photo URL exists, otherwise the previous image stays.
        if (infoBean.getDriverPic() != null && !TextUtils.isEmpty(infoBean.getDriverPic().getDriverPhoto())) {
            GlideUtils.loadCircleCorners(getActivity(), infoBean.getDriverPic().getDriverPhoto(), imgDriverIcon);
        }
        tvDriverName.setText(infoBean.getDriverName());
        tvDriverPhone.setText(infoBean.getDrivingPhone());
        // An empty or null company name falls back to a placeholder label, and the plate number
        // below works the same way.
        if (TextUtils.isEmpty(infoBean.getCompanyName())) {
            tvFleetName.setText("暂未绑定车队");
        } else {
            tvFleetName.setText(infoBean.getCompanyName());
        }
        if (TextUtils.isEmpty(vehicleInfo.getVehicleNumber())) {
            tvCarplateNum.setText("暂未绑定车辆");
        } else {
            tvCarplateNum.setText(vehicleInfo.getVehicleNumber());
        }
        // Both 0 and -1 are shown as "0"; a count of 5 is shown as "5". The third occupation
        // branch below can still overwrite this with "--".
        if (0 == infoBean.getCarriageNumber() || -1 == infoBean.getCarriageNumber()) {
            tvCount.setText("0");
        } else {
            tvCount.setText(infoBean.getCarriageNumber() + "");
        }

        //1专职2兼职
        if (1 == infoBean.getOccupationType()) {
            // A full-time driver's balance is never shown; it is masked with asterisks.
            tvIsFullTime.setText("专职");
            tvIsFullTime.setBackgroundResource(R.drawable.icon_full_time);
            tvMoney.setText("*******");
        } else if (2 == infoBean.getOccupationType()) {
            tvIsFullTime.setText("兼职");
            tvIsFullTime.setBackgroundResource(R.drawable.icon_part_time);
            // -1 is shown as "0.00"; any other balance is rounded to two decimals, so 12.5 becomes
            // "12.50" and 3.456 becomes "3.46".
            if (-1 == infoBean.getTotalBalance()) {
                tvMoney.setText("0.00");
            } else {
                tvMoney.setText(String.format("%.2f", infoBean.getTotalBalance()));
            }
        } else {
            // Any occupation type other than 1 or 2 shows dashes for both money and the count set
            // above.
            tvIsFullTime.setText("暂未认定");
            tvIsFullTime.setBackgroundResource(R.drawable.icon_notidentifited);
            tvMoney.setText("--");
            tvCount.setText("--");
        }

        // Status 2 makes the row ignore taps; other values outside 1 to 3 leave the row and label
        // as they were.
        if (1 == infoBean.getApprovalStatus()) {
            tvPersonInfo.setText("");
            rlPersonInfo.setClickable(true);
        } else if (2 == infoBean.getApprovalStatus()) {
            tvPersonInfo.setText("审核中");
            tvPersonInfo.setTextColor(getResources().getColor(R.color.color_ff54b8a7));
            rlPersonInfo.setClickable(false);
        } else if (3 == infoBean.getApprovalStatus()) {
            tvPersonInfo.setText("已驳回");
            tvPersonInfo.setTextColor(getResources().getColor(R.color.color_E2260F));
            rlPersonInfo.setClickable(true);
        }
        //1车队2按次
        if (1 == infoBean.getJoinType()) {
            // For join type 1 the car row follows the vehicle's own review status, using the same
            // three-way mapping as the person row.
            if (1 == vehicleInfo.getApprovalStatus()) {
                tvCarInfo.setText("");
                rlCarInfo.setClickable(true);
            } else if (2 == vehicleInfo.getApprovalStatus()) {
                tvCarInfo.setText("审核中");
                tvCarInfo.setTextColor(getResources().getColor(R.color.color_ff54b8a7));
                rlCarInfo.setClickable(false);
            } else if (3 == vehicleInfo.getApprovalStatus()) {
                tvCarInfo.setText("已驳回");
                tvCarInfo.setTextColor(getResources().getColor(R.color.color_E2260F));
                rlCarInfo.setClickable(true);
            }


        } else {
            // Otherwise the row is usable only when bound vehicle type is 1.
            if (1 == infoBean.getBoundVehicleType()) {
                tvCarInfo.setText("");
                rlCarInfo.setClickable(true);
            } else {
                // This branch also overwrites the fleet and plate labels set earlier, so it must
                // stay after those assignments.
                tvCarInfo.setText("无车加盟待分配");
                tvCarInfo.setTextColor(getResources().getColor(R.color.color_ff54b8a7));
                rlCarInfo.setClickable(false);
                tvFleetName.setText("暂未绑定车队");
                tvCarplateNum.setText("暂未绑定车辆");
            }

        }

    }

    /**
     * Runs on every initView, so the request can repeat each time the view is recreated.
     */
    private void initPermission() {
        final String[] permissions = new String[]{
                android.Manifest.permission.CALL_PHONE};

        AndPermission.with(getActivity())
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> denied) {
                        // Call permission is not allowed.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            // Only a permanent denial opens the settings dialog; a plain denial is
                            // left alone and the next request asks again.
                            AppUtils.showSettingDialog(getActivity(), Arrays.asList(permissions));
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })

                .start();
    }

    //获取个人信息
    private void getInfo() {
        // The response is parsed as LHResponse wrapping a LoginResultBean; the request is tagged
        // with getNetTag and shows a progress indicator on the activity.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<LoginResultBean>>() {
        }.getType())
                .url(HttpCode.MY_INFO)
                .showProgress(getActivity())
                .param("id", AppData.getUserId())
                .onSuccess(new OnSuccessListener<LHResponse<LoginResultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<LoginResultBean> response) {
                        // Ending the refresh first, here and in onFailure, stops the
                        // pull-to-refresh spinner whatever the outcome.
                        smartrefresh.finishRefresh();
                        if (response.isSuccess()) {
                            // infoBean is replaced even when setData is skipped below, so a click
                            // can use newer data than the labels show.
                            infoBean = response.getData();
                            if (infoBean != null) {
                                vehicleInfo = response.getData().getVehicle();
                                // A profile without a vehicle is stored but not displayed, and the
                                // earlier labels stay.
                                if (infoBean != null && vehicleInfo != null) {
                                    setData();
                                }
                            }

                        }

                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure error) {
                        // On failure only the spinner stops; the stored profile and labels stay
                        // unchanged.
                        smartrefresh.finishRefresh();
                    }
                })
                .getrequest();
    }

}
