/*
 * Logs a driver in with a phone number and an SMS code, then routes to registration, the join flow
 * or the main screen according to statuses returned by the server. Two text watchers gate the
 * login button, and the get-code click starts a countdown and requests a code. The login click is
 * allowed only once the agreement box is ticked, and it posts the credentials. On success the
 * login result is written to AppData, where other screens read it, and toShowFragment picks the
 * next screen from the registration, approval, join and vehicle statuses.
 */
package com.telrerio.freightdriverclient.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.LoginResultBean;
import com.telrerio.freightdriverclient.bean.VehicleBean;
import com.telrerio.freightdriverclient.bean.param.LoginParamBean;
import com.telrerio.freightdriverclient.dialog.CommonTipDialog;
import com.telrerio.freightdriverclient.rxnet.Configure;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.ui.register.JoinUsActivity;
import com.telrerio.freightdriverclient.ui.register.RegisterActivity;
import com.telrerio.freightdriverclient.utils.CountDownTimerUtils;
import com.telrerio.freightdriverclient.utils.EditUtil;
import com.telrerio.freightdriverclient.utils.IntentToCallUtils;
import com.telrerio.freightdriverclient.utils.ToastUtils;

import java.util.List;

public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_user_yinsi)
    TextView tvUserYisi;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    /**
     * Kept from the successful login because toShowFragment reads the join type from it again for
     * the registration screen.
     */
    private LoginResultBean loginResultBean;
    /**
     * Replaced on each accepted get-code click and cancelled in onDestroy.
     */
    private CountDownTimerUtils timerUtils;
    private VehicleBean vehicleBean;

    @Override
    protected int getLayout() {
        // The fullscreen flag is set on the window here, before the layout id is returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        initPermission();
        tvCustomer.setText("24小时客服电话：" + Configure.CUSTOMER_PHONE);
        // Prefills the phone number saved by the last successful login.
        etPhone.setText(AppData.getDriverPhone());
    }

    @Override
    protected void initListener() {
        cbAgree.setOnCheckedChangeListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers test both fields, so the button is enabled whichever field is
                // completed last. For example, with 11 characters in the phone field and "123" as
                // the code, the button stays disabled; typing a fourth digit makes the code
                // watcher see 4 and 11, enable the button and hide the keyboard. Only lengths are
                // checked, not the characters.
                if (s.length() == 11 && etCode.getText().length() == 4) {
                    EditUtil.hideSoftInput(etPhone);
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4 && etPhone.getText().length() == 11) {
                    EditUtil.hideSoftInput(etCode);
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * Requested at runtime through AndPermission each time the view is set up; the outcome does
     * not block login.
     */
    private void initPermission() {
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        //检查权限
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onDenied(new Action<List<String>>() {
                    // Only permissions the user denied with "don't ask again" produce a toast; an
                    // ordinary denial is silent, and a grant does nothing.
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        // 用户勾选了不再提示并且拒绝了权限，提示用户部分功能不可用。
                        if (AndPermission.hasAlwaysDeniedPermission(LoginActivity.this, permissions)) {
                            showToasty("权限已被拒绝,这将会导致部分功能不可用！");
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                    }
                })
                .start();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_login, R.id.tv_user_yinsi, R.id.tv_user_agreement, R.id.tv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The phone must be 11 characters before a code is requested; the 60 s countdown
                // in 1 s steps runs on tvGetCode and starts before the request goes out.
                if (etPhone.getText().length() == 11) {
                    timerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000, "s", "再次获取", this);
                    timerUtils.start();
                    getCode();
                } else {
                    showToasty("请输入手机号");
                }
                break;
            case R.id.btn_login:
                EditUtil.hideSoftInput(etCode);
                // Login is posted only with the agreement box ticked; the button itself is already
                // gated by the field lengths.
                if (cbAgree.isChecked()) {
                    submit();
                } else {
                    ToastUtils.showShortToast(getActivity(), "请先同意用户协议");
                }
                break;
            case R.id.tv_user_yinsi://隐私协议
                // CommonWebActivity reads the title and url extras to set its top bar and load the
                // page.
                Intent intent4 = new Intent(LoginActivity.this, CommonWebActivity.class);
                intent4.putExtra("title", "隐私协议");
                intent4.putExtra("url", "http://203.0.113.10:888/yonghuxieyi.html");
                startActivity(intent4);
                break;
            case R.id.tv_user_agreement://用户协议
                Intent intent5 = new Intent(LoginActivity.this, CommonWebActivity.class);
                intent5.putExtra("title", "用户协议");
                intent5.putExtra("url", "https://www.freight-carrier.example/agreement/serviceAgreement.html");
                startActivity(intent5);
                break;
            case R.id.tv_customer:
                // Dials the customer service number shown in tvCustomer.
                IntentToCallUtils.byAuto(this, Configure.CUSTOMER_PHONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box is set to the state it already has; CompoundButton.setChecked does nothing when
        // the state is unchanged, so this does not call the listener again.
        if (isChecked) {
            cbAgree.setChecked(true);
        } else {
            cbAgree.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvGetCode after the activity is gone.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
    }

    //获取验证码
    private void getCode() {
        // The phone number is sent as a plain parameter, and a progress dialog shows while the
        // request runs; the toast depends only on the response's success flag.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.GET_SMS_CODE)
                .param("phone", etPhone.getText().toString())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.isSuccess()) {
                            ToastUtils.toastView(getActivity(), "已发送", R.drawable.icon_login_success);
                        } else {
                            ToastUtils.toastView(getActivity(), "发送失败", R.drawable.icon_login_fail);
                        }
                    }
                }).post();
    }

    //登录
    private void submit() {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<LoginResultBean>>() {
        }.getType())
                .url(HttpCode.APP_LOGIN)
                .body(getLoginParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<LoginResultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<LoginResultBean> response) {
                        if (response.isSuccess()) {
                            // The phone is saved only on success, and it is what initView prefills
                            // on the next visit.
                            AppData.setDriverPhone(etPhone.getText().toString());
                            loginResultBean = response.getData();
                            VehicleBean vehicle = loginResultBean.getVehicle();

                            AppData.setUserId(loginResultBean.getId());
                            AppData.setToken(loginResultBean.getAuthInfo().getAccessToken());
                            // The driver number stored here is the driver code that
                            // LocationService sends with each position upload.
                            AppData.setDriverNum(loginResultBean.getNumbering());
                            AppData.setOccupationType(loginResultBean.getOccupationType());
                            //调整页面跳转
                            toShowFragment(loginResultBean.getRegistStatus(),loginResultBean.getApprovalStatus(),loginResultBean.getJoinType(),vehicle.getApprovalStatus(),loginResultBean.getBoundVehicleType());
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                        // Only server code 50001 gets a message; this listener shows nothing for
                        // other failures.
                        if (50001 == failure.getCode()) {
                            ToastUtils.toastView(getActivity(), "登录失败，验证码不正确或失效", R.drawable.icon_login_fail);
                        }
                    }
                }).postrequest();
    }


    /**
     * The caller passes the driver's approval status as driverStatus and the bound vehicle's
     * approval status as vehicleStatus.
     */
    private void toShowFragment(int registStatus, int driverStatus, int joinType, int vehicleStatus, int boundVehicleType) {
        // registStatus 2 asks the driver to finish certification, 3 reopens the registration form
        // for editing, and any other value goes on to the main screen.
        if (2 == registStatus) {
            showToRegisterDialog();//提示完善信息状态
        } else if (3 == registStatus) {//审核失败，再次编辑
            //重新编辑个人基本信息
            Intent intent = new Intent(getActivity(), RegisterActivity.class);
            intent.putExtra("type", loginResultBean.getJoinType());
            intent.putExtra("isDriverRegister",true);//登录注册专用的标识
            // Unlike the MainActivity branches, this branch does not finish the login activity.
            startActivity(intent);
        } else {
            // Set before any of the MainActivity branches below, including the cases that start
            // nothing.
            AppData.setToMain(true);
            //注册、登录跳转到主页
            if (1 == joinType) {//【注册成车主】
                // isMine is false only when both the driver and the vehicle are approved, for
                // example statuses 1 and 1, which the code marks as going to the home page to find
                // goods; statuses 1 and 2 give true.
                if (1 == driverStatus&& 1 == vehicleStatus) {//状态-》正常(审核通过)，关联车辆正常
                    //去首页找货
                    Intent intent = new Intent(getActivity(), com.telrerio.freightdriverclient.MainActivity.class);
                    intent.putExtra("isMine", false);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getActivity(), com.telrerio.freightdriverclient.MainActivity.class);
                    intent.putExtra("isMine", true);
                    startActivity(intent);
                    finish();
                }
            } else {

                // For other join types the bound vehicle type decides: with type 1, driver status
                // 1 gives false and 2 or 3 give true, while any other status starts nothing and
                // leaves the login screen open.
                if (1==boundVehicleType){//【默认】车辆是主车
                    switch (driverStatus){
                        case 1://状态-》正常(审核通过)
                            Intent intent = new Intent(getActivity(), com.telrerio.freightdriverclient.MainActivity.class);
                            intent.putExtra("isMine", false);
                            startActivity(intent);
                            finish();
                            break;
                        case 2://状态-》审核中(等待审核)
                        case 3://状态-》审核打回
                            Intent intent2 = new Intent(getActivity(), com.telrerio.freightdriverclient.MainActivity.class);
                            intent2.putExtra("isMine", true);
                            startActivity(intent2);
                            finish();
                            break;
                    }
                }
                // Type 2 always passes true, whatever the driver status; any type other than 1 or
                // 2 starts nothing.
                if (2==boundVehicleType){//【关联】车辆在他人账户上，成为关联的车主
                    Intent intent = new Intent(getActivity(), com.telrerio.freightdriverclient.MainActivity.class);
                    intent.putExtra("isMine", true);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    private void showToRegisterDialog() {
            CommonTipDialog dialog = new CommonTipDialog(this);
            dialog.setTvTitle("提示");
            dialog.setTipText("完成人员车辆认证，即可顺畅接单");
            dialog.isShowLinearBottom();
            dialog.setTvCancel("取消");
            dialog.setTvConfirm("去认证");
        // Confirming opens the join flow and closes login; cancelling calls AppData.quitApp(true).
        dialog.setListener(new CommonTipDialog.OnBackListener() {
            @Override
            public void onBack() {
                startActivity(new Intent(getActivity(), JoinUsActivity.class));
                finish();
            }
        });
        dialog.setCancelListener(new CommonTipDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                AppData.quitApp(true);
            }
        });
           dialog.show();
    }

    private LoginParamBean getLoginParamBean() {
        LoginParamBean bean = new LoginParamBean();
        // The code and phone are sent exactly as typed, without trimming.
        bean.setCode(etCode.getText().toString());
        bean.setPhone(etPhone.getText().toString());
        return bean;
    }

}
