/*
 * Drives a TextView as a countdown. The base CountDownTimer calls onTick at each interval, which
 * shows the whole seconds left followed by a suffix. When time runs out it calls onFinish, which
 * shows the closing text and makes the view clickable again.
 */
package com.telrerio.freightdriverclient.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * describe: 倒计时工具类
 */
public class CountDownTimerUtils extends CountDownTimer {
    private String tickSuffix;
    private String finishText;
    private static boolean finish = false;
    private TextView mTextView;
    private Activity activity;
    /**
     * @param textView          The TextView
     * @param time              The time Millis
     * @param countDownInterval The Count Down Interval
     */
    public CountDownTimerUtils(TextView textView, long time, long countDownInterval, String tickSuffix, String finishText, Activity activity) {
        super(time, countDownInterval);
        this.mTextView = textView;
        this.tickSuffix = tickSuffix;
        this.finishText = finishText;
        this.activity = activity;
    }

    /**
     * Seconds are cut by integer division, so 59500 ms left shows 59 followed by tickSuffix; when
     * no activity was given, the view is also made unclickable on every tick.
     */
    @Override
    public void onTick(long millisUntilFinished) {

        if (activity==null){
            mTextView.setClickable(false);
            mTextView.setText(millisUntilFinished / 1000 + tickSuffix);
        }else{
            //设置倒计时时间
            mTextView.setText(millisUntilFinished / 1000 + tickSuffix);

        }

    }

    @Override
    public void onFinish() {

        mTextView.setText(finishText);
        mTextView.setClickable(true);
        finish = true;
    }
}
