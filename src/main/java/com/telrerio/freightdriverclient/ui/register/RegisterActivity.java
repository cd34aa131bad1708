package com.telrerio.freightdriverclient.ui.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.eventmessage.NextMessageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册
 *
 * Hosts the driver step (CommitPersonFragment) and then the vehicle step (CommitCarFragment)
 * in fl_container. Extras: "type" (int joinType, handed to both steps) and "isDriverRegister"
 * (boolean; true starts with the driver step, false goes straight to the vehicle step).
 */
public class RegisterActivity extends BaseActivity {

    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getIntent().getIntExtra("type", 0);
        boolean isDriverRegister = getIntent().getBooleanExtra("isDriverRegister", false);
        if (isDriverRegister) {
            getTopBar().title("司机信息").showTopBar();
            showFragment(CommitPersonFragment.getInstance(type));
        } else {
            getTopBar().title("车辆信息").showTopBar();
            showFragment(CommitCarFragment.getInstance(type));
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Posted by CommitPersonFragment after the driver was registered and a vehicle step follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NextMessageBean nextMessageBean) {
        if (nextMessageBean != null && nextMessageBean.isNext()) {
            getTopBar().title("车辆信息").showTopBar();
            showFragment(CommitCarFragment.getInstance(type));
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
