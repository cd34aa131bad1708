/*
 * Opens the system dialer with the number filled in; ACTION_DIAL leaves placing the call to the
 * user, so no call permission is needed.
 */
package com.telrerio.freightdriverclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class IntentToCallUtils {

    /**
     * 跳转到拨号界面，由用户拨出
     */
    public static void byAuto(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
