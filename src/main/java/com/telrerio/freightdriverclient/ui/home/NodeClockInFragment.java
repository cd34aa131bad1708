/*
 * Runs the driver's clock-in screen for one order. It shows the order's four progress nodes and,
 * through the bottom button, reports the start of transport or the arrival, each with three
 * photos. The order arrives as a sticky EventBus event. setData then reverse-geocodes the origin
 * and destination into district codes and lays out the nodes for state 2 or state 3. A photo slot
 * is filled by picking an image, uploading it and storing the returned URL in the field that
 * nowImageView points to. In state 3, a timer tagged "start" posts the latest AMap fix every 10
 * seconds and LocationOpenApi gets a one-entry shipping note; a successful arrival stops both and
 * clears every photo.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.reflect.TypeToken;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderListBean;
import com.telrerio.freightdriverclient.bean.UploadPicResultBean;
import com.telrerio.freightdriverclient.bean.param.ArriveTransportParamBean;
import com.telrerio.freightdriverclient.bean.param.StartTransportParamBean;
import com.telrerio.freightdriverclient.bean.param.UploadLocationParamBean;
import com.telrerio.freightdriverclient.dialog.CommonTipDialog;
import com.telrerio.freightdriverclient.dialog.EditDialog;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.GlideUtils;
import com.telrerio.freightdriverclient.utils.RxTimer;
import com.telrerio.freightdriverclient.utils.map.AmapLocationAndMarkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName NodeClockInFragment
 * @Description 打卡fragment
 */
