/*
 * Hosts the withdrawal screen as five tabs in a ViewPager linked to a SlidingTabLayout. The first
 * tab is an UnWithdrawablFragment given the withdrawable amount, and the other four are
 * WithDrawablingFragments for indexes 1 to 4. The activity registers on the default EventBus in
 * initView and unregisters in onDestroy; a "withSuccess" message switches to tab 1.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawablActivity extends BaseActivity {
    @BindView(R.id.slTab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The title order must match the fragment order: getCount uses this array's length and getItem
     * indexes fragments, so both need five entries.
     */
    private String[] mTitles = {"未提现", "提现中", "待付款", "已驳回", "已付款"};
    private List<Fragment> fragments = new ArrayList<>();
    private double withdrawabl;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawabl;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The amount defaults to 0.0 when the intent carries no "withdrawabl" extra.
        withdrawabl = getIntent().getDoubleExtra("withdrawabl", 0.00);
        getTopBar().title("提现").leftOnClickListener(v -> finish()).showTopBar();
        initFragment();
        setAdapter();

    }

    private void initFragment() {
        // The amount is rounded to two decimals by formatting and parsing it back, for example
        // 3.14159 becomes "3.14" and then 3.14. Locale.ROOT keeps the decimal separator a dot so
        // that Double.valueOf can parse it.
        fragments.add(UnWithdrawablFragment.getInstance(0,Double.valueOf(String.format(Locale.ROOT, "%.2f",withdrawabl))));
        fragments.add(WithDrawablingFragment.getInstance(1));
        fragments.add(WithDrawablingFragment.getInstance(2));
        fragments.add(WithDrawablingFragment.getInstance(3));
        fragments.add(WithDrawablingFragment.getInstance(4));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提现成功后，切换到{@link WithdrawablActivity}提现页  -> 提现中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Null or empty messages are ignored, and any other string matches no case.
        if (TextUtils.isEmpty(message)) return;
        switch (message) {
            case "withSuccess":
                viewpager.setCurrentItem(1);
                tab.setCurrentTab(1);
                // Posts "withdrawabling" to other subscribers; this activity receives it too, but
                // no case matches it.
                EventBus.getDefault().post("withdrawabling");
                break;
        }
    }

    private void setAdapter() {
        MyTabFragmentPageAdapter fragmentPageAdapter = new MyTabFragmentPageAdapter(getSupportFragmentManager());
        //设置适配器
        viewpager.setAdapter(fragmentPageAdapter);
        // Keeps one page on each side of the current tab alive.
        viewpager.setOffscreenPageLimit(1);

        tab.setViewPager(viewpager, mTitles);
    }

    public class MyTabFragmentPageAdapter extends FragmentPagerAdapter {

        public MyTabFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initFragment rather than creating new ones.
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
