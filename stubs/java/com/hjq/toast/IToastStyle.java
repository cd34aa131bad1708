// Stand-in for the hjq Toast library (com.hjq.toast): only the members this app calls.
package com.hjq.toast;

/**
 * How ToastUtils draws its toast. Sizes are in pixels.
 */
public interface IToastStyle {

    /** Gravity of the toast on screen, e.g. Gravity.CENTER. */
    int getGravity();

    int getXOffset();

    int getYOffset();

    /** Elevation of the toast view. */
    int getZ();

    int getCornerRadius();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getMaxLines();

    int getPaddingStart();

    int getPaddingTop();

    int getPaddingEnd();

    int getPaddingBottom();
}
