/*
 * Shows one progress dialog shared by the whole app, and records for RetrofitManager whether the
 * latest showLoading call displayed it. Showing the dialog for a different Activity first closes
 * the old dialog and builds a new one.
 */
package com.telrerio.freightdriverclient.rxnet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载框
 */
public class LHLoader {

    private static ProgressDialog dialog;
    // 最近一次 showLoading 是否显示了加载框，RetrofitManager.add 时取走
    private static boolean shown;

    /**
     * 显示加载框，只接受未关闭的 Activity
     */
    public static void showLoading(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog belongs to one Activity's window, so a call from another screen gets a new
        // dialog instead of reusing the old one.
        if (dialog == null || dialog.getOwnerActivity() != context) {
            stopLoading();
            dialog = new ProgressDialog(context);
            dialog.setOwnerActivity((Activity) context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // This is set even when the dialog was already showing, so a second request started while
        // it is up is recorded as well.
        shown = true;
    }

    /**
     * 关闭加载框
     */
    public static void stopLoading() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            // 所属 Activity 已销毁时窗口已不存在
            if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Returns the flag and resets it to false, so only the first caller after a showLoading call
     * sees true.
     */
    static boolean takeShown() {
        boolean result = shown;
        shown = false;
        return result;
    }
}
