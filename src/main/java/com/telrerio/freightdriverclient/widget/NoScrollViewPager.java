/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called. While paging is off it
 * neither intercepts nor handles drags, but it still consumes any touches its children leave
 * unclaimed.
 */
package com.telrerio.freightdriverclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so a newly built pager ignores swipes.
     */
    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public NoScrollViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        }
        // Consuming the event while paging is off keeps it from falling through to the parent.
        return true;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
