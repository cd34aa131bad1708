/*
 * Runs one waybill through its on-the-road states on a single screen. Each onResume posts a detail
 * request for num, and a successful reply stores orderInfoBean; setData then fills the card, the
 * slider label, the next-stop address and the map, and may start LocationService. The location
 * listener keeps currentLatLng up to date and redraws through showPosition once an order is
 * loaded. That same position feeds the distance text, the pickup arrival check and every
 * state-change request. A slide picks its request from stateOrder: moveOrder replies trigger
 * getDetail again, while the endTransport reply opens credential upload and closes this screen.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.bean.param.OrderInfoParamBean;
import com.telrerio.freightdriverclient.bean.param.StartServeParamBean;
import com.telrerio.freightdriverclient.eventbus.MessageEvent;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.ui.home.service.LocationService;
import com.telrerio.freightdriverclient.utils.DistanceUtils;
import com.telrerio.freightdriverclient.utils.IntentToCallUtils;
import com.telrerio.freightdriverclient.utils.map.AmapLocationAndMarkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The order under way (states 2-5): map with start, end and current position, the order card, the
 * address of the next stop with the distance left, and a slider that moves the order on by one
 * state. Reads the waybill number from the "num" extra.
 */
public class OrderDetailNewActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.slideView)
    SlideToggleView slideView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.img_navi)
    ImageView imgNavi;
    @BindView(R.id.rl_navi)
    RelativeLayout rlNavi;
    @BindView(R.id.img_has_fleet)
    ImageView imgHasFleet;
    @BindView(R.id.tv_fleet_name)
    TextView tvFleetName;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_sender_time)
    TextView tvSenderTime;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.fl_watch_detail)
    FrameLayout flWatchDetail;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.imgShipPhone)
    ImageView imgShipPhone;
    @BindView(R.id.imgDesPhone)
    ImageView imgDesPhone;

    /**
     * Waybill number taken from the intent in initView and never reassigned; it is the only key
     * sent in each detail request.
     */
    private String num;
    /**
     * Null until the first successful detail reply, then replaced by each later one; the click and
     * location handlers check it first, and arriveLoading, moveOrder and endTransport are reached
     * only after onSlideOpen's null check.
     */
    private OrderInfoBean orderInfoBean;
    private AMap aMap;
    /**
     * Created on the first drawn position and only moved afterwards, so repeated redraws keep a
     * single marker for the driver.
     */
    private Marker currentMarker;
    /**
     * Started in initView and destroyed in onDestroy; after start-up its listener is the only
     * writer of currentLatLng.
     */
    private AMapLocationClient locationClient;
    /**
     * The current position: this screen's own fixes, until the first one the position MainActivity
     * took at start.
     */
    private LatLng currentLatLng;
    /**
     * The location upload service is started only once per screen, the first time the order is
     * seen under way.
     */
    private boolean isServiceStarted = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        num = getIntent().getStringExtra("num");
        tvEvaluate.setVisibility(View.GONE);
        // mapView.onCreate must run before getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A zero in either MainActivity coordinate counts as no fix yet, so the camera stays where
        // it is and currentLatLng stays null until this screen's own location arrives.
        if (MainActivity.latitude != 0 && MainActivity.longitude != 0) {
            currentLatLng = new LatLng(MainActivity.latitude, MainActivity.longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 11));
        }
        // Continuous location: the car's marker and the distance left follow the driver.
        locationClient = new AMapLocationClient(this);
        AmapLocationAndMarkUtils.startLocation(locationClient, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 marks a successful fix; failed fixes leave the last good position
                // in place.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // Fixes that arrive before the first detail reply only update currentLatLng,
                    // because showPosition reads orderInfoBean; the view check skips drawing once
                    // the bindings are cleared.
                    if (orderInfoBean != null && tvSurplus != null) {
                        showPosition();
                    }
                }
            }
        }, false);
    }

    @Override
    protected void initListener() {
        slideView.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(SlideToggleView slideToggleView) {
                // The slider is closed at once so it can be slid again; setData sets its label
                // again after the reload that a successful move triggers.
                slideView.closeToggle();
                if (orderInfoBean == null) {
                    return;
                }
                // States 2 and 4 advance directly, state 3 first checks that the driver is at the
                // pickup, and state 5 ends transport; any other state does nothing, and setData
                // hides the slider for those states.
                switch (orderInfoBean.getStateOrder()) {
                    case 2:
                        moveOrder(HttpCode.GO_TAKE_GOODS);
                        break;
                    case 3:
                        arriveLoading();
                        break;
                    case 4:
                        moveOrder(HttpCode.START_TRANSPORT_NEW);
                        break;
                    case 5:
                        endTransport();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView slideToggleView, int i, int i1, int i2) {

            }
        });
        // The shell's top bar (activity_base) holds an rl_top_back of its own that may come first in
        // the window, so the back button of this screen's layout is also wired from the container.
        View back = findViewById(R.id.view_container).findViewById(R.id.rl_top_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
        }
        // Dials only when the order is loaded and the phone is non-empty; taps before the first
        // reply are ignored.
        imgShipPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoBean != null && !TextUtils.isEmpty(orderInfoBean.getShipperPhone())) {
                    IntentToCallUtils.byAuto(getActivity(), orderInfoBean.getShipperPhone());
                }
            }
        });
        // Same guard as the shipper button, applied to the consignee's phone.
        imgDesPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoBean != null && !TextUtils.isEmpty(orderInfoBean.getConsigneePhone())) {
                    IntentToCallUtils.byAuto(getActivity(), orderInfoBean.getConsigneePhone());
                }
            }
        });
    }

    @OnClick({R.id.rl_navi, R.id.rl_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_navi:
                // Navigation needs the loaded order, which is passed whole as the "bean" extra;
                // taps before the first reply do nothing.
                if (orderInfoBean != null) {
                    Intent intent = new Intent(this, NavigationActivity.class);
                    intent.putExtra("bean", orderInfoBean);
                    startActivity(intent);
                }
                break;
            case R.id.rl_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Type 10 "finishDetailNew" is posted by NavigationActivity when the order reaches the
     * destination and the credential upload opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Both the type and the data must match; any other MessageEvent delivered here is ignored.
        if (event != null && event.getType() == 10 && "finishDetailNew".equals(event.getData())) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Reloaded on every return, so a move made on the navigation screen shows here.
        getDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView must receive each lifecycle call from its host; this pairs with mapView.onResume
        // above.
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with mapView.onCreate(savedInstanceState) in initView, which restores the map from
        // this bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy, which unbinds and nulls mapView.
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stops location fixes so the listener no longer writes to a finished screen.
        locationClient.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订单详情
     */
    private void getDetail() {
        OrderInfoParamBean orderInfoParamBean = new OrderInfoParamBean();
        orderInfoParamBean.setWaybillNum(num);
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<OrderInfoBean>>() {
                }.getType())
                .url(HttpCode.ORDER_INFO)
                .body(orderInfoParamBean)
                .showProgress(this)
                .onSuccess(new OnSuccessListener<LHResponse<OrderInfoBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderInfoBean> response) {
                        // A reply that arrives after the views are unbound is dropped by the
                        // tvAddress check; a failed or empty reply leaves the last loaded order on
                        // screen.
                        if (response.isSuccess() && response.getData() != null && tvAddress != null) {
                            orderInfoBean = response.getData();
                            setData();
                        }
                    }
                })
                .postrequest();
    }

    private void setData() {
        // Example: a reply with state 4 shows that state's card text and the state-4 slider label,
        // uses the destination as the next stop, and starts LocationService if it has not been
        // started yet.
        int state = orderInfoBean.getStateOrder();
        //订单卡片
        tvFleetName.setText(orderInfoBean.getFleetName());
        tvOrderState.setText(getStateText(state));
        tvStartAddress.setText(orderInfoBean.getGroundOne());
        tvEndAddress.setText(orderInfoBean.getDestination());
        tvSenderTime.setText("发货人：" + orderInfoBean.getShipper() + "  " + orderInfoBean.getShipperPhone());
        tvEndTime.setText("收货人：" + orderInfoBean.getConsignee() + "  " + orderInfoBean.getConsigneePhone());
        tvGoodsInfo.setText("货物名称：" + orderInfoBean.getCargoName() + " /货物重量：" + orderInfoBean.getCargoWeight() + "kg");

        //滑块，与导航页一致
        slideView.setVisibility(View.VISIBLE);
        switch (state) {
            case 2:
                slideView.setText("去接货");
                break;
            case 3:
                slideView.setText("到达装货地点");
                break;
            case 4:
                slideView.setText("开始服务");
                break;
            case 5:
                slideView.setText("待司机确认");
                break;
            default:
                slideView.setVisibility(View.GONE);
                break;
        }

        // Until loading (states 2-3) the next stop is the pickup, from state 4 the destination.
        tvAddress.setText(state <= 3 ? orderInfoBean.getGroundOne() : orderInfoBean.getDestination());
        // Also drawn here, so the distance and markers appear before the next location fix
        // arrives.
        showPosition();

        //运输中上传位置
        if (state >= 3 && state <= 5 && !isServiceStarted) {
            isServiceStarted = true;
            Intent intent = new Intent(this, LocationService.class);
            intent.putExtra("orderNum", orderInfoBean.getWaybillNum());
            intent.putExtra("driverName", orderInfoBean.getDriverName());
            startService(intent);
        }
    }

    /**
     * The distance left to the next stop and the map's start, end and current position.
     */
    private void showPosition() {
        // Empty coordinates give null points; the target is the pickup up to state 3 and the
        // destination from state 4, matching tvAddress.
        LatLng startLatLng = getLatLng(orderInfoBean.getDimensionOrigin(), orderInfoBean.getLongitudePlaceOrigin());
        LatLng endLatLng = getLatLng(orderInfoBean.getDestinationDimension(), orderInfoBean.getLongitudeDestination());
        LatLng targetLatLng = orderInfoBean.getStateOrder() <= 3 ? startLatLng : endLatLng;
        if (currentLatLng != null && targetLatLng != null) {
            // Straight-line distance in metres, not road distance; for example 12345.6 m becomes
            // 12.3456 km and prints as 12.35 with two decimals in the default locale.
            float meters = AMapUtils.calculateLineDistance(currentLatLng, targetLatLng);
            tvSurplus.setText("剩余" + String.format("%.2f", meters / 1000f) + "km");
        } else {
            // Without a fix or a target coordinate, the distance shows as unknown.
            tvSurplus.setText("剩余--km");
        }

        //地图：起点、终点、当前位置
        AmapLocationAndMarkUtils.addStartAndEndMarker(aMap, currentLatLng, startLatLng, endLatLng, this);
        // currentLatLng is still null when no fix has arrived yet, and then no driver marker is
        // drawn.
        if (currentLatLng != null) {
            if (currentMarker == null) {
                currentMarker = aMap.addMarker(new MarkerOptions()
                        .position(currentLatLng)
                        .icon(AmapLocationAndMarkUtils.getCurrentBitmapDescriptor())
                        .title("currentMarker"));
            } else {
                currentMarker.setPosition(currentLatLng);
            }
        }
        // Every call re-centres at zoom 11, on the driver when the position is known and otherwise
        // on the next stop, so each location fix pulls the camera back to the driver.
        LatLng center = currentLatLng != null ? currentLatLng : targetLatLng;
        if (center != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 11));
        }
    }

    /**
     * Takes latitude first, then longitude, both as strings; if either is empty the result is
     * null, and non-numeric text throws NumberFormatException from Double.valueOf.
     */
    private LatLng getLatLng(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        return new LatLng(Double.valueOf(lat), Double.valueOf(lng));
    }

    private String getStateText(int state) {
        // States 1 to 10 map to card labels; any other value shows an empty label.
        switch (state) {
            case 1:
                return "待接单";
            case 2:
                return "已接单";
            case 3:
                return "去接货点的路上";
            case 4:
                return "装货中";
            case 5:
                return "运输中";
            case 6:
                return "待司机确认";
            case 7:
                return "待货方确认";
            case 8:
                return "已完成";
            case 9:
                return "已取消";
            case 10:
                return "已驳回";
            default:
                return "";
        }
    }

    /**
     * @Description:到达装货地点，未免打卡时须在装货地500米内
     */
    private void arriveLoading() {
        // The check applies only when getIsClockIn is 0: with no fix yet, or with
        // DistanceUtils.getDistance returning false for the pickup point, a toast is shown and
        // nothing is sent. Any other value goes straight to the request.
        if (orderInfoBean.getIsClockIn() == 0) {
            LatLng startLatLng = new LatLng(Double.valueOf(orderInfoBean.getDimensionOrigin()), Double.valueOf(orderInfoBean.getLongitudePlaceOrigin()));
            if (currentLatLng == null || !DistanceUtils.getDistance(currentLatLng, startLatLng)) {
                ToastUtils.show("尚未到达目的地，请重新确认");
                return;
            }
        }
        moveOrder(HttpCode.ARRIVE_AT_LOADING_POINT);
    }

    /**
     * Moves the order on by one state at the given endpoint, then reloads it.
     */
    private void moveOrder(String url) {
        // The body carries the order id, waybill number, driver phone and current position; a
        // failed reply leaves the order and the screen as they were.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
                }.getType())
                .url(url)
                .showProgress(this)
                .body(getParamBean(orderInfoBean.getId(), orderInfoBean.getWaybillNum()))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.success) {
                            // The "refreshOrderList" string event goes to any EventBus subscriber
                            // for it, and the reload that follows relabels the slider for the new
                            // state.
                            EventBus.getDefault().post("refreshOrderList");
                            getDetail();
                        }
                    }
                })
                .postrequest();
    }

    //到达目的地，跳转上传凭证
    private void endTransport() {
        // Id, waybill number and unit are copied before the request, so the callback uses this
        // order's values even if a reload replaces orderInfoBean in the meantime.
        final int id = orderInfoBean.getId();
        final String wayBillNum = orderInfoBean.getWaybillNum();
        final String unit = orderInfoBean.getUnit();
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
                }.getType())
                .url(HttpCode.TERMINUSADQUEM)
                .showProgress(this)
                .body(getParamBean(id, wayBillNum))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.success) {
                            EventBus.getDefault().post("refreshOrderList");
                            Intent intent = new Intent(OrderDetailNewActivity.this, UploadCredentialsActivity.class);
                            intent.putExtra("wayBillNum", wayBillNum);
                            intent.putExtra("id", id);
                            intent.putExtra("danwei", unit);
                            startActivity(intent);
                            // This screen closes after opening credential upload, so going back
                            // from there does not return here.
                            finish();
                        }
                    }
                })
                .postrequest();
    }

    private StartServeParamBean getParamBean(int id, String waybillNum) {
        // Shared body for every state change; the id is sent as a string, and with no fix yet the
        // position is sent as 0, 0.
        StartServeParamBean bean = new StartServeParamBean();
        bean.setId(id + "");
        bean.setDrivingPhone(AppData.getDriverPhone());
        bean.setWaybillNum(waybillNum);
        bean.setLongitude(currentLatLng != null ? currentLatLng.longitude : 0);
        bean.setLatitude(currentLatLng != null ? currentLatLng.latitude : 0);
        return bean;
    }
}
