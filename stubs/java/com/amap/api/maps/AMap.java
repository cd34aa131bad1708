// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls; nothing is drawn.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map: keeps markers, circles, polylines, camera, my-location settings and listeners.
 * Enabling the my-location layer activates the LocationSource; the fixes it reports are kept
 * (getMyLocation) and, for the centring location types, move the camera.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // The map's default camera: central Beijing at zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private boolean trafficEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean buildingsShown = true;
    private MyLocationStyle myLocationStyle;
    private int myLocationType = MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;
    private boolean firstFix;

    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (!sourceActive || location == null) {
                        return;
                    }
                    myLocation = location;
                    boolean centre = myLocationType == MyLocationStyle.LOCATION_TYPE_FOLLOW
                            || myLocationType == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE
                            || myLocationType == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                            || (myLocationType == MyLocationStyle.LOCATION_TYPE_LOCATE && firstFix);
                    if (centre) {
                        moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                    firstFix = false;
                }
            };

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void showBuildings(boolean show) {
        this.buildingsShown = show;
    }

    public boolean isBuildingsShown() {
        return buildingsShown;
    }

    /** Called once the map is ready: when the view is attached to a window, or at once if it is. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        this.myLocationType = style.getMyLocationType();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationType(int type) {
        this.myLocationType = type;
    }

    public void setLocationSource(LocationSource source) {
        boolean wasEnabled = myLocationEnabled;
        setMyLocationEnabled(false);
        this.locationSource = source;
        setMyLocationEnabled(wasEnabled);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled && !sourceActive && locationSource != null) {
            sourceActive = true;
            firstFix = true;
            locationSource.activate(myLocationListener);
        } else if (!enabled && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last fix the location source reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map (all of them: nothing is off screen here). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes every marker, circle and polyline. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) {
            m.remove();
        }
        circles.clear();
        polylines.clear();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
