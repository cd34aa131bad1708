/*
 * Lets a new driver pick one of two join options, then hands the choice over to registration.
 */
package com.telrerio.freightdriverclient.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;

/**
 * 加入我们
 *
 * Choose to join with an own vehicle (joinType 1) or without one (joinType 2). Either opens
 * RegisterActivity with "type" and "isDriverRegister"=true and closes this screen.
 */
public class JoinUsActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_join_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTopBar().title("加入我们").showTopBar();
    }

    @Override
    protected void initListener() {

    }

    /**
     * This annotation is wired by JoinUsActivity_ViewBinding, which passes the tapped row in as
     * view.
     */
    @OnClick({R.id.ll_with_car, R.id.ll_without_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_with_car:
                toRegister(1);
                break;
            case R.id.ll_without_car:
                toRegister(2);
                break;
            // Any other id is ignored and opens nothing.
            default:
                break;
        }
    }

    private void toRegister(int joinType) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        intent.putExtra("type", joinType);
        intent.putExtra("isDriverRegister", true);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing Back in RegisterActivity
        // does not return here.
        finish();
    }
}
