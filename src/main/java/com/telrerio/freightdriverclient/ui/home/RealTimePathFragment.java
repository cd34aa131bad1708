/*
 * Shows a map with a live driving route for one order. The order arrives as a sticky EventBus
 * event that sets the start and end points. The fragment acts as the map's location source, so
 * activate creates a location client whose fixes reach onLocationChanged. A fix in which both
 * coordinates changed becomes the single waypoint of an asynchronous driving route search from
 * start to end. onDriveRouteSearched draws the new route and then removes the previous one. The
 * map view's lifecycle calls are forwarded from the fragment's own.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderListBean;
import com.telrerio.freightdriverclient.utils.AppUtils;
import com.telrerio.freightdriverclient.utils.map.AmapLocationAndMarkUtils;
import com.telrerio.freightdriverclient.utils.map.DrivingRouteOverlay;
import com.telrerio.freightdriverclient.widget.RuntimeRationale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单路径轨迹
 */
public class RealTimePathFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener, AMapLocationListener, LocationSource {
    /**
     * The map view must receive onCreate, onResume, onPause, onSaveInstanceState and onDestroy,
     * and the fragment's matching methods forward each of them.
     */
    @BindView(R.id.mapview)
    TextureMapView mapView;

    /**
     * The map of this fragment's map view, set by initMapView.
     */
    AMap aMap;
    private DriveRouteResult mDriveRouteResult;
    private DrivePath driverPath;
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * This holds the overlay that was current when a search result arrived, and it is removed once
     * that result is handled.
     */
    private DrivingRouteOverlay predrivingRouteOverlay;
    /**
     * The map sets this in activate and deactivate clears it. Fixes are forwarded to it only while
     * it is non-null.
     */
    OnLocationChangedListener mListener;
    /**
     * The client exists only between activate and deactivate.
     */
    AMapLocationClient mlocationClient;
    private RouteSearch mRouteSearch;
    private LatLonPoint mThroughPoint;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Holds the waypoints for the route query. changePosition clears it before adding, so it holds
     * at most one point, the latest position.
     */
    private List<LatLonPoint> throughtList = new ArrayList<>();
    //纬度
    private double lat;
    //经度
    private double lng;
    /**
     * The camera is centred only on the first successful fix, at zoom 12, so later fixes do not
     * override the user's panning.
     */
    private boolean isFirstLocation = true;
    //上一次定位点的纬度
    private double preLat;
    //上一次定位点的经度
    private double preLng;
    private OrderListBean.RecordsBean orderInfo;
    /**
     * These LatLng values are used for the start and end markers, while mStartPoint and mEndPoint
     * carry the same coordinates for the route search. Both pairs are set together.
     */
    private LatLng startLat, endLat;
    private LatLng currnetLat;

    public static RealTimePathFragment getInstance() {
        return new RealTimePathFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The permission request runs asynchronously, and map setup below does not wait for its
        // result.
        initPermission();
        // The map view needs onCreate before initMapView calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMapView();
    }

