/*
 * Shows a waybill's trip on a map and keeps a driving route drawn from the order's origin to its
 * destination as the device moves. The waybill number comes from the arguments set by getInstance;
 * loadData fetches the order and fills the start and end points, and once the location permissions
 * are granted initMapView prepares the map and a route searcher. Location fixes reach
 * onLocationChanged after activate has started a location client; a fix that changes both
 * coordinates leads through changePosition to an asynchronous drive search, whose answer in
 * onDriveRouteSearched replaces the previous route overlay. A route needs the order loaded and the
 * map prepared first, and the fragment forwards its own lifecycle calls to the map view.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.param.OrderInfoParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.AppUtils;
import com.telrerio.freightdriverclient.utils.map.AmapLocationAndMarkUtils;
import com.telrerio.freightdriverclient.utils.map.DrivingRouteOverlay;
import com.telrerio.freightdriverclient.widget.RuntimeRationale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 轨迹信息
 */
public class TrailInfoFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener, AMapLocationListener, LocationSource {
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * The map of this fragment's map view, set by initMapView.
     */
    AMap aMap;
    /**
     * Created once by initMapView with this fragment as listener, so every drive search answer
     * comes back to onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    private LatLonPoint mThroughPoint;//途径点经纬度
    private LatLonPoint mStartPoint;//起点位置
    private LatLonPoint mEndPoint;//终点位置
    //途经点
    private List<LatLonPoint> throughtList = new ArrayList<>();

    //客户端定位 即当前位置位置
    AMapLocationClient mlocationClient;
    /**
     * Callback handed in by the map through activate and cleared by deactivate; fixes are
     * forwarded to the map only while it is set.
     */
    LocationSource.OnLocationChangedListener mListener;


    /**
     * Overlay of the route now on the map; onDriveRouteSearched copies it to
     * predrivingRouteOverlay before drawing a new one and then removes that older one.
     */
    private DrivingRouteOverlay drivingRouteOverlay;
    private DrivingRouteOverlay predrivingRouteOverlay;

    private boolean isFirstLocation = true;//判断为首次定位
    /**
     * Set to false in onDestroyView, so a recreated view skips the load in initView and relies on
     * setUserVisibleHint to refresh the order.
     */
    private boolean isFirstLoad = true;

    /**
     * Coordinates of the last good fix; a new fix redraws the route only when both its latitude
     * and longitude differ from these, so moving from (30.1, 120.2) to (30.1, 120.3) draws nothing
     * because the latitude is unchanged.
     */
    private double preLng;
    private double preLat;
    /**
     * Latest fix coordinates, 0 until the first successful fix.
     */
    private double lng;
    private double lat;
    private LatLng currnetLat;
    /**
     * Map points for the origin and destination markers, each set only when loadData gets both
     * coordinate strings for that end.
     */
    private LatLng startLat;
    private LatLng endLat;

    private OrderInfoBean orderInfoBean;

    private DrivePath driverPath;

    private String num; //运单号

