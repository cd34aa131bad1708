/*
 * Runs as a foreground service that keeps AMap continuous positioning running and posts the latest
 * fix to the server on a timer. Each upload is tagged with the waybill number and driver name
 * passed in the start intent. onCreate puts the service in the foreground, and onStartCommand
 * reads the extras, sets up or reuses the location client and starts the periodic upload. The
 * location listener and the timer share the latitude and longitude fields: the listener overwrites
 * them on every successful fix, and each tick sends whatever values they hold. onDestroy stops the
 * timer before tearing the client down.
 */
package com.telrerio.freightdriverclient.ui.home.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.bean.param.UploadLocationParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.RxTimer;
import com.telrerio.freightdriverclient.utils.ServiceUtils;

/*
 *用于开启 前台服务,获取定位，上传后台
 *
 */
public class LocationService extends Service {
    public final String TAG = "LocationService";
    /**
     * Set in onStartCommand and used by the listener for its failure toast, so it stays null until
     * the first start command arrives.
     */
    private Context context;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Both coordinates stay 0.0 until the first successful fix, and the timer relies on that to
     * hold back uploads.
     */
    public double latitude;//纬度
    public double longitude;//经度
    private RxTimer rxTimer;//定时器，10秒上传一次司机位置
    private String orderNum;//订单编号
    private String driverName;//司机名字
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        //Android 8及以上前台通知需要渠道和图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is TAG, the same id the builder below uses; on Android 8 and above a
            // notification posted to a channel that was never created is not shown.
            manager.createNotificationChannel(new NotificationChannel(TAG, "位置上报", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, TAG)
                .setSmallIcon(R.drawable.icon_logo)
                .build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        // startForeground with id 1 must run soon after the service is started as a foreground
        // service, so it happens here rather than after the intent is read.
        startForeground(1,notification);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        context = this;
        orderNum = intent.getStringExtra("orderNum");//运单编号
        driverName = intent.getStringExtra("driverName");//司机名字
        //检测是否开启了gps定位
        boolean openGPS = ServiceUtils.isOPen(context);
        if(!openGPS){//没开启
            ServiceUtils.openGPS(context);
        }
        initLocation();
        // initLocation runs on every start command, so a repeated start re-applies the options and
        // listener to the same client before startLocation.
        locationClient.startLocation();
        //定时10秒上传司机位置，再次启动时替换旧的定时器
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        rxTimer.interval(10 * 1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // A tick before the first fix finds both values at 0.0 and sends nothing; a fix
                // with exactly 0 in either coordinate is also skipped.
                if (longitude != 0 && latitude != 0){
                    uploadLocation();
                }
            }
        },"");
        // 被系统杀死后重启时重新传入原来的intent（运单编号、司机名字）
        return START_REDELIVER_INTENT;
    }
    @Override
    public void onDestroy() {
        // The timer is cancelled first so that no tick can upload after the client below is
        // destroyed.
        if (null != rxTimer) {
            rxTimer.cancel("");
        }
        if (null != locationClient) {
            locationClient.stopLocation();
            destroyLocation();
        }
        super.onDestroy();
    }
    private void initLocation() {
        if (null == locationClient) {
            // Created only once and with the application context, so later starts reuse the same
            // client.
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        //设置定位参数
        initLocationOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }
    /**
     * 默认的定位参数
     */
    private void initLocationOption() {
        // destroyLocation sets the option to null, so this rebuilds it if the client is set up
        // again afterwards.
        if (null == locationOption) {
            locationOption = new AMapLocationClientOption();
        }
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不使用缓存定位
        locationOption.setLocationCacheEnable(false);
        //不使用GPS优先
        locationOption.setGpsFirst(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2500L);
        //可选，设置是否返回逆地理地址信息。默认是true
        locationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(false);
        //可选，设置是否等待设备wifi刷新，默认为false.
        //如果设置为true,会自动变为单次定位，持续定位时不要使用
        locationOption.setOnceLocationLatest(false);
    }
    /**
     * 销毁定位context
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Both references are cleared so that a later initLocation creates a fresh client and
            // option.
            locationClient = null;
            locationOption = null;
        }
    }
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation curLocation) {
            // An error code of 0 means success; on failure the previous coordinates are kept, so
            // uploads continue with the last good position.
            if (null != curLocation && curLocation.getErrorCode() == 0) {
                //得到了高德经纬度值
                latitude = curLocation.getLatitude();
                longitude = curLocation.getLongitude();

            } else if (null != curLocation) {
                String errText = "定位失败(Err："+curLocation.getErrorCode()+"):" + "建议重启定位并重启应用";
                Toast.makeText(context, errText, Toast.LENGTH_LONG).show();
                Log.e("AmapErr", errText + curLocation.getLocationDetail());
            }
        }
    };
    /**
     * 判断两次位置的距离是否超过2米，第一次位置为空时返回true
     *
     */
    private boolean IsDistanceMoreOneMile(LatLng oldPoint, LatLng nowPoint) {
        if (oldPoint == null) {
            Log.i(TAG, "第一次为空");
            //第一次进入
            return true;
        } else {
            // The distance is in meters and the test is strict: 2.0 m returns false, while 2.1 m
            // returns true.
            float distance = AMapUtils.calculateLineDistance(oldPoint, nowPoint);
            Log.i(TAG, "两次的间隔为：" + distance);
            if (distance > 2) {
                return true;
            } else {
                return false;
            }
        }
    }
    //上传司机位置
    private void uploadLocation() {
        // The empty success callback means the server reply is not examined; each tick simply
        // posts again ten seconds later.
        HttpUtil.post("", new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.UPLOAD_LOCATION)
                .body(getLocationParamBean())
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                    }
                }).postrequest();
    }
    private UploadLocationParamBean getLocationParamBean() {
        UploadLocationParamBean bean = new UploadLocationParamBean();
        // The driver code comes from AppData, where LoginActivity stores it after login, while the
        // name and waybill number come from the start intent.
        bean.setDriverCode(AppData.getDriverNum());
        bean.setDriverName(driverName);
        bean.setWayBillNum(orderNum);//订单编号
        bean.setLongitude(String.valueOf(longitude));
        // Latitude is sent in the dimensionality field; String.valueOf turns 30.25 into "30.25".
        bean.setDimensionality(String.valueOf(latitude));
        return bean;
    }
}
