/*
 * Holds app-wide helpers: a press-twice-to-exit check, filtering of permissions that can be
 * requested in one go, and a prompt that names denied permissions and, on confirm, opens a system
 * settings page. NotificationPermissionUtils reuses the package-private dialog with its own
 * message and Intent.
 */
package com.telrerio.freightdriverclient.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.telrerio.freightdriverclient.dialog.CommonTipDialog;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtils {

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private static long exitTime = 0;

    /**
     * 两次返回退出应用
     */
    public static void exitApp(long interval, Activity activity) {
        // With interval 2000, a press 1500 ms after the hint gives 1500, not above 2000, so the
        // app exits; a press 2500 ms later shows the hint again and restarts the window.
        if (System.currentTimeMillis() - exitTime > interval) {
            ToastUtils.showShortToast(activity, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityUtils.AppExit(activity);
        }
    }

    /**
     * The permissions to ask for in one request. From Android 11 on background location is never
     * granted together with others, so there it is left out.
     */
    public static String[] askableTogether(String... permissions) {
        // Below Android 11 the caller's own array comes back unchanged; otherwise a new array is
        // built with only the first background-location entry removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return permissions;
        }
        List<String> askable = new ArrayList<>(Arrays.asList(permissions));
        askable.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        return askable.toArray(new String[0]);
    }

    /**
     * 权限被拒绝后提示去设置页开启
     */
    public static void showSettingDialog(Context context, List<String> permissions) {
        // Permission.transformText turns the permission constants into readable names, which are
        // listed one per line under the heading.
        String message = "以下权限被禁止，请在设置中开启：\n\n"
                + TextUtils.join("\n", Permission.transformText(context, permissions));
        showSettingDialog(context, message, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /**
     * 提示 message，确认后打开设置页 settings
     */
    static void showSettingDialog(final Context context, String message, final Intent settings) {
        CommonTipDialog dialog = new CommonTipDialog(context);
        dialog.setTvTitle("温馨提示");
        dialog.setTipText(message);
        dialog.isShowLinearBottom();
        dialog.setTvCancel("取消");
        dialog.setTvConfirm("去设置");
        dialog.setListener(new CommonTipDialog.OnBackListener() {
            @Override
            public void onBack() {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // the flag is added to the caller's Intent itself.
                if (!(context instanceof Activity)) {
                    settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(settings);
            }
        });
        dialog.show();
    }
}