public class NodeClockInFragment extends BaseFragment
        implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * The four progress nodes are circle layouts with labels, joined by the connectors v1 to v3.
     * setData and startTransport recolor them by order state.
     */
    @BindView(R.id.tv_received_order)
    TextView tvReceivedOrder;
    @BindView(R.id.rl_received_order)
    RelativeLayout rlReceivedOrder;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_start_transport)
    TextView tvStartTransport;
    @BindView(R.id.rl_start_transport)
    RelativeLayout rlStartTransport;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv_transporting)
    TextView tvTransporting;
    @BindView(R.id.rl_transporting)
    RelativeLayout rlTransporting;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.rl_arrive)
    RelativeLayout rlArrive;

    /**
     * These texts sit under each node and show a recorded time or the not-yet-clocked-in marker.
     */
    @BindView(R.id.tv_received_order_unsign)
    TextView tvReceivedOrderUnsign;
    @BindView(R.id.tv_start_transport_unsign)
    TextView tvStartTransportUnsign;
    @BindView(R.id.tv_tranporting_unsign)
    TextView tvTranportingUnsign;
    @BindView(R.id.tv_arrive_unsign)
    TextView tvArriveUnsign;


    /**
     * The three start-of-transport photo slots. Each delete badge becomes visible only once an
     * uploaded URL is stored for its slot.
     */
    @BindView(R.id.img_transporting1)
    ImageView imgTransporting1;
    @BindView(R.id.img_transporting1_delete)
    ImageView imgTransporting1Delete;
    @BindView(R.id.img_transporting2)
    ImageView imgTransporting2;
    @BindView(R.id.img_transporting2_delete)
    ImageView imgTransporting2Delete;
    @BindView(R.id.img_transporting3)
    ImageView imgTransporting3;
    @BindView(R.id.img_transporting3_delete)
    ImageView imgTransporting3Delete;


    /**
     * The three arrival photo slots, handled the same way as the start slots.
     */
    @BindView(R.id.img_arrive1)
    ImageView imgArrive1;
    @BindView(R.id.img_arrive1_delete)
    ImageView imgArrive1Delete;
    @BindView(R.id.img_arrive2)
    ImageView imgArrive2;
    @BindView(R.id.img_arrive2_delete)
    ImageView imgArrive2Delete;
    @BindView(R.id.img_arrive3)
    ImageView imgArrive3;
    @BindView(R.id.img_arrive3_delete)
    ImageView imgArrive3Delete;
    /**
     * Its label switches between starting transport and arriving. onViewClicked picks the action
     * from the order state, not from this text.
     */
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Both reverse-geocode queries report back to this fragment through onRegeocodeSearched, which
     * tells them apart by their poi type tag.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Set by the sticky order event and replaced by the server's reply after a successful start or
     * arrival. Its getStateOrder value, 2 or 3, selects every layout and action here.
     */
    private OrderListBean.RecordsBean orderInfo;
    /**
     * Created once in initView, started in onStart, stopped in onStop, and destroyed and nulled in
     * onDestroy.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;
    /**
     * 当前位置
     */
    public double latitude;
    /**
     * Both coordinates stay 0 until the first successful fix. The 10-second timer skips the upload
     * while either one is 0.
     */
    public double longitude;

    /**
     * Waybill and sub-number are copied from the order in setData. The two district codes are
     * filled later by asynchronous reverse geocoding, so they can still be null when a shipping
     * note is built.
     */
    private String wallNum;
    private String serNum;
    private String startCode;
    private String endCode;

    /**
     * An empty string marks an empty slot. btn_next refuses to go on while any of the three URLs
     * for the current state is empty.
     */
    private String imgarriveurl1 = "";
    private String imgarriveurl2 = "";
    private String imgarriveurl3 = "";

    /**
     * These are the start-of-transport URLs, with the same empty-string rule as the arrival URLs.
     */
    private String imgtransporting1 = "";
    private String imgtransporting2 = "";
    private String imgtransporting3 = "";
    private int node = 0;
    /**
     * Both lists are cleared and refilled in slot order 1, 2, 3 on each valid button press, then
     * sent by the param bean builders.
     */
    private List<String> startPics = new ArrayList<>();
    private List<String> endPics = new ArrayList<>();
    /**
     * Kept as a field so the confirm callback can dismiss the same dialog it belongs to.
     */
    private EditDialog dialog;
    /**
     * Every periodic location upload is scheduled under the tag "start", so cancel("start") stops
     * it wherever it was started.
     */
    private RxTimer rxTimer;
    private String orderState;

    public static NodeClockInFragment getInstance() {
        return new NodeClockInFragment();
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_node;
    }

    @Override
    protected void initListener() {
    }

    /**
     * Records which slot the user tapped. The upload callback compares it by identity to decide
     * which URL field and image receive the result.
     */
    private ImageView nowImageView;
    private boolean isFirstData = true;

    /**
     * Sets up the event subscription, the reverse geocoder, the timer and the AMap location client
     * that feeds onLocationChanged.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The guard avoids registering the same instance twice when the view is rebuilt, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        // A recreated view keeps the running timer and location client, so both can still be
        // stopped.
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            // Passes this fragment as the location listener, so each fix arrives in
            // onLocationChanged.
            locationClientOption = AmapLocationAndMarkUtils.startLocation(locationClient, this, false);
        }
    }


    /**
     * Being sticky, the last posted order is also delivered on registration. It runs on the main
     * thread because setData touches views. A null order is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderListBean.RecordsBean orderInfo) {
        if (orderInfo != null) {
            this.orderInfo = orderInfo;
            setData();
        }
    }


    /**
     * Only "logout" acts, by cancelling the upload timer. Other strings, such as the
     * "refreshOrderInfo" this class posts itself, also reach this method and are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        if (!TextUtils.isEmpty(str) && "logout".equals(str)) {
            if (rxTimer != null) {
                rxTimer.cancel("start");
            }
        }
    }


    @OnClick({R.id.img_arrive1, R.id.img_arrive2, R.id.img_arrive3, R.id.img_transporting1,
            R.id.img_transporting2, R.id.img_transporting3,R.id.btn_next, R.id.img_arrive1_delete, R.id.img_arrive2_delete, R.id.img_arrive3_delete, R.id.img_transporting1_delete,
            R.id.img_transporting2_delete, R.id.img_transporting3_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each delete resets its URL to "" and hides the badge. It then shows the add
            // placeholder again, so btn_next blocks until the slot is refilled.
            case R.id.img_transporting1_delete:
                imgtransporting1 = "";
                imgTransporting1Delete.setVisibility(View.GONE);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting1);
                break;
            case R.id.img_transporting2_delete:
                imgtransporting2 = "";
                imgTransporting2Delete.setVisibility(View.GONE);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting2);
                break;
            case R.id.img_transporting3_delete:
                imgtransporting3 = "";
                imgTransporting3Delete.setVisibility(View.GONE);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting3);
                break;
            case R.id.img_arrive1_delete:
                imgarriveurl1 = "";
                imgArrive1Delete.setVisibility(View.GONE);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive1);
                break;
            case R.id.img_arrive2_delete:
                imgarriveurl2 = "";
                imgArrive2Delete.setVisibility(View.GONE);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive2);
                break;
            case R.id.img_arrive3_delete:
                imgarriveurl3 = "";
                imgArrive3Delete.setVisibility(View.GONE);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive3);
                break;
            // Each slot click records the target slot before opening the picker. Only the first
            // selected photo's compressed path is uploaded.
            case R.id.img_transporting1:
                nowImageView = imgTransporting1;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> photos) {

                        uploadImage(photos.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.img_transporting2:
                nowImageView = imgTransporting2;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> photos) {

                        uploadImage(photos.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.img_transporting3:
                nowImageView = imgTransporting3;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> photos) {

                        uploadImage(photos.get(0).getCompressPath());
                    }
                });
                break;


            case R.id.img_arrive1:
                nowImageView = imgArrive1;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> photos) {

                        uploadImage(photos.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.img_arrive2:
                nowImageView = imgArrive2;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> photos) {

                        uploadImage(photos.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.img_arrive3:
                nowImageView = imgArrive3;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> photos) {

                        uploadImage(photos.get(0).getCompressPath());
                    }
                });
                break;
            // Photo completeness is checked first. Then exactly one branch acts, depending on
            // whether the order is in state 2 or state 3.
            case R.id.btn_next:
            // 当前节点需要的三张照片未传齐时提示
            if((TextUtils.isEmpty(imgtransporting1)||TextUtils.isEmpty(imgtransporting2)
                    ||TextUtils.isEmpty(imgtransporting3)) && 2==orderInfo.getStateOrder()
                    ||(TextUtils.isEmpty(imgarriveurl1)||TextUtils.isEmpty(imgarriveurl2)
                    ||TextUtils.isEmpty(imgarriveurl3)) && 3==orderInfo.getStateOrder())
            {
                // Reached because && binds tighter than ||. For example, state 3 with two arrival
                // URLs shows this tip, while empty start slots in state 3 do not.
                CommonTipDialog dialog=new CommonTipDialog(getActivity());
                dialog.setTvKnowText("确定");
                dialog.setTipText("请点击节点后方添加按钮上传相关场景或凭证照片。");
                dialog.setTvTitle("提示");
                dialog.show();
                return;
            }


            // The photos are complete here. Orders in states other than 2 and 3 pass the check and
            // match neither branch, so the press does nothing.
            if (2==orderInfo.getStateOrder())
            {
                startPics.clear();
                startPics.add(imgtransporting1);
                startPics.add(imgtransporting2);
                startPics.add(imgtransporting3);
                startTransport();

            }
            // This still sees the old state after the state-2 branch, because startTransport
            // replaces orderInfo only in its asynchronous success callback. So one press never
            // runs both branches.
            if (3==orderInfo.getStateOrder())
            {
                endPics.clear();
                endPics.add(imgarriveurl1);
                endPics.add(imgarriveurl2);
                endPics.add(imgarriveurl3);
             // The dialog asks for a quantity in the order's unit. Confirming sends the typed text
             // to arriveTransport and closes the dialog.
             dialog=new EditDialog(getActivity(), new EditDialog.OnConfirmListener() {
                    @Override
                    public void result(String etinput) {
                        arriveTransport(etinput);
                        dialog.dismiss();
                    }
                });
             dialog.setUnitText(orderInfo.getUnit());
             dialog.show();
            }
                break;
        }

    }


    /**
     * @param path
     * @description 如果图片获取成功后将图片上传服务器，然后显示到相应的位置
     */
    private void uploadImage(String path) {
        // Sends the file as multipart field "file" while showing progress. Only a successful
        // response stores the URL, so a failed upload leaves the slot as it was.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<UploadPicResultBean>>() {
        }.getType())
                .url(HttpCode.UPLOAD_IMAGE)
                .file("file", path)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<UploadPicResultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<UploadPicResultBean> response) {
                        if (response.isSuccess()) {
                            String url = response.getData().getUrl();
                            // The slot is chosen by comparing nowImageView to each image view. The
                            // URL is saved, the image is loaded from it and the delete badge
                            // appears.
                            if (nowImageView == imgArrive1) {
                                imgarriveurl1 = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgArrive1);
                                imgArrive1Delete.setVisibility(View.VISIBLE);

                            } else if (nowImageView == imgArrive2) {
                                imgarriveurl2 = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgArrive2);
                                imgArrive2Delete.setVisibility(View.VISIBLE);

                            } else if (nowImageView == imgArrive3) {
                                imgarriveurl3 = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgArrive3);
                                imgArrive3Delete.setVisibility(View.VISIBLE);

                            } else if (nowImageView == imgTransporting1) {
                                imgtransporting1 = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgTransporting1);
                                imgTransporting1Delete.setVisibility(View.VISIBLE);

                            } else if (nowImageView == imgTransporting2) {
                                imgtransporting2 = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgTransporting2);
                                imgTransporting2Delete.setVisibility(View.VISIBLE);

                            } else if (nowImageView == imgTransporting3) {
                                imgtransporting3 = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgTransporting3);
                                imgTransporting3Delete.setVisibility(View.VISIBLE);

                            }

                        }
                    }
                })
                .upload();
    }


    /**
     * 配置运单号    以便于能把当前位置发送给第三方
     */
    private void setData() {
        // These two values become the shipping note's waybill and serial numbers.
        wallNum = orderInfo.getWaybillNum();
        serNum = orderInfo.getSubdivisionNum();

        //通过高德地图获得起终点的行政区编号
        LatLonPoint point = new LatLonPoint(Double.valueOf(orderInfo.getDimensionOrigin()), Double.valueOf(orderInfo.getLongitudePlaceOrigin()));
        // Both queries use a 200 radius and share one listener, so the poi type is set to "start"
        // or "end" as a tag. The results can return in either order.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        query.setPoiType("start");
        geocoderSearch.getFromLocationAsyn(query);

        LatLonPoint point1 = new LatLonPoint(Double.valueOf(orderInfo.getDestinationDimension()), Double.valueOf(orderInfo.getLongitudeDestination()));
        RegeocodeQuery query1 = new RegeocodeQuery(point1, 200, GeocodeSearch.AMAP);
        query1.setPoiType("end");
        geocoderSearch.getFromLocationAsyn(query1);


        // State 2 layout. Only the received time is shown, the other three nodes read as not
        // clocked in, and all six photo slots show the add placeholder.
        if (2==orderInfo.getStateOrder())
        {
            tvReceivedOrderUnsign.setText(orderInfo.getOrderReceiveTime());
            tvStartTransportUnsign.setText("尚未打卡");
            tvTranportingUnsign.setText("尚未打卡");
            tvArriveUnsign.setText("尚未打卡");
            v1.setBackgroundResource(R.color.color_ff54b8a7);
            btnNext.setText("开始运输");
            rlReceivedOrder.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlStartTransport.setBackgroundResource(R.drawable.bg_circle_blue);
            v2.setBackgroundResource(R.color.color_ff54b8a7);
            rlTransporting.setBackgroundResource(R.drawable.bg_circle_blue);
            v3.setBackgroundResource(R.color.color_ff54b8a7);
            rlArrive.setBackgroundResource(R.drawable.bg_circle_blue);

            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting1);
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting2);
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting3);

            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive1);
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive2);
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive3);

        }

        // State 3 layout, entered for an order already in transit, for example when the screen is
        // reopened mid-trip.
        if (3==orderInfo.getStateOrder())
        {

            // Sticky order events can arrive repeatedly, for example on each re-registration. The
            // flag keeps the 10-second upload from being scheduled more than once by this path. It
            // is set again when an arrival ends the upload, so a later state-3 order schedules it.
            if (isFirstData) {
                // Each tick uploads the current fix, provided a non-zero position has been
                // received.
                rxTimer.interval(10000L, new RxTimer.RxAction() {
                    @Override
                    public void action(long number) {
                        if (latitude != 0 && longitude != 0) {
                            uploadLocation();

                        }
                    }
                }, "start");
                isFirstData = false;
            }

            // Start photos already stored on the server are shown by index 0 to 2, so a non-empty
            // list is expected to hold at least three entries. The start URL fields are not filled
            // from them; state 3 checks only arrival URLs.
            if (orderInfo.getKsPicture().size()>0)
            {
                GlideUtils.loadNetPic(getActivity(), orderInfo.getKsPicture().get(0), imgTransporting1);
                GlideUtils.loadNetPic(getActivity(), orderInfo.getKsPicture().get(1), imgTransporting2);
                GlideUtils.loadNetPic(getActivity(), orderInfo.getKsPicture().get(2), imgTransporting3);

            }else
            {
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting1);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting2);
                GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting3);
            }





            // The start and in-transit nodes both show the transport start time.
            tvReceivedOrderUnsign.setText(orderInfo.getOrderReceiveTime());
            tvStartTransportUnsign.setText(orderInfo.getBeganTransportTime());
            tvTranportingUnsign.setText(orderInfo.getBeganTransportTime());
            tvArriveUnsign.setText("尚未打卡");
            v1.setBackgroundResource(R.color.color_ebebeb);
            btnNext.setText("到达目的地");
            rlReceivedOrder.setBackgroundResource(R.drawable.bg_circle_lightblue);
            rlStartTransport.setBackgroundResource(R.drawable.bg_circle_lightblue);

            v2.setBackgroundResource(R.color.color_ebebeb);
            rlTransporting.setBackgroundResource(R.drawable.bg_circle_lightblue);

            v3.setBackgroundResource(R.color.color_ff54b8a7);
            rlArrive.setBackgroundResource(R.drawable.bg_circle_blue);
        }
    }


    /**
     * 上传当前位置10秒一次
     */
    private void uploadLocation() {
        // Fire-and-forget location report without a progress dialog, called only from the timer.
        // The response body is ignored.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.UPLOAD_LOCATION)
                .body(getLocationParamBean())
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                    }
                })
                .postrequest();
    }

    /**
     * The driver code comes from AppData, and the name and waybill come from the current order.
     * Coordinates are sent as decimal strings, e.g. 30.25 becomes "30.25", with latitude placed in
     * the dimensionality field.
     */
    private UploadLocationParamBean getLocationParamBean() {

        UploadLocationParamBean bean = new UploadLocationParamBean();
        bean.setDriverCode(AppData.getDriverNum());
        bean.setDriverName(orderInfo.getDriverName());
        bean.setWayBillNum(orderInfo.getWaybillNum());

        bean.setLongitude(String.valueOf(longitude));
        bean.setDimensionality(String.valueOf(latitude));
        return bean;
    }

    /**
     * 开始运输   回报数据
     */
    private void startTransport() {
        // Reports the start with the order id and the three start photos. On success, it switches
        // the fragment into the in-transit state without waiting for a new order event.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<OrderListBean.RecordsBean>>() {
        }.getType())
                .url(HttpCode.START_TRANSPORT)
                .showProgress(getActivity())
                .body(getStartParamBean())
                .onSuccess(new OnSuccessListener<LHResponse<OrderListBean.RecordsBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderListBean.RecordsBean> response) {
                        if (response.isSuccess()) {

                            // The returned order replaces the local one, so later clicks see state
                            // 3. The broadcast lets other subscribers reload their order data.
                            orderInfo = response.getData();
                            EventBus.getDefault().post("refreshOrderInfo");
                            // The shipping note holds whatever district codes reverse geocoding
                            // has stored by now.
                            LocationOpenApi.start(getActivity(), getShippingNoteInfos(), new OnResultListener() {
                                @Override
                                public void onSuccess() {

                                }


                                @Override
                                public void onFailure(String s, String s1) {

                                }
                            });

                            // This timer is scheduled directly and does not consult isFirstData.
                            rxTimer.interval(10000L, new RxTimer.RxAction() {
                                @Override
                                public void action(long number) {
                                    if (latitude != 0 && longitude != 0) {
                                        uploadLocation();

                                    }

                                }
                            }, "start");

                            // Applies the same node layout setData uses for state 3.
                            tvReceivedOrderUnsign.setText(orderInfo.getOrderReceiveTime());
                            tvStartTransportUnsign.setText(orderInfo.getBeganTransportTime());
                            tvTranportingUnsign.setText(orderInfo.getBeganTransportTime());
                            tvArriveUnsign.setText("尚未打卡");
                            v1.setBackgroundResource(R.color.color_ebebeb);
                            btnNext.setText("到达目的地");
                            rlReceivedOrder.setBackgroundResource(R.drawable.bg_circle_lightblue);
                            rlStartTransport.setBackgroundResource(R.drawable.bg_circle_lightblue);

                            v2.setBackgroundResource(R.color.color_ebebeb);
                            rlTransporting.setBackgroundResource(R.drawable.bg_circle_lightblue);

                            v3.setBackgroundResource(R.color.color_ff54b8a7);
                            rlArrive.setBackgroundResource(R.drawable.bg_circle_blue);

                            // After the start is sent, the start slots keep their photos but lose
                            // their delete badges.
                            imgTransporting1Delete.setVisibility(View.GONE);
                            imgTransporting2Delete.setVisibility(View.GONE);
                            imgTransporting3Delete.setVisibility(View.GONE);


                        }
                    }
                })
                .postrequest();
    }


    /**
     * @description 到达目的地 结束运输 
     * @param unit
     */
    private void arriveTransport(String unit) {
        // Reports the arrival with the order id, the three arrival photos and the quantity text
        // from the dialog. On success, it ends tracking and empties every slot.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<OrderListBean.RecordsBean>>() {
        }.getType())
                .url(HttpCode.ARRIVE_TRANSPORT)
                .showProgress(getActivity())
                .body(getArriveParamBean(unit))
                .onSuccess(new OnSuccessListener<LHResponse<OrderListBean.RecordsBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderListBean.RecordsBean> response) {
                        if (response.isSuccess()) {

                            // The reply replaces the local order, and the broadcast asks other
                            // subscribers to reload.
                            orderInfo = response.getData();
                            EventBus.getDefault().post("refreshOrderInfo");
                            // Stops third-party tracking with a note built from the same waybill,
                            // serial number and district codes used to start it.
                            LocationOpenApi.stop(getActivity(), getShippingNoteInfos(), new OnResultListener() {
                                @Override
                                public void onSuccess() {

                                }


                                @Override
                                public void onFailure(String s, String s1) {

                                }
                            });

                            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting1);
                            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting2);
                            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgTransporting3);

                            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive1);
                            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive2);
                            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_add_pic, imgArrive3);

                            // Stops the 10-second upload. Resetting the flag lets a later state-3
                            // order from setData schedule it again.
                            rxTimer.cancel("start");
                            isFirstData = true;
                            imgArrive1Delete.setVisibility(View.GONE);
                            imgArrive2Delete.setVisibility(View.GONE);
                            imgArrive3Delete.setVisibility(View.GONE);

                            imgTransporting1Delete.setVisibility(View.GONE);
                            imgTransporting2Delete.setVisibility(View.GONE);
                            imgTransporting3Delete.setVisibility(View.GONE);

                            // Clearing the six URLs makes the next order start with all slots
                            // empty and the button guard active again.
                            imgtransporting1 = "";
                            imgtransporting2 = "";
                            imgtransporting3 = "";

                            imgarriveurl1 = "";
                            imgarriveurl2 = "";
                            imgarriveurl3 = "";

                        }
                    }
                })
                .postrequest();
    }


    /**
     * The id is sent as a string, with the start URLs in slot order as captured on the button
     * press.
     */
    private StartTransportParamBean getStartParamBean() {
        StartTransportParamBean bean = new StartTransportParamBean();
        bean.setId(String.valueOf(orderInfo.getId()));
        bean.setKsPicture(startPics);
        return bean;
    }

    /**
     * The unit number is the dialog text unchanged. No parsing or validation happens here.
     */
    private ArriveTransportParamBean getArriveParamBean(String unit) {
        ArriveTransportParamBean bean = new ArriveTransportParamBean();
        bean.setId(String.valueOf(orderInfo.getId()));
        bean.setDdPicture(endPics);
        bean.setUnitNumber(unit);
        return bean;
    }

    /**
     * Error code 0 is treated as a valid fix and stored. Any other code shows a toast and logs the
     * detail while the last good coordinates stay in place.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
            } else {
                String errText = "定位失败(Err：" + aMapLocation.getErrorCode() + "):" + "建议重启定位并重启应用";
                showToasty(errText);
                Log.e("AmapErr", errText + aMapLocation.getLocationDetail());
            }
        }
    }

    /**
     * The periodic upload is cancelled and the location client released before unregistering. Any
     * later sticky event then no longer reaches this fragment.
     */
    @Override
    public void onDestroy() {
        // After destroyLocation nulls the client, the null checks in onStart and onStop skip it.
        super.onDestroy();
        if (rxTimer != null) {
            rxTimer.cancel("start");
        }
        destroyLocation();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stored URLs are cleared with the view, so they never refer to slots that have been
        // torn down. The timer and location client live on until onDestroy.
        imgtransporting1 = "";
        imgtransporting2 = "";
        imgtransporting3 = "";

        imgarriveurl1 = "";
        imgarriveurl2 = "";
        imgarriveurl3 = "";
        // A view that still has a parent cannot be added again. Detaching the cached content view
        // lets the next onCreateView reuse it.
        if (mContentView!=null && mContentView.getParent()!=null){
            ((ViewGroup)mContentView.getParent()).removeView(mContentView);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Location stopped in onStop starts again, so the timer uploads a current position.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationClient != null) {
            // Only fixes stop while the fragment is not visible. The timer keeps running and
            // uploads the last known position.
            locationClient.stopLocation();
        }
    }

    /**
     * Releases the client and clears both references, so a later call or lifecycle callback does
     * nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * AMapLocationClient在此实例化，销毁时一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationClientOption = null;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only result code 1000 is handled. With any other code, both district codes keep their
        // previous values.
        if (rCode == 1000) {
            // The tag set in setData tells which district code this result fills.
            if ("start".equals(regeocodeResult.getRegeocodeQuery().getPoiType())) {
                startCode = regeocodeResult.getRegeocodeAddress().getAdCode();

            }
            if ("end".equals(regeocodeResult.getRegeocodeQuery().getPoiType())) {
                endCode = regeocodeResult.getRegeocodeAddress().getAdCode();

            }

            // Each result runs this check, so tracking starts on whichever result completes the
            // pair. For example, if "start" returns first while endCode is null, nothing happens
            // until "end" arrives. A failure shows the error code and message.
            if (3==orderInfo.getStateOrder()) {
                if (!TextUtils.isEmpty(endCode) && !TextUtils.isEmpty(startCode)) {
                    //注册
                    LocationOpenApi.start(getActivity(), getShippingNoteInfos(), new OnResultListener() {

                        @Override
                        public void onSuccess() {

                        }


                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            showToasty(errorCode + ":" + errorMsg);
                        }
                    });
                }
            }
        }
    }

    /**
     * This class never issues forward geocoding queries, so this callback has nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Builds a new one-element array on each call from the current waybill, serial number and
     * district codes. Any of these can be null if setData or geocoding has not finished.
     */
    private ShippingNoteInfo[] getShippingNoteInfos() {
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
        ShippingNoteInfo bean = new ShippingNoteInfo();
        bean.setShippingNoteNumber(wallNum);          //运单编号
        bean.setSerialNumber(serNum);             //分单号
        bean.setStartCountrySubdivisionCode(startCode);  // 起点行政区编号
        bean.setEndCountrySubdivisionCode(endCode);    // 终点行政区编号

        shippingNoteInfos[0] = bean;
        return shippingNoteInfos;
    }
}
