/*
 * Shows a full-screen launch layout, then after a short delay opens MainActivity or LoginActivity
 * depending on the stored isToMain flag and finishes itself.
 */
package com.telrerio.freightdriverclient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.jaeger.library.StatusBarUtil;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.ui.login.LoginActivity;

public class LauncherActivity extends BaseActivity {

    /**
     * Created during construction on the UI thread, so the no-argument constructor binds it to the
     * main looper and the routing runnable runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayout() {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(LauncherActivity.this, getResources().getColor(R.color.white));
        toActivity();
    }

    @Override
    protected void initListener() {

    }

    //去登录或者主页面
    private void toActivity() {
        // The launch screen stays for 500 ms before routing. isToMain is read when the runnable
        // fires, not when the activity is created; closing the launcher first cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isToMain = AppData.isToMain();
                if (isToMain) {
                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Calling finish removes the launcher from the back stack, so pressing back on
                    // the next screen does not show it again.
                    finish();
                } else {
                    startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including the
        // routing runnable.
        handler.removeCallbacksAndMessages(null);
    }


}
