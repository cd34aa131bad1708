/*
 * Static helpers that set up AMap location tracking and map markers for a driver map screen.
 * getLocationOption builds the client settings, and startLocation applies them to a caller-owned
 * AMapLocationClient before starting it. setMyLoationStyle styles the map's own-location layer and
 * connects it to a LocationSource. addStartAndEndMarker finds the start and end markers among
 * those on screen by title, then moves, removes or creates them using the shared icon getters. No
 * state is kept between calls; callers own the map and client objects.
 */
package com.telrerio.freightdriverclient.utils.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.telrerio.freightdriverclient.R;

import java.util.List;

public class AmapLocationAndMarkUtils {

    /**
     * 设置高精度模式，参数为是否只定位一次
     *
     * @param isLocationOnce
     * @return
     */
    public static AMapLocationClientOption getLocationOption(boolean isLocationOnce) {
        // Each call returns a new option object, so changing one caller's settings never affects
        // another caller.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         * 设置是否返回地址信息
         */
        option.setNeedAddress(true);
        /**
         * 设置是否只定位一次
         */
        option.setOnceLocation(isLocationOnce);
        /**
         * 设置是否强制刷新WIFI
         */
        option.setWifiActiveScan(true);
        /**
         * 设置定位间隔
         */
        option.setInterval(2500);
        /**
         * 设置定位请求超时时间
         */
        option.setHttpTimeOut(20000);
        /**
         * 设置是否开启伴随定位
         */
        option.setSensorEnable(true);
        /**
         * 设置GPS优先
         */
        option.setGpsFirst(true);
        // The 2500 ms interval matters for continuous location; 20000 ms caps each network
        // request.
        return option;
    }

    /**
     * 自定义定位小蓝点的Icon
     *
     * @param mAMap
     */
    public static void setMyLoationStyle(final AMap mAMap, int locationIcon, LocationSource locationSource) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        //设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // The device keeps being located and the icon rotates with the device, but the camera is
        // not recentred on each fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(locationIcon));// 设置小蓝点的图标
        myLocationStyle.showMyLocation(true);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // Building hiding is deferred until the map reports it has loaded, when the call can take
        // effect.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //隐藏楼块
                mAMap.showBuildings(false);
            }
        });
        // The source is attached before the location layer is enabled, so the map has a source to
        // activate when it starts locating.
        mAMap.setLocationSource(locationSource);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    /**
     * 启动定位，并设置定位监听
     *
     * @param mLocationClient
     * @param aMapLocationListener
     */
    public static AMapLocationClientOption startLocation(AMapLocationClient mLocationClient, AMapLocationListener aMapLocationListener, boolean isLocationOnce) {
        // The same option instance is applied to the client and returned, so the caller can see
        // exactly what was set.
        AMapLocationClientOption option = getLocationOption(isLocationOnce);
        //设置定位监听
        mLocationClient.setLocationListener(aMapLocationListener);
        // The listener and options are set before startLocation, so the first fix reaches the
        // listener under these settings.
        mLocationClient.setLocationOption(option);
        // 持续定位时需在合适时间调用stopLocation()方法来取消定位请求
        mLocationClient.startLocation();
        return option;
    }

    /**
     * 添加或更新起点和终点Marker
     *
     * @param mAMap
     * @param newLatLng
     */
    public static void addStartAndEndMarker(AMap mAMap, LatLng newLatLng, LatLng startLatLng, LatLng endLatLng, Context context) {
        // Markers are matched only by title, so any other marker titled "startMarker" or
        // "endMarker" would be treated as one of these.
        List<Marker> mapScreenMarkers = mAMap.getMapScreenMarkers();
        Marker startMarker = null;
        Marker endMarker = null;
        for (Marker marker : mapScreenMarkers) {
            if ("startMarker".equals(marker.getTitle())) {
                if (startLatLng != null) {
                    marker.setPosition(startLatLng);
                } else {
                    marker.remove();
                }
                // The marker is recorded even when it was just removed, so a null position removes
                // it without adding it back below.
                startMarker = marker;
            }
            if ("endMarker".equals(marker.getTitle())) {
                if (endLatLng != null) {
                    marker.setPosition(endLatLng);
                } else {
                    marker.remove();
                }
                endMarker = marker;
            }
        }
        // For example, if startLatLng is non-null and no marker titled "startMarker" was found, a
        // new start marker is created at that point.
        if (startMarker == null && startLatLng != null) {
            Marker m = mAMap.addMarker(new MarkerOptions()
                    .position(startLatLng)
                    .icon(getStartBitmapDescriptor())
                    .title("startMarker")
            );
            // The title is set again after adding, matching the title the loop above searches for.
            m.setTitle("startMarker");
            m.setDraggable(false);
            m.setClickable(false);
        }
        if (endMarker == null && endLatLng != null) {
            Marker m = mAMap.addMarker(new MarkerOptions()
                    .position(endLatLng)
                    .icon(getEndBitmapDescriptor())
                    .title("endMarker")
            );
            m.setTitle("endMarker");
            m.setDraggable(false);
            m.setClickable(false);
            // Only the end marker turns off its info window; the start marker leaves it as is.
            m.setInfoWindowEnable(false);
        }
    }

    /**
     * The builder includes both points, so the result spans them even if they are passed in the
     * wrong order.
     */
    protected static LatLngBounds getLatLngBounds(LatLng southwest, LatLng northeast) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(southwest.latitude, southwest.longitude));
        builder.include(new LatLng(northeast.latitude, northeast.longitude));
        return builder.build();
    }

    /**
     * Each getter builds a new descriptor from its drawable resource on every call.
     */
    public static BitmapDescriptor getCurrentBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_current_car);
    }

    public static BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
    }

    public static BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_end);
    }

    /**
     * 画圈 可设置中心点
     */
    public static void addPolylinescircle(AMap aMap, LatLng mCenterP) {
        /*设置带有颜色值*/
        aMap.addCircle(new CircleOptions()
                .center(mCenterP)
                .radius(3000)
                .strokeWidth(0)
                .fillColor(Color.argb(100, 84, 184, 167)));
    }
}
