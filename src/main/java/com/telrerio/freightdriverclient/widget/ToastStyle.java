/*
 * Describes the style returned through IToastStyle: a translucent black rounded box with white
 * 14sp text of up to three lines, centred horizontally near the bottom of the screen. Sizes are
 * computed on each call from dp or sp values.
 */
package com.telrerio.freightdriverclient.widget;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;

import com.hjq.toast.IToastStyle;

/**
 * Toast 样式：深色圆角背景，白色 14sp 文字，底部居中
 */
public class ToastStyle implements IToastStyle {

    private static int dp(float value) {
        // Uses the system display metrics, not an activity's, so at density 2.0 dp(8) returns 16
        // px; the int cast drops fractions.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return dp(80);
    }

    @Override
    public int getZ() {
        return dp(3);
    }

    @Override
    public int getCornerRadius() {
        return dp(8);
    }

    @Override
    public int getBackgroundColor() {
        return 0xCC000000;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public float getTextSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public int getMaxLines() {
        return 3;
    }

    @Override
    public int getPaddingStart() {
        return dp(24);
    }

    @Override
    public int getPaddingTop() {
        return dp(12);
    }

    @Override
    public int getPaddingEnd() {
        // End and bottom padding mirror start and top, so changing getPaddingStart or
        // getPaddingTop changes both sides.
        return getPaddingStart();
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }
}