    /**
     * Stores the waybill number under the key num, which initView reads back; a fragment created
     * any other way has no arguments, and initView then fails on the null.
     */
    public static TrailInfoFragment getInstance(String numberOfWaybill) {
        TrailInfoFragment trailInfoFragment = new TrailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("num", numberOfWaybill);
        trailInfoFragment.setArguments(bundle);
        return trailInfoFragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_trail_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        num = getArguments().getString("num");
        initPermission();
        this.mapView.onCreate(savedInstanceState);
        if (isFirstLoad) {
            loadData();
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the order is requested again, so the start and
        // end points follow the latest server data.
        if (isVisibleToUser) {
            loadData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 需要将mContentView从其parent中删除，否则第二次onCreateView的时候会报错，提示mContentView已经有parent
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        isFirstLoad = false;
    }

    private void initMapView() {
        aMap = this.mapView.getMap();
        aMap.setTrafficEnabled(false);// 关闭实时路况图层
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        AmapLocationAndMarkUtils.setMyLoationStyle(aMap, R.drawable.icon_current_car, this);
        // initMapView can run again from the location error path, and this check keeps a single
        // searcher and listener.
        if (mRouteSearch == null) {
            mRouteSearch = new RouteSearch(this.getActivity());
            mRouteSearch.setRouteSearchListener(this);
        }

        // A zero in either stored coordinate is taken as no known position and the camera is not
        // moved; zoom 11 is wider than the 12 used on the first fix.
        if (MainActivity.latitude != 0 && MainActivity.longitude != 0) {
            LatLng oldLatLng = new LatLng(MainActivity.latitude, MainActivity.longitude);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(oldLatLng, 11);
            aMap.moveCamera(cameraUpdate);//移动到当前城市
        }
    }

    private void initPermission() {
        // Background location is part of the request where it can be granted with the others. If
        // any requested one is permanently denied, the settings dialog lists them all.
        String[] permissions = AppUtils.askableTogether("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION");
        AndPermission.with(getActivity())
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> deniedList) {
                        // The check covers the whole requested array, not just deniedList; the
                        // settings dialog appears only when some permission is permanently denied,
                        // and otherwise nothing runs, so the map stays unprepared.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            AppUtils.showSettingDialog(getActivity(), Arrays.asList(permissions));
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // aMap and the route searcher exist only from here on, so route drawing
                        // depends on this grant.
                        initMapView();
                    }
                })
                .start();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are passed to the map and processed only while activate has set a listener.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                currnetLat = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Only the first good fix moves the camera, at zoom 12; later fixes leave it
                // alone.
                if (isFirstLocation) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currnetLat, 12f);
                    aMap.moveCamera(cameraUpdate);//移动到当前城市
                    isFirstLocation = false;
                }
                // Zero coordinates never trigger a redraw.
                if ((preLat != lat) && (preLng != lng) && lng != 0 && lat != 0) {
                    changePosition();
                }
                // The previous position is updated on every good fix, even one that caused no
                // redraw.
                preLng = lng;
                preLat = lat;
            }
        } else if (aMapLocation != null && aMapLocation.getErrorCode() != 0) {
            initMapView();
            this.showToasty("定位失败(Err：" + aMapLocation.getErrorCode() + "):建议重启定位并重启应用");
            Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": "
                    + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // An existing client is reused, so a repeated activate only swaps the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            AmapLocationAndMarkUtils.startLocation(mlocationClient, this, false);
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        // The client is stopped, destroyed and dropped so the next activate builds a fresh one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    //路线规划请求结果
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        //删除上一次的路线
        predrivingRouteOverlay = drivingRouteOverlay;

        // Only code 1000 with at least one path draws a route; an empty result or any other code
        // shows a toast instead.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path is drawn; a null first path returns early, before the
                    // older overlay is removed.
                    driverPath = mDriveRouteResult.getPaths().get(0);
                    if (driverPath == null) {
                        return;
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(
                            this.getActivity(), aMap, driverPath,
                            this.mDriveRouteResult.getStartPos(),
                            this.mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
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
        // The old overlay goes only after the new one is added, so on success the map is not left
        // without a route between the two steps.
        if (predrivingRouteOverlay != null) {
            //清楚上一次的路线
            predrivingRouteOverlay.removeFromMap();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(boolean isThrough) {
        // Both checks fail until loadData has found the order's coordinates, so early fixes only
        // show these toasts.
        if (mStartPoint == null) {
            ToastUtils.show("起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.show("终点未设置");
            return;
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        RouteSearch.DriveRouteQuery query = null;
        // With isThrough the single point in throughtList is sent as a waypoint; otherwise the
        // route runs straight from start to end.
        if (isThrough) {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, throughtList, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        } else {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        }

        // This call returns at once; the answer arrives later in onDriveRouteSearched.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 位置变化
     */
    private void changePosition() {
        // Markers are placed only when both ends are known, together with the current position.
        if (startLat!=null&&endLat!=null){
            AmapLocationAndMarkUtils.addStartAndEndMarker(aMap,currnetLat,startLat,endLat,getActivity());
        }
        if (lat == 0 && lng == 0) {
            mThroughPoint = new LatLonPoint(MainActivity.latitude, MainActivity.longitude);
        } else {
            mThroughPoint = new LatLonPoint(lat, lng);
        }
        // The list is cleared first so it holds just the newest position.
        throughtList.clear();
        throughtList.add(mThroughPoint);
        //订单状态为4、5、12时路线规划中不加入途经点，其他状态加入当前位置作为途经点
        // A fix can come before the order has loaded; then searchRouteResult stops at 起点未设置.
        if (orderInfoBean != null && 4 != orderInfoBean.getStateOrder() && 5 != orderInfoBean.getStateOrder() && 12 != orderInfoBean.getStateOrder()) {
            searchRouteResult(true);
        } else {
            searchRouteResult(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is cleared, the view destroyed and location stopped through deactivate before
        // the EventBus registration is dropped.
        if (aMap != null) {
            aMap.clear();
        }
        if (mapView != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mapView.onDestroy();
        }

        deactivate();
        EventBus.getDefault().unregister(this);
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
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    private void loadData() {
        // Posts the waybill number to ORDER_INFO with a progress display; the success handler
        // fills the fields that changePosition and searchRouteResult read.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<OrderInfoBean>>() {
                }.getType())
                .url(HttpCode.ORDER_INFO)
                .body(getParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<OrderInfoBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderInfoBean> response) {
                        if (response.isSuccess()) {
                            orderInfoBean = response.getData();
                            if (orderInfoBean != null) {
                                tvOrderSource.setText("订单来源：" + orderInfoBean.getFleetName());
                                // An end is set only when both its strings are non-empty; the
                                // Dimension value goes in as latitude and the Longitude value as
                                // longitude, and a string that is not a number makes
                                // Double.valueOf throw.
                                if (!TextUtils.isEmpty(orderInfoBean.getDimensionOrigin()) && !TextUtils.isEmpty(orderInfoBean.getLongitudePlaceOrigin())) {
                                    startLat = new LatLng(Double.valueOf(orderInfoBean.getDimensionOrigin()), Double.valueOf(orderInfoBean.getLongitudePlaceOrigin()));
                                    mStartPoint = new LatLonPoint(Double.valueOf(orderInfoBean.getDimensionOrigin()), Double.valueOf(orderInfoBean.getLongitudePlaceOrigin()));
                                }
                                if (!TextUtils.isEmpty(orderInfoBean.getDestinationDimension()) && !TextUtils.isEmpty(orderInfoBean.getLongitudeDestination())) {
                                    endLat = new LatLng(Double.valueOf(orderInfoBean.getDestinationDimension()), Double.valueOf(orderInfoBean.getLongitudeDestination()));
                                    mEndPoint = new LatLonPoint(Double.valueOf(orderInfoBean.getDestinationDimension()), Double.valueOf(orderInfoBean.getLongitudeDestination()));
                                }
                            }
                        }
                    }
                }).postrequest();
    }

    /**
     * Request body holding only the waybill number.
     */
    private OrderInfoParamBean getParamBean() {
        OrderInfoParamBean orderInfoParamBean = new OrderInfoParamBean();
        orderInfoParamBean.setWaybillNum(num);
        return orderInfoParamBean;
    }
}
