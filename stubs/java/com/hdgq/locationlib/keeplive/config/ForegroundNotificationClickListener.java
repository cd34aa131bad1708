// Stand-in for the national freight platform's location SDK (com.hdgq.locationlib): only the members this app calls.
package com.hdgq.locationlib.keeplive.config;

import android.content.Context;
import android.content.Intent;

/**
 * A tap on the keep-alive notification.
 */
public interface ForegroundNotificationClickListener {
    void foregroundNotificationClick(Context context, Intent intent);
}
