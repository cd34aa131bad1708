// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls; fixes come from Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes fixes from Android's LocationManager: startLocation registers on the providers of the
 * mode (GPS for Device_Sensors, network for Battery_Saving, both for Hight_Accuracy) with the
 * option's interval on the main looper, and delivers the newest last-known fix of those providers
 * at once (posted). Each fix reaches the listener as an AMapLocation with errorCode 0 and its
 * region. A once-location stops after the first fix. No fix, nothing delivered.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
            if (started) {
                startLocation();
            }
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // With no location service or no provider allowed by the mode, nothing is requested and
        // the listener is never called; the AMap SDK instead reports a failed location to the
        // listener as an AMapLocation with a non-zero error code.
        List<String> providers = providers(manager);
        try {
            boolean once = option.isOnceLocation() || option.isOnceLocationLatest();
            Location last = null;
            if (!option.isOnceLocationLatest()) {
                for (String p : providers) {
                    Location l = manager.getLastKnownLocation(p);
                    if (l != null && (last == null || l.getElapsedRealtimeNanos() > last.getElapsedRealtimeNanos())) {
                        last = l;
                    }
                }
            }
            if (last != null) {
                final Location fix = last;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(fix);
                    }
                });
                if (once) {
                    return;
                }
            }
            for (String p : providers) {
                manager.requestLocationUpdates(p, option.getInterval(), 0f, androidListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            manager.removeUpdates(androidListener);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!started) {
                        return;
                    }
                    AMapLocation error = new AMapLocation("lbs");
                    error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                    error.setErrorInfo("缺少定位权限");
                    error.setLocationDetail("缺少定位权限 #1201");
                    stopLocation();
                    if (listener != null) {
                        listener.onLocationChanged(error);
                    }
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(androidListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers(LocationManager manager) {
        List<String> all = manager.getAllProviders();
        List<String> result = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving && all.contains(LocationManager.GPS_PROVIDER)) {
            result.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors && all.contains(LocationManager.NETWORK_PROVIDER)) {
            result.add(LocationManager.NETWORK_PROVIDER);
        }
        return result;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        AMapLocation fix = new AMapLocation(location, option.isNeedAddress());
        if (option.isOnceLocation() || option.isOnceLocationLatest()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
