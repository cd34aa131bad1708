// Stand-in for the national freight platform's location SDK (com.hdgq.locationlib): only the members this app calls.
package com.hdgq.locationlib.keeplive;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.ForegroundNotificationClickListener;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;

/**
 * Keeps the app's work alive: posts the ongoing foreground notification (a tap on it reaches the
 * notification's click listener) and tells the service that work has started.
 */
public final class KeepLive {

    public enum RunMode {
        /** Saves battery. */
        ENERGY,
        /** Keeps alive as hard as it can. */
        ROGUE
    }

    private static final int NOTIFICATION_ID = 13691;
    private static final String CHANNEL_ID = "keep_live";
    private static final String ACTION_CLICK = "com.hdgq.locationlib.keeplive.NOTIFICATION_CLICK";

    private static BroadcastReceiver sClickReceiver;
    private static Application sReceiverOwner;

    private KeepLive() {
    }

    /**
     * runMode is ignored here. The library starts its own keep-alive services and uses this
     * notification as their foreground notification. This stub only posts the notification and
     * calls onWorking at once, so nothing here keeps the process alive.
     */
    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification,
                                 KeepLiveService keepLiveService) {
        registerClickReceiver(application, foregroundNotification.getForegroundNotificationClickListener());

        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    foregroundNotification.getTitle(), NotificationManager.IMPORTANCE_LOW));
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        Intent click = new Intent(ACTION_CLICK).setPackage(application.getPackageName());
        PendingIntent contentIntent = PendingIntent.getBroadcast(application, 0, click, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setContentTitle(foregroundNotification.getTitle())
                .setContentText(foregroundNotification.getDescription())
                .setSmallIcon(foregroundNotification.getIconRes())
                .setContentIntent(contentIntent)
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, builder.build());

        keepLiveService.onWorking();
    }

    private static synchronized void registerClickReceiver(Application application,
                                                           final ForegroundNotificationClickListener listener) {
        if (sClickReceiver != null && sReceiverOwner == application) {
            application.unregisterReceiver(sClickReceiver);
        }
        sClickReceiver = null;
        sReceiverOwner = null;
        if (listener == null) {
            return;
        }
        sClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.foregroundNotificationClick(context, intent);
            }
        };
        sReceiverOwner = application;
        IntentFilter filter = new IntentFilter(ACTION_CLICK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(sClickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(sClickReceiver, filter);
        }
    }
}
