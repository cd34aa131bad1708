package com.telrerio.freightdriverclient.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * describe: 倒计时工具类
 */
public class CountDownTimerUtils extends CountDownTimer {
    private String msg1;
    private String msg2;
    private static boolean finish = false;
    private TextView mTextView;
    private Activity activity;
    /**
     * @param textView          The TextView
     * @param time              The time Millis
     * @param countDownInterval The Count Down Interval
     */
    public CountDownTimerUtils(TextView textView, long time, long countDownInterval, String msg1, String msg2, Activity activity) {
        super(time, countDownInterval);
        this.mTextView = textView;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Only when there is no activity is the view made unclickable on each tick; otherwise its
        // clickable state is left as it was. Seconds are truncated, so 59999 ms left shows 59.
        if (activity==null){
            mTextView.setClickable(false);
            mTextView.setText(millisUntilFinished / 1000 + msg1);
        }else{
            //设置倒计时时间
            mTextView.setText(millisUntilFinished / 1000 + msg1);

        }

    }

    @Override
    public void onFinish() {

        // finish is static, so it is set for every instance of this class.
        mTextView.setText(msg2);
        mTextView.setClickable(true);
        finish = true;
    }
}
