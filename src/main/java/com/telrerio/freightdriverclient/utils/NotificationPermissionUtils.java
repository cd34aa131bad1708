package com.telrerio.freightdriverclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.telrerio.freightdriverclient.dialog.CommonTipDialog;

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
    public static void showSettingDialog(final Context context) {
        CommonTipDialog dialog = new CommonTipDialog(context);
        dialog.setTvTitle("温馨提示");
        dialog.setTipText("通知权限未开启，将无法及时收到订单消息，是否前往设置开启？");
        dialog.isShowLinearBottom();
        dialog.setTvCancel("取消");
        dialog.setTvConfirm("去设置");
        dialog.setListener(new CommonTipDialog.OnBackListener() {
            @Override
            public void onBack() {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        dialog.show();
    }
}
