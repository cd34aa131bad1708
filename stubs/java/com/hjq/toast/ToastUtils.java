// Stand-in for the hjq Toast library (com.hjq.toast): only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One styled toast at a time: each show replaces the toast still on screen. Works from any thread.
 */
public final class ToastUtils {

    private static Application sApplication;
    private static IToastStyle sStyle;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    /**
     * Shows text (nothing for null or empty text); long texts stay longer.
     */
    public static void show(final CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(text);
                }
            });
        }
    }

    private static void showOnMain(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        TextView textView = createTextView();
        textView.setText(text);
        Toast toast = new Toast(sApplication);
        toast.setView(textView);
        toast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setText(text);
        sToast = toast;
        toast.show();
    }

    private static TextView createTextView() {
        TextView textView = new TextView(sApplication);
        // Toast.setText looks the text up under this id.
        textView.setId(android.R.id.message);
        textView.setTextColor(sStyle.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize());
        textView.setMaxLines(sStyle.getMaxLines());
        textView.setGravity(Gravity.CENTER);
        textView.setPaddingRelative(sStyle.getPaddingStart(), sStyle.getPaddingTop(),
                sStyle.getPaddingEnd(), sStyle.getPaddingBottom());
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius());
        textView.setBackground(background);
        textView.setZ(sStyle.getZ());
        return textView;
    }
}
