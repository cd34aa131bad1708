// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls; answers are computed here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RegionTable;

/**
 * Reverse geocoding from the stand-in's region table (nearest district centre). The answer is
 * posted on the main looper to the listener with rCode 1000 (success), or 1901 (invalid
 * parameter) for a query without a point.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                LatLonPoint p = query == null ? null : query.getPoint();
                if (p == null) {
                    listener.onRegeocodeSearched(null, 1901);
                    return;
                }
                RegionTable.Region r = RegionTable.lookup(p.getLatitude(), p.getLongitude());
                RegeocodeAddress address = new RegeocodeAddress(r == null ? "" : r.adCode);
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
