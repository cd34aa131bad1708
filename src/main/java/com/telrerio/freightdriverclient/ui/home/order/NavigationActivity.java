/*
 * Shows driving navigation to an order's pickup or delivery point, and lets the driver slide a
 * control to report arrival at the loading point or the end of transport to the server. init reads
 * either an order bean or raw start and end coordinates from the intent, picks the end point from
 * the order state, configures the navigation view and registers this activity on the shared
 * AMapNavi instance. When the navigator reports it has initialised, a drive route to the end list
 * is calculated, and navigation starts once that succeeds. Location callbacks keep the latest fix
 * for the arrival distance check. After a successful server reply, the screen speaks a prompt or
 * opens the credential upload screen, then closes.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.param.StartServeParamBean;
import com.telrerio.freightdriverclient.eventbus.MessageEvent;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.DistanceUtils;
import com.telrerio.freightdriverclient.utils.VoiceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to both navigator events and navigation view events. Only init success, route success
 * with the result object, location change and cancel do any work; the other callbacks are empty or
 * return false.
 */
public class NavigationActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    @BindView(R.id.amapNaviView)
    AMapNaviView mAMapNaviView;//高德导航
    @BindView(R.id.slide_arrive)
    SlideToggleView slideArrive;
    /**
     * Raw end point from intent extras, read only when there is no order bean; each value is 0.0
     * when its extra is absent.
     */
    private double endLat;
    private double endLng;
    protected AMapNavi mAMapNavi; //AMapNavi实例
    protected NaviLatLng mEndLatlng; //导航终点
    protected NaviLatLng mStartLatlng; //导航起点
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>(); //起点集合
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>(); //终点集合
    /**
     * Nothing in this class adds to this list, so routes are calculated with no waypoints.
     */
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();// 途径点
    /**
     * Raw start point from the intent, used like endLat and endLng only in the no-bean path.
     */
    private double startLat;
    private double startLng;
    /**
     * Order taken from the serializable extra "bean". A null value switches init to the
     * raw-coordinate path. Its state code chooses the labels, the end point and the slide action.
     */
    private OrderInfoBean navigationBean;
    private AMapNaviViewOptions aMapNaviViewOptions;
    private int orderState;
    /**
     * Last position reported by onLocationChange. It stays 0.0 until the first fix, and
     * arriveLoading measures distance from it.
     */
    private double currentLat;
    private double currentLon;

    @Override
    protected int getLayout() {
        return R.layout.activity_navigation;
    }

    /**
     * Passes the saved state on, because the navigation view needs it in its own onCreate.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取传递的值
        init(savedInstanceState);

    }

    private void init(Bundle savedInstanceState) {
        // The intent must carry extras, or getExtras() returns null and this call fails. A missing
        // "bean" key yields null, which selects the raw-coordinate path below.
        navigationBean = (OrderInfoBean) getIntent().getExtras().getSerializable("bean");

        // The switch runs before the null check. States 2 to 5 set the slide label and top bar
        // title; any other value, including 0 for a null bean, changes neither.
        int stateOrder = navigationBean != null ? navigationBean.getStateOrder() : 0;
        switch (stateOrder) {
            case 2:
                slideArrive.setText("去接货");
                getTopBar().title("已接单");
                break;
            case 3:
                slideArrive.setText("到达装货地点");
                getTopBar().title("去往接货点的路上");
                break;
            case 4:
                slideArrive.setText("开始服务");
                getTopBar().title("装货中");
                break;
            case 5:
                slideArrive.setText("待司机确认");
                getTopBar().title("运输中");
                break;
            default:

                break;
        }

        if (navigationBean != null) {
            // States 2 and 3 route to the pickup origin, and states 4 and 5 route to the
            // destination. Both start at the position stored in MainActivity. For any other state
            // both points stay null.
            if (navigationBean.getStateOrder()==3||navigationBean.getStateOrder()==2){
                // Coordinates are stored as strings. Double.valueOf throws NumberFormatException
                // on text that is not a number and NullPointerException on null.
                mEndLatlng = new NaviLatLng(Double.valueOf(navigationBean.getDimensionOrigin()), Double.valueOf(navigationBean.getLongitudePlaceOrigin()));
                mStartLatlng = new NaviLatLng(MainActivity.latitude, MainActivity.longitude);
            }else{
                if(navigationBean.getStateOrder() == 4||navigationBean.getStateOrder() == 5) {
                    mEndLatlng = new NaviLatLng(Double.valueOf(navigationBean.getDestinationDimension()), Double.valueOf(navigationBean.getLongitudeDestination()));
                    mStartLatlng = new NaviLatLng(MainActivity.latitude, MainActivity.longitude);
                }
            }

        } else {
            // Without a bean, the four coordinates come from double extras. The slide is hidden
            // because there is no order to advance.
            endLat = getIntent().getDoubleExtra("endLat", 0.0);
            endLng = getIntent().getDoubleExtra("endLng", 0.0);
            startLat = getIntent().getDoubleExtra("startLat", 0.0);
            startLng = getIntent().getDoubleExtra("startLng", 0.0);

            mStartLatlng = new NaviLatLng(startLat, startLng);
            mEndLatlng = new NaviLatLng(endLat, endLng);

            slideArrive.setVisibility(View.GONE);
        }
        // The view gets its onCreate here, and onResume, onPause and onDestroy from the matching
        // activity callbacks below.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // Reads the view's current options, changes only the gray-after-arrival flag, then sets
        // them back.
        aMapNaviViewOptions = mAMapNaviView.getViewOptions();
        aMapNaviViewOptions.setAfterRouteAutoGray(true);//到达目的地后路线置灰
        mAMapNaviView.setViewOptions(aMapNaviViewOptions);
        // Must run after mStartLatlng and mEndLatlng are assigned, because setNavi copies them
        // into the lists.
        setNavi();
    }

    /**
     * Registers this activity as listener on the shared navigator, so init, route and location
     * callbacks arrive here.
     */
    private void setNavi() {
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);//设置监听器。
        mAMapNavi.setUseInnerVoice(true);// 使用内置语音播报
        // init calls this once, so each list holds a single point, which is null if the order
        // state matched no branch.
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
    }


    @Override
    public void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    /**
     * The view is null-checked, but mAMapNavi is assumed to have been set by setNavi during init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviFailure() {

    }

    /**
     * Route calculation waits for this callback, because the navigator must finish initialising
     * before it can calculate.
     */
    @Override
    public void onInitNaviSuccess() {
        mAMapNavi.calculateDriveRoute(eList, mWayPointList, 10);// 驾车算路，10: 高德推荐策略
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * Stores the latest navigation fix, which arriveLoading compares against the pickup point.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        currentLat = aMapNaviLocation.getCoord().getLatitude();
        currentLon = aMapNaviLocation.getCoord().getLongitude();
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    /**
     * Cancelling in the navigation view closes the screen; onDestroy then stops and destroys the
     * navigator.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * This is the overload that starts guidance; the int[] overload above does nothing.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        mAMapNavi.startNavi(1);// 算路成功后开始导航
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    /**
     * Returns false, so this activity does not claim the back click for itself.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * Binds the annotated view fields through the generated NavigationActivity_ViewBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        slideArrive.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(SlideToggleView slideToggleView) {
                // The toggle snaps back right away, so it can be slid again whether or not the
                // request succeeds.
                slideArrive.closeToggle();
                // State 3 reports arrival at the loading point and state 5 ends transport. Sliding
                // in states 2 and 4 only resets the toggle.
                if (navigationBean.getStateOrder() == 3) {
                    arriveLoading(navigationBean.getId(), navigationBean.getWaybillNum());
                } else if (navigationBean.getStateOrder() == 5) {
                    endTransport(navigationBean.getId(), navigationBean.getWaybillNum());
                }

            }

            @Override
            public void onBlockPositionChanged(SlideToggleView slideToggleView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * @Description:到达装货地点
     */
    private void arriveLoading(int id, String wayBillNum) {
        // Uses the last navigation fix, which is 0.0, 0.0 before any location callback.
        LatLng currentLatlng = new LatLng(currentLat,currentLon);

        LatLng originLatlng = new LatLng(Double.valueOf(navigationBean.getDimensionOrigin()), Double.valueOf(navigationBean.getLongitudePlaceOrigin()));
        // When isClockIn is 0, the request is sent only if DistanceUtils.getDistance accepts the
        // current position against the origin. Any other value sends it without that check.
        if (navigationBean.getIsClockIn() == 0) {
            if (DistanceUtils.getDistance(currentLatlng, originLatlng)) {
                // Posts the order id, waybill number, driver phone and MainActivity's stored
                // position, with a progress indicator shown while it runs.
                HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
                }.getType())
                        .url(HttpCode.ARRIVE_AT_LOADING_POINT)
                        .showProgress(this)
                        .body(getParamBean(id, wayBillNum))
                        .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                            @Override
                            public void success(LHRequest request, LHResponse<Object> response) {
                                // An unsuccessful response or a failure leaves the screen open;
                                // the request shows the failure's message as a toast.
                                if (response.success) {
                                    VoiceUtils.TextToSpeech("您已到达装货地点！", getActivity());
                                    finish();
                                }
                            }
                        })
                        .onFailure(new OnFailureListener() {
                            @Override
                            public void onFailure(HttpFailure failure) {
                            }
                        })
                        .postrequest();
            } else {
                // The screen stays open, so the driver can move closer and slide again.
                ToastUtils.show("尚未到达目的地，请重新确认");
            }
        }else {
            // Same request and handling as the checked branch, sent without the distance check.
            HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
            }.getType())
                    .url(HttpCode.ARRIVE_AT_LOADING_POINT)
                    .showProgress(this)
                    .body(getParamBean(id, wayBillNum))
                    .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                        @Override
                        public void success(LHRequest request, LHResponse<Object> response) {
                            if (response.success) {
                                VoiceUtils.TextToSpeech("您已到达装货地点！", getActivity());
                                finish();
                            }
                        }
                    })
                    .onFailure(new OnFailureListener() {
                        @Override
                        public void onFailure(HttpFailure failure) {
                        }
                    })
                    .postrequest();
        }

    }

    //到达目的地
    private void startTransport(int id, String wayBillNum) {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.START_TRANSPORT_NEW)
                .showProgress(this)
                .body(getParamBean(id, wayBillNum))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.success) {
                            VoiceUtils.TextToSpeech("您已到达目的地！", getActivity());
                            mEndLatlng = new NaviLatLng(Double.valueOf(navigationBean.getDestinationDimension()), Double.valueOf(navigationBean.getLongitudeDestination()));
                            mStartLatlng = new NaviLatLng(MainActivity.latitude, MainActivity.longitude);
                            slideArrive.setText("待司机确认");
                            finish();
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                    }
                })
                .postrequest();
    }

    //到达目的地，跳转上传凭证
    private void endTransport(int id, String wayBillNum) {
        // Posts the end-of-transport request. On success it notifies EventBus subscribers, opens
        // UploadCredentialsActivity and closes this screen. A failed or rejected request leaves
        // the screen open.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.TERMINUSADQUEM)
                .showProgress(this)
                .body(getParamBean(id, wayBillNum))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.success) {
                            // EventBus delivers by event class, so only MessageEvent subscribers
                            // get this type-10 event; OrderDetailActivity's String subscriber does
                            // not.
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setData("finishDetailNew");
                            messageEvent.setType(10);
                            EventBus.getDefault().post(messageEvent);
                            // Extras carry the waybill number, the int id and the order's unit
                            // under the key "danwei".
                            Intent intent = new Intent(NavigationActivity.this, UploadCredentialsActivity.class);
                            intent.putExtra("wayBillNum", wayBillNum);
                            intent.putExtra("id", id);
                            intent.putExtra("danwei", navigationBean.getUnit());
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                    }
                })
                .postrequest();
    }

    /**
     * Builds the body shared by all three requests. The int id becomes a string, so 42 becomes
     * "42", and the phone comes from AppData. The position is MainActivity's stored latitude and
     * longitude, not the navigation fix in currentLat and currentLon.
     */
    private StartServeParamBean getParamBean(int id, String waybillNum) {
        StartServeParamBean bean = new StartServeParamBean();
        bean.setId(id + "");
        bean.setDrivingPhone(AppData.getDriverPhone());
        bean.setWaybillNum(waybillNum);
        bean.setLongitude(MainActivity.longitude);
        bean.setLatitude(MainActivity.latitude);
        return bean;
    }
}
