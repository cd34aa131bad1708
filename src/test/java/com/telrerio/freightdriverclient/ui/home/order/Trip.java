package com.telrerio.freightdriverclient.ui.home.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.telrerio.freightdriverclient.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

/** What the trip tests share: location fixes, the slide gesture, the trip screen as the order list opens it. */
public final class Trip {

    private Trip() {
    }

    /** A GPS fix arriving through Android's LocationManager (a few seconds after the previous one). */
    public static void fix(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