    /**
     * Because the subscription is sticky, an order posted before this fragment registered is still
     * delivered when it registers. Coordinates are parsed with Double.valueOf, so a non-numeric
     * string throws NumberFormatException. If either coordinate of a point is empty, that point
     * keeps its previous value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderListBean.RecordsBean recordsBean) {
        if (recordsBean != null) {
            this.orderInfo = recordsBean;
            if (!TextUtils.isEmpty(orderInfo.getDimensionOrigin()) && !TextUtils.isEmpty(orderInfo.getLongitudePlaceOrigin())) {
                startLat = new LatLng(Double.valueOf(orderInfo.getDimensionOrigin()), Double.valueOf(orderInfo.getLongitudePlaceOrigin()));
                mStartPoint=new LatLonPoint(Double.valueOf(orderInfo.getDimensionOrigin()), Double.valueOf(orderInfo.getLongitudePlaceOrigin()));
            }
            if (!TextUtils.isEmpty(orderInfo.getDestinationDimension()) && !TextUtils.isEmpty(orderInfo.getLongitudeDestination())) {
                endLat = new LatLng(Double.valueOf(orderInfo.getDestinationDimension()), Double.valueOf(orderInfo.getLongitudeDestination()));
                mEndPoint=new LatLonPoint(Double.valueOf(orderInfo.getDestinationDimension()), Double.valueOf(orderInfo.getLongitudeDestination()));
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Overlays are cleared before the map view is destroyed. deactivate then stops and
        // releases the location client.
        if (aMap != null) {
            aMap.clear();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        deactivate();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Only driving queries are issued, so the bus, ride and walk callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult ridePlanResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkPlanResult, int errorCode) {

    }

    /**
     * This runs from initView and again after a failed fix. The null guard keeps one RouteSearch
     * across repeated calls. The camera starts at zoom 11 on MainActivity's stored position, and
     * only when both stored coordinates are non-zero.
     */
    private void initMapView() {
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        AmapLocationAndMarkUtils.setMyLoationStyle(aMap, R.drawable.icon_current_car, this);
        if (mRouteSearch == null) {
            mRouteSearch = new RouteSearch(getActivity());
            mRouteSearch.setRouteSearchListener(RealTimePathFragment.this);
        }
        if (MainActivity.latitude != 0 && MainActivity.longitude != 0) {
            LatLng currentLat = new LatLng(MainActivity.latitude, MainActivity.longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLat, 11));
        }
    }

    //权限动态获取
    private void initPermission() {
        String[] permissions = AppUtils.askableTogether(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION"
        );
        AndPermission.with(getActivity()).runtime().permission(permissions)
                .rationale(new RuntimeRationale())
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                        // When the user has permanently denied the permissions, a dialog offering
                        // the settings screen is shown.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            AppUtils.showSettingDialog(getActivity(), Arrays.asList(permissions));
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {

                    }
                }).start();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // mListener is null when the map has deactivated the location source. In that case the fix
        // is not forwarded; a failed fix reinitialises the map and reports its error code.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null) {
                // While mListener is set, a fix with a non-zero error code is dropped here without
                // a message. The error branch below is reached only when mListener is null.
                if (aMapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(aMapLocation);
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    currnetLat = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    if (isFirstLocation) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currnetLat, 12));
                        isFirstLocation = false;
                    }
                    // Both coordinates must differ from the previous fix. For example, going from
                    // (30.1, 120.2) to (30.1, 120.3) keeps the latitude equal, so no new route is
                    // planned.
                    if (preLat != lat && preLng != lng) {
                        if (lng != 0 && lat != 0) {
                            //改变车图标位置并且规划路线
                            changePosition();
                        }
                    }
                    // The previous position is updated on every successful fix, even when no route
                    // was planned.
                    preLng = lng;
                    preLat = lat;

                }
            }
        } else if (aMapLocation != null && aMapLocation.getErrorCode() != 0) {
            initMapView();
            showToasty("定位失败(Err：" + aMapLocation.getErrorCode() + "):建议重启定位并重启应用");
            Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls activate when its location layer starts. The client is created only once
        // and reused until deactivate.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            AmapLocationAndMarkUtils.startLocation(mlocationClient, this, false);
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped before it is destroyed, and the field is nulled so that the next
        // activate creates a new client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // The current overlay is saved before any branch runs. If the search fails, the overlay is
        // not replaced, so the saved overlay is the one on screen and is removed below.
        predrivingRouteOverlay = drivingRouteOverlay;
        // Only error code 1000 is handled as a result. Any other code is shown as a toast.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path of the result is drawn.
                    driverPath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (driverPath == null) {
                        return;
                    }

                    //构造路线覆盖物类
                    drivingRouteOverlay = new DrivingRouteOverlay(
                            getActivity(), aMap, driverPath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();

                } else {
                    ToastUtils.show("对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtils.show("对不起，没有搜索到相关数据！");
            }
        } else {
            ToastUtils.show("errorCode:" + errorCode);
        }
        // The old route is removed only after the new one has been added, so the map is never left
        // without a route between the two steps.
        if (predrivingRouteOverlay != null) {
            predrivingRouteOverlay.removeFromMap();
        }
    }
    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(boolean isDrive) {
        if (mStartPoint == null) {
            ToastUtils.show("起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.show("终点未设置");
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = null;
        if (isDrive) {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, throughtList,
                    null, "");// 参数依次为起终点、路径计算策略、途经点、避让区域、避让道路
        } else {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null,
                    null, "");// 参数依次为起终点、路径计算策略、途经点、避让区域、避让道路
        }
        // The result arrives asynchronously in onDriveRouteSearched through the listener set in
        // initMapView.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 改变当前定位的位置,重新规划路线
     */
    private void changePosition() {
        if (startLat != null && endLat != null) {
            AmapLocationAndMarkUtils.addStartAndEndMarker(aMap, currnetLat, startLat, endLat, getActivity());
        }
        // When both coordinates are zero, MainActivity's stored position is used as the waypoint
        // instead.
        if (lat == 0 && lng == 0) {
            mThroughPoint = new LatLonPoint(MainActivity.latitude, MainActivity.longitude);
        } else {
            mThroughPoint = new LatLonPoint(lat, lng);
        }
        throughtList.clear();
        throughtList.add(mThroughPoint);
        searchRouteResult(true);
    }
    @Override
    public int initLayout() {
        return R.layout.fragment_realtime_path;
    }
}
