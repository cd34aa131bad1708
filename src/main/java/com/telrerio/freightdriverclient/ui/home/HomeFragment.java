/*
 * Home page showing the city from AMap location and two tab pages in a non-swipeable pager. The
 * location client is created in initView, started in onStart, stopped in onStop or once a fix
 * gives both province and city, and destroyed in onDestroy. Each successful fix is also written to
 * the static latitude and longitude fields. String events from EventBus send the user back to the
 * first tab and post "refreshOrderInfo" for the child pages.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.utils.map.AmapLocationAndMarkUtils;
import com.telrerio.freightdriverclient.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页页面
 * 实现高德定位、两个子Fragment、切换等
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;


    /**
     * Its length is the adapter's page count, so it must match the number of fragments added in
     * initFragment.
     */
    private String[] mTitles = {"在途管理", "我的订单"};

    /**
     * Child pages in tab order; filled once by initFragment before the adapter reads it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private AMapLocationClientOption locationClientOption;
    /**
     * Static, so the last good fix is shared across instances; both stay 0 until a fix with error
     * code 0 arrives.
     */
    public static double latitude = 0;//纬度
    public static double longitude = 0;//经度

    /**
     * Set to null by destroyLocation, which is why onStart and onStop null-check it.
     */
    private AMapLocationClient locationClient = null;

    /* *
     * homeFragment实例
     **/
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        locationClient = new AMapLocationClient(getActivity());
        // The fragment itself is the listener; the returned option is only held until
        // destroyLocation clears it.
        locationClientOption = AmapLocationAndMarkUtils.startLocation(locationClient, this, false);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before setAdapter, because getItem reads from the fragments list.
        initFragment();
        setAdapter();
    }

    @Override
    protected void initListener() {

    }

    /* *
     * 生命周期
     **/
    @Override
    public void onStart() {
        super.onStart();
        // 回到页面时重新定位
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updates while the page is not visible; onStart starts them again. The client
        // itself is released only in onDestroy.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept content view from its old parent so it can be added again later;
        // Android will not add a view that still has a parent.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    /* *
     * 销毁定位
     **/
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Clearing the field makes later onStart and onStop calls skip the released client.
            locationClient = null;
            locationClientOption = null;
        }
    }

    /**
     * 定位监听结果
     *
     * @param location
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 is success; any other code shows a toast, logs the detail and leaves
            // the stored coordinates as they were.
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Coordinates are stored on every good fix, but updates stop only when both
                // province and city are non-empty, e.g. a fix missing the city keeps locating.
                if (!TextUtils.isEmpty(location.getProvince()) && !TextUtils.isEmpty(location.getCity())) {
                    tvLocationCity.setText(location.getProvince() + "." + location.getCity());
                    locationClient.stopLocation();
                }
            } else {
                String errText = "定位失败" + "(Err：" + location.getErrorCode() + "):" + "建议重启定位并重启应用";
                showToasty(errText);
                Log.e("AmapErr", errText + location.getLocationDetail());
            }
        }
    }

    /**
     * Delivered on the main thread, so the pager and tab strip can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            // Both events select tab 0 in the pager and the strip and then post
            // "refreshOrderInfo"; any other string is ignored.
            switch (event) {
                case "receiveOrderSuccess":
                case "hasOrder":
                    viewpager.setCurrentItem(0);
                    slTab.setCurrentTab(0);
                    EventBus.getDefault().post("refreshOrderInfo");
                    break;
            }
        }
    }

    private void initFragment() {
        fragments.add(TransitManagementFragment.getInstance(0));
        fragments.add(MyOrderFragment.getInstance(1));
    }

    private void setAdapter() {
        MyTabFragmentPageAdapter adapter = new MyTabFragmentPageAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both pages alive.
        viewpager.setOffscreenPageLimit(1);
        //设置ViewPage是否可以滑动
        viewpager.setScroll(false);
        // Called after the adapter is set, because the tab strip reads the pages from the pager.
        slTab.setViewPager(viewpager, mTitles);
    }

    /**
     * Position 0 and 1 map to the two fragments from initFragment, while the count and titles come
     * from mTitles.
     */
    public class MyTabFragmentPageAdapter extends FragmentPagerAdapter {

        public MyTabFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


}
