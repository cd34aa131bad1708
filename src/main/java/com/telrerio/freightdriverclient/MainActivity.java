/*
 * Hosts three bottom tabs (home, source, mine) in fl_container. Tab clicks and two EventBus
 * strings call switchFragment, which hides the current fragment and shows or adds the target, and
 * switchIcon, which restyles the three tab buttons to match. initView registers with EventBus,
 * requests permissions, checks notification permission, removes fragments restored after
 * recreation, creates the three fragments, adds the starting one and starts the AMap location
 * client. Each successful fix overwrites the public static latitude, longitude, provinceName and
 * cityName fields. Location stops in onStop, restarts in onRestart, and is released together with
 * the EventBus registration in onDestroy.
 */
package com.telrerio.freightdriverclient;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.ALog;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.listener.OnResultListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.rxnet.Configure;
import com.telrerio.freightdriverclient.ui.home.HomeFragmentNew;
import com.telrerio.freightdriverclient.ui.mine.MineFragment;
import com.telrerio.freightdriverclient.ui.source.SourceFragment;
import com.telrerio.freightdriverclient.utils.AppUtils;
import com.telrerio.freightdriverclient.utils.NotificationPermissionUtils;
import com.telrerio.freightdriverclient.utils.map.AmapLocationAndMarkUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements AMapLocationListener {
    // 定位
    private AMapLocationClient locationClient;
    /**
     * Holds the options returned when location starts. destroyLocation clears it together with the
     * client.
     */
    private AMapLocationClientOption locationClientOption;
    /**
     * These static fields hold the last successful fix and outlive this activity instance. Until
     * the first fix with error code 0 arrives, the coordinates stay 0.0 and the names stay null. A
     * later failed fix leaves the previous values in place.
     */
    public static double latitude;
    public static double longitude;
    public static String provinceName;
    public static String cityName;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.img_source)
    ImageView imgSource;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private HomeFragmentNew homeFragmentNew;//首页
    private SourceFragment sourceFragment;//货源
    private MineFragment mineFragment;//我的
    /**
     * Must always be the fragment that is visible in fl_container, because switchFragment hides
     * it. setDefaultFragment sets it before any switch can run.
     */
    private Fragment currentFragment;//当前显示的fragment

    //接单成功或已有订单时切回首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        // Also guards against null, since a switch on a null String throws a NullPointerException.
        if (!TextUtils.isEmpty(str)) {
            switch (str) {
                case "receiveOrderSuccess":
                case "hasOrder":
                    switchFragment(homeFragmentNew);
                    switchIcon(0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed and handed to AppUtils.exitApp along with 2000, so back
        // never pops a fragment or finishes this activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //如果keycode为返回键的值，就退出app
            AppUtils.exitApp(2000, this);
            return true;  //此处的true代表back键被我们处理了，事件终止，不会再被传递。
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    private boolean isMine;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Defaults to false when the launching intent has no "isMine" extra. This value decides
        // which tab setDefaultFragment shows first.
        isMine = getIntent().getBooleanExtra("isMine", false);
        initPermission();
        // 检测通知权限
        if (!NotificationPermissionUtils.isNotificationEnabled(this)) {
            NotificationPermissionUtils.showSettingDialog(this);
        }
        // 重建时系统恢复的旧fragment先移除，以免与下面新建的重叠
        if (savedInstanceState != null) {
            // commitNow applies the removal synchronously, so the add in setDefaultFragment starts
            // from an empty container. A plain commit would only be queued. Only fragments whose
            // container id is fl_container are removed.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_container) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNow();
        }
        // Order matters here: the fragments must exist before setDefaultFragment adds one and
        // assigns currentFragment.
        initFragment();
        setDefaultFragment();
        locationSdkInit();
        // The client is stopped in onStop, started again in onRestart and released in destroyLocation.
        locationClient = new AMapLocationClient(this);
        // The client is created and started whatever the outcome of the permission request started
        // earlier. This activity is passed in and implements AMapLocationListener through
        // onLocationChanged.
        locationClientOption = AmapLocationAndMarkUtils.startLocation(locationClient, this, true);
    }

    /**
     * 定位SDK初始化
     */
    private void locationSdkInit() {
        // Initialises the separate LocationOpenApi SDK with values from Configure. Success does
        // nothing, while failure shows the error code and message in a toast.
        LocationOpenApi.init(this, Configure.LOCATION_APPID, Configure.LOCATION_APPSECURITY,
                Configure.LOCATION_ENTERPRISESENDERCODE, Configure.LOCATION_ENVIRONMENT, new OnResultListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        showToasty("errorCode:" + errorCode + "errorMsg:" + errorMsg);
                    }
                });

    }

    @OnClick({R.id.rl_home, R.id.rl_mine, R.id.rl_source})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two refresh strings are posted on every home tap, even when home is already
            // shown. In that case switchFragment does nothing, but the events still go out.
            case R.id.rl_home:
                switchFragment(homeFragmentNew);
                switchIcon(0);
                // 刷新订单详情
                EventBus.getDefault().post("refreshOrderInfo");
                //刷新货源列表
                EventBus.getDefault().post("refreshOrderList");
                break;
            case R.id.rl_source:
                switchFragment(sourceFragment);
                switchIcon(1);
                break;
            case R.id.rl_mine:
                switchFragment(mineFragment);
                switchIcon(2);
                break;
            default:
                break;
        }
    }

    /**
     * 切换之前先把所有的对象创建出来，复用
     */
    private void initFragment() {
        // All three are created up front, but only the starting one is added here. The others are
        // added the first time switchFragment targets them.
        homeFragmentNew = HomeFragmentNew.getInstance();
        sourceFragment = SourceFragment.getInstance();
        mineFragment = MineFragment.getInstance();
    }

    /**
     * 默认显示homeFragmentNew，isMine时显示mineFragment
     */
    private void setDefaultFragment() {
        if (isMine) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // currentFragment is assigned immediately, even though commit applies the add later in
            // a queued transaction.
            fragmentManager.beginTransaction().add(R.id.fl_container, mineFragment).commit();
            currentFragment = mineFragment;
            switchIcon(2);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.fl_container, homeFragmentNew).commit();
            currentFragment = homeFragmentNew;
            switchIcon(0);
        }

    }

    /**
     * 切换底部图标
     */
    private void switchIcon(int position) {
        // Each case gives one tab color_ff54b8a7, bold text and its selected icon, and gives the
        // other two color_999999, normal weight and unselected icons. Position 0 is home, 1 is
        // source and 2 is mine; any other value changes nothing. Every caller pairs this with a
        // fragment change so the highlight matches the visible fragment.
        switch (position) {
            case 0:
                tvHome.setTextColor(getResources().getColor(R.color.color_ff54b8a7));
                tvHome.getPaint().setFakeBoldText(true);
                imgHome.setBackgroundResource(R.drawable.icon_home_selected);

                tvSource.setTextColor(getResources().getColor(R.color.color_999999));
                tvSource.getPaint().setFakeBoldText(false);
                imgSource.setBackgroundResource(R.drawable.icon_car_unselect);

                tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.getPaint().setFakeBoldText(false);
                imgMine.setBackgroundResource(R.drawable.icon_mine_unselect);
                break;
            case 1:
                tvHome.setTextColor(getResources().getColor(R.color.color_999999));
                imgHome.setBackgroundResource(R.drawable.icon_home_unselect);
                tvHome.getPaint().setFakeBoldText(false);

                tvSource.setTextColor(getResources().getColor(R.color.color_ff54b8a7));
                imgSource.setBackgroundResource(R.drawable.icon_car_selected);
                tvSource.getPaint().setFakeBoldText(true);

                tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.getPaint().setFakeBoldText(false);
                imgMine.setBackgroundResource(R.drawable.icon_mine_unselect);
                break;
            case 2:
                tvHome.setTextColor(getResources().getColor(R.color.color_999999));
                tvHome.getPaint().setFakeBoldText(false);
                imgHome.setBackgroundResource(R.drawable.icon_home_unselect);

                tvSource.setTextColor(getResources().getColor(R.color.color_999999));
                imgSource.setBackgroundResource(R.drawable.icon_car_unselect);
                tvSource.getPaint().setFakeBoldText(false);

                tvMine.setTextColor(getResources().getColor(R.color.color_ff54b8a7));
                imgMine.setBackgroundResource(R.drawable.icon_mine_selected);
                tvMine.getPaint().setFakeBoldText(true);
                break;
            default:
                break;
        }
    }

    /**
     * @param targetFragment 要切换的fragment
     */
    private void switchFragment(Fragment targetFragment) {
        // Switching to the fragment already shown does nothing. Otherwise the current fragment is
        // hidden rather than removed, so each tab keeps its views and state. Example: with home
        // shown, the first tap on mine hides home and adds mine; tapping home afterwards hides
        // mine and shows the existing home.
        if (currentFragment != targetFragment) {
            if (targetFragment.isAdded()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // commitAllowingStateLoss lets a switch triggered by an event after
                // onSaveInstanceState go through instead of throwing. If the activity is then
                // recreated, that change may be lost.
                fragmentManager.beginTransaction().hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().hide(currentFragment).add(R.id.fl_container, targetFragment).commitAllowingStateLoss();
            }
            // Updated after the transaction is committed, so the next call hides the fragment that
            // was just shown.
            currentFragment = targetFragment;
            Log.e(TAG, "switchFragment: " + currentFragment);
        }
    }

    /**
     * 动态申请权限
     */
    private void initPermission() {
        // Location, storage, camera, contacts and phone state are all asked for in a single
        // request (background location only where it can be granted with them).
        final String[] permissions = AppUtils.askableTogether(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE,
        });
        // The first callback handles denial: it logs the denied list, and if any requested
        // permission is permanently denied it opens the settings dialog listing the whole array.
        // The second callback only logs the granted permissions.
        requestPermission(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                ALog.e("权限被拒绝.....", data);
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                    AppUtils.showSettingDialog(MainActivity.this, Arrays.asList(permissions));
                }
            }
        }, new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                ALog.e("权限已同意.....", data);
            }
        }, permissions);
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when returning from the stopped state, never on first creation, so
        // it does not start the client that initView already started.
        super.onRestart();
        // 回到主页面时重新定位
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationClient != null) {
            // Pairs with onRestart. The client stays allocated until destroyLocation releases it.
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the single registration in initView, so EventBus keeps no
        // reference to a destroyed instance.
        destroyLocation();
        // 解绑事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check makes repeated calls harmless. Nulling the fields makes the checks in
        // onStop and onRestart skip a released client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationClientOption = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a non-null result with error code 0 updates the static fields. Any other result
        // leaves the last good values in place.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            MainActivity.cityName = aMapLocation.getCity();
            MainActivity.provinceName = aMapLocation.getProvince();
            MainActivity.latitude = aMapLocation.getLatitude();
            MainActivity.longitude = aMapLocation.getLongitude();
        }
    }
}
