// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls; answers are computed here.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drive routes of straight legs: start, then each passed-by point, then the end. Each leg is one
 * DriveStep (its polyline = its two end points). The answer is posted on the main looper to onDriveRouteSearched with rCode
 * 1000, or with a null result and 1901 (invalid parameter) when start or end is missing.
 */
public class RouteSearch {
    public static final int DrivingDefault = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                FromAndTo ft = query == null ? null : query.getFromAndTo();
                if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
                    listener.onDriveRouteSearched(null, 1901);
                    return;
                }
                List<LatLonPoint> points = new ArrayList<>();
                points.add(ft.getFrom());
                if (query.getPassedByPoints() != null) {
                    for (LatLonPoint p : query.getPassedByPoints()) {
                        if (p != null) {
                            points.add(p);
                        }
                    }
                }
                points.add(ft.getTo());
                List<DriveStep> steps = new ArrayList<>();
                for (int i = 1; i < points.size(); i++) {
                    steps.add(new DriveStep(Arrays.asList(points.get(i - 1), points.get(i))));
                }
                List<DrivePath> paths = new ArrayList<>();
                paths.add(new DrivePath(steps));
                listener.onDriveRouteSearched(new DriveRouteResult(ft.getFrom(), ft.getTo(), paths), 1000);
            }
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            // Copied: the app reuses and clears its list after asking.
            this.passedByPoints = passedByPoints == null ? null : new ArrayList<>(passedByPoints);
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }
}
