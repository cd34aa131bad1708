/*
 * Shows an order's details as four fixed tabs, each a fragment created for the order number from
 * the "num" extra. initView registers on the default EventBus, sets up the top bar, builds the
 * fragments and then attaches the pager adapter. The fragment list must be built before the
 * adapter is attached and must follow mTitles order. A posted String "evaluateSuccess" switches to
 * the evaluation tab, and onDestroy undoes the registration.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    /**
     * getCount and getPageTitle read this array, so the fragment list needs the same entries in
     * the same order.
     */
    private String[] mTitles = new String[]{"订单信息", "运输信息", "轨迹信息", "评价信息"};
    private List<Fragment> fragments = new ArrayList<>();
    private String num;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        num = getIntent().getStringExtra("num");
        EventBus.getDefault().register(this);
        getTopBar().title("订单详情")
                .leftOnClickListener(view -> finish())
                .showTopBar();
        initFragment();
        setAdapter();
    }

    private void initFragment() {
        fragments.add(OrderInfoFragment.getInstance(num));
        fragments.add(TransportInfoFragment.getInstance(num));
        fragments.add(TrailInfoFragment.getInstance(num));
        fragments.add(EvaluateInfoFragment.getInstance(num));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on the main thread for every String posted to the default EventBus. Null, empty and
     * unmatched strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String data) {
        if (!TextUtils.isEmpty(data)) {
            switch (data) {
                case "evaluateSuccess":
                    // Index 3 is the fourth entry in both mTitles and fragments, the evaluation
                    // tab.
                    viewpager.setCurrentItem(3);
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setAdapter() {
        MyTabFragmentPageAdapter myTabFragmentPageAdapter = new MyTabFragmentPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myTabFragmentPageAdapter);
        // Keeps one neighbouring page on each side in memory, so the other tab fragments can be
        // dropped and rebuilt through getItem.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setScroll(false);
        // Ties the tab strip to the pager with the title array, so tab labels follow mTitles
        // order.
        slTab.setViewPager(viewpager, mTitles);
    }

    /**
     * Serves fragments from the activity's list by position. Because the count is mTitles.length,
     * the list must hold at least four entries, or getItem goes out of bounds.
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
