package com.telrerio.freightdriverclient.ui.register;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.ui.login.LoginActivity;

/**
 * 注册提交成功
 *
 * The registration is under review; "返回登录" goes back to the login screen.
 * Opened without extras by CommitPersonFragment (no vehicle) and CommitCarFragment.
 */
public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTopBar().title("提交成功").showTopBar();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_back_login)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
