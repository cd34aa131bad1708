/*
 * Reports whether the app may post notifications and can prompt the user through AppUtils'
 * settings dialog, whose confirm opens this app's notification settings page.
 */
package com.telrerio.freightdriverclient.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限检测
 */
public class NotificationPermissionUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 提示去设置页开启通知
     */
    public static void showSettingDialog(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // EXTRA_APP_PACKAGE selects whose notification page the settings screen opens.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        AppUtils.showSettingDialog(context, "通知权限未开启，将无法及时收到订单消息，是否前往设置开启？", intent);
    }
}
