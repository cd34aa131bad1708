/*
 * Holds a map and, on every intercept check except finger-up, asks its ancestors not to intercept
 * the current gesture. It never intercepts touches itself, so they reach the child views.
 */
package com.telrerio.freightdriverclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MapContainer extends RelativeLayout {


    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP){
            requestDisallowInterceptTouchEvent(false);
        }else {
            requestDisallowInterceptTouchEvent(true);
        }

        // Returning false lets every event pass down to the child views.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
