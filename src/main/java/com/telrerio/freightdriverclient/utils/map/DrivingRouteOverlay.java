/*
 * Draws one AMap driving route: addToMap joins the start point, every step's points and the end
 * point into a single polyline, then adds start and end markers plus optional markers at each step
 * start and each through point. Every added object is recorded so removeFromMap can take them all
 * off again. The two setters only change flags read by addToMap, so they take effect only when
 * called before it.
 */
package com.telrerio.freightdriverclient.utils.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：路线折线、起终点和途经点 marker
 */
public class DrivingRouteOverlay {

    private final AMap mAMap;
    private final DrivePath drivePath;
    /**
     * Route search gives LatLonPoint while the map draws LatLng, so the endpoints are converted
     * once in the constructor; a null endpoint stays null and is then skipped.
     */
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    /**
     * Everything added to the map is recorded here; a second addToMap adds and records again, so
     * removeFromMap still clears both sets.
     */
    private final List<Polyline> allPolyLines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * 是否显示途经点和各路段起点的 marker
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否用路况色（绿色）显示路线，否则用默认蓝色
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    /**
     * 把路线和 marker 加到地图上
     */
    public void addToMap() {
        // Without a map or a path nothing is drawn or recorded.
        if (mAMap == null || drivePath == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        // Example: a start point, steps of 3 and 4 points and an end point give a 9-point polyline
        // and, with node icons on, 2 step markers.
        List<DriveStep> steps = drivePath.getSteps();
        if (steps != null) {
            for (DriveStep step : steps) {
                List<LatLonPoint> polyline = step.getPolyline();
                // Steps without points add neither points nor a marker.
                if (polyline == null || polyline.isEmpty()) {
                    continue;
                }
                if (nodeIconVisible) {
                    markers.add(mAMap.addMarker(new MarkerOptions()
                            .position(toLatLng(polyline.get(0)))
                            .title("node")));
                }
                for (LatLonPoint point : polyline) {
                    points.add(toLatLng(point));
                }
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        allPolyLines.add(mAMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(18)
                .color(isColorfulline ? Color.parseColor("#FF54B8A7") : Color.parseColor("#FF537EDC"))));

        if (startPoint != null) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .icon(AmapLocationAndMarkUtils.getStartBitmapDescriptor())
                    .title("起点")));
        }
        if (endPoint != null) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .icon(AmapLocationAndMarkUtils.getEndBitmapDescriptor())
                    .title("终点")));
        }
        // Through-point markers follow the same flag as the step markers.
        if (nodeIconVisible && throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions()
                        .position(toLatLng(point))
                        .title("途经点")));
            }
        }
    }

    /**
     * 从地图上移除路线和 marker
     */
    public void removeFromMap() {
        for (Polyline polyline : allPolyLines) {
            polyline.remove();
        }
        // Clearing the lists after removal makes a repeated call do nothing.
        allPolyLines.clear();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
