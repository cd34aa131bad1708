package com.telrerio.freightdriverclient.ui.home.order;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.telrerio.freightdriverclient.Screens;
import com.telrerio.freightdriverclient.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** What the trip tests share: the slide gesture, the trip screen as the order list opens it. */
public final class Trip {

    private Trip() {
    }

    /** Drags the block from the left end to the right end and lets go. */
    public static void slide(SlideToggleView view) {
        View block = view.getChildAt(1);
        float x = block.getLeft() + block.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + view.getWidth(), y, 0));
        Screens.idle();
    }

    /** The trip screen built with the Intent a row of my orders sends, once it shows the order's state. */
    public static OrderDetailNewActivity open(String waybillNum, String stateText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity.class).putExtra("num", waybillNum);
        OrderDetailNewActivity a = Robolectric.buildActivity(OrderDetailNewActivity.class, intent).setup().get();
        TestBackend.waitUntil(() -> stateText.equals(a.tvOrderState.getText().toString()));
        return a;
    }

    public static int state(Backend backend, String waybillNum) {
        return backend.order(waybillNum).get("stateOrder").getAsInt();
    }
}
