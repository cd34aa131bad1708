// Stand-in for the AMap navigation SDK (com.amap.api.navi): only the members this app calls; routes are computed here.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigator. Every callback is posted on the main looper.
 * - addAMapNaviListener: the listener gets onInitNaviSuccess.
 * - calculateDriveRoute: the route starts at the device's position (Android's newest last-known
 *   GPS/network fix, or else the next fix that arrives) and ends at the last "to" point (the
 *   guidance below measures straight to it); it is reported by onCalculateRouteSuccess(int[])
 *   (route id 12) and then onCalculateRouteSuccess(AMapCalcRouteResult); with no end point,
 *   onCalculateRouteFailure(6) and onCalculateRouteFailure(AMapCalcRouteResult).
 * - startNavi: onStartNavi(type), then for each Android fix (the last-known one at once)
 *   onLocationChange, onNaviInfoUpdate, and onArriveDestination once within 50 m of the end,
 *   which ends the guidance.
 */
public class AMapNavi {
    private static final float ARRIVAL_RADIUS = 50f;
    private static final int ROUTE_ID = 12;

    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private NaviLatLng routeEnd;
    private boolean navigating;
    private NaviLatLng pendingEnd;

    private final LocationListener startListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationManager().removeUpdates(this);
            if (pendingEnd != null) {
                computeRoute(pendingEnd);
            }
        }
    };

    private final LocationListener guidanceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onGuidanceFix(location);
        }
    };

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AMapNavi(app);
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    /**
     * Voice guidance is never produced here, so the flag is ignored; the AMap SDK uses it to
     * switch its built-in voice broadcast on or off.
     */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /**
     * The waypoints and strategy are ignored and no road route is planned: only the last "to"
     * point is kept, and guidance later measures a straight line to it, whereas the AMap SDK plans
     * a road route through the waypoints by the chosen strategy.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final NaviLatLng end = to == null || to.isEmpty() ? null : to.get(to.size() - 1);
        if (end == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : new ArrayList<>(listeners)) {
                        l.onCalculateRouteFailure(6);
                        l.onCalculateRouteFailure(new AMapCalcRouteResult());
                    }
                }
            });
            return false;
        }
        if (lastKnown() != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    computeRoute(end);
                }
            });
        } else {
            pendingEnd = end;
            requestUpdates(startListener, 0L);
        }
        return true;
    }

    public boolean startNavi(final int type) {
        if (routeEnd == null) {
            return false;
        }
        navigating = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onStartNavi(type);
                }
            }
        });
        final Location last = lastKnown();
        if (last != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onGuidanceFix(last);
                }
            });
        }
        requestUpdates(guidanceListener, 1000L);
        return true;
    }

    public void stopNavi() {
        navigating = false;
        locationManager().removeUpdates(guidanceListener);
    }

    public void destroy() {
        stopNavi();
        locationManager().removeUpdates(startListener);
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        routeEnd = null;
        pendingEnd = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void computeRoute(NaviLatLng end) {
        pendingEnd = null;
        routeEnd = end;
        // Every successful calculation reports the same fixed route id, 12, where the AMap SDK
        // reports the ids of the routes it planned.
        final int[] ids = {ROUTE_ID};
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onCalculateRouteSuccess(ids);
            l.onCalculateRouteSuccess(new AMapCalcRouteResult());
        }
    }

    private void onGuidanceFix(Location location) {
        if (!navigating) {
            return;
        }
        NaviLatLng here = new NaviLatLng(location.getLatitude(), location.getLongitude());
        float left = AMapUtils.calculateLineDistance(new LatLng(here.getLatitude(), here.getLongitude()),
                new LatLng(routeEnd.getLatitude(), routeEnd.getLongitude()));
        // The progress object is empty here, so listeners get no remaining distance or time, which
        // the AMap SDK fills into its NaviInfo.
        NaviInfo info = new NaviInfo();
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onLocationChange(new AMapNaviLocation(here));
            l.onNaviInfoUpdate(info);
        }
        if (left <= ARRIVAL_RADIUS) {
            stopNavi();
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onArriveDestination();
            }
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers() {
        List<String> result = new ArrayList<>();
        List<String> all = locationManager().getAllProviders();
        if (all.contains(LocationManager.GPS_PROVIDER)) {
            result.add(LocationManager.GPS_PROVIDER);
        }
        if (all.contains(LocationManager.NETWORK_PROVIDER)) {
            result.add(LocationManager.NETWORK_PROVIDER);
        }
        return result;
    }

    private Location lastKnown() {
        Location best = null;
        try {
            for (String p : providers()) {
                Location l = locationManager().getLastKnownLocation(p);
                if (l != null && (best == null || l.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private void requestUpdates(LocationListener listener, long interval) {
        try {
            for (String p : providers()) {
                locationManager().requestLocationUpdates(p, interval, 0f, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: no fixes reach the navigator.
        }
    }
}
