/*
 * Home page that shows one of four order lists in a single FrameLayout, switching them by hiding
 * and showing child fragments. All four OrderFragment instances are created up front, but only the
 * first is added at start; the rest are added the first time their tab is clicked. Each tab click
 * both swaps the fragment through switchFragment and restyles the four tab labels through
 * switchIcon. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页页面
 * 四个订单列表子Fragment的切换
 */
public class HomeFragmentNew extends BaseFragment {


    @BindView(R.id.tv_preservice)
    TextView tvPreservice;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.fl_orderlist)
    FrameLayout flOrderlist;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.tvReceiveOrder)
    TextView tvReceiveOrder;
    /**
     * The fragment now showing in fl_orderlist; switchFragment hides it before showing another, so
     * it must always point to an added fragment.
     */
    private Fragment currentFragment;
    /**
     * The getInstance arguments run from 1 to 4, while switchIcon positions run one lower, e.g.
     * orderFragment3 pairs with position 2.
     */
    private OrderFragment orderFragment1;
    private OrderFragment orderFragment2;
    private OrderFragment orderFragment3;
    private OrderFragment orderFragment4;

    /* *
     * homeFragment实例
     **/
    public static HomeFragmentNew getInstance() {
        return new HomeFragmentNew();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_homenew;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initFragment();
        // Must follow initFragment, otherwise orderFragment1 would still be null.
        setDefaultFragment();
    }

    @Override
    protected void initListener() {

    }

    /* *
     * 生命周期
     **/
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept content view from its old parent so it can be added again later; a
        // view with a parent cannot be added elsewhere.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            switch (event) {
                case "receiveOrderSuccess":
                case "hasOrder":


                    break;
            }
        }
    }

    private void initFragment() {
        orderFragment1 = OrderFragment.getInstance(1);
        orderFragment2 = OrderFragment.getInstance(2);
        orderFragment3 = OrderFragment.getInstance(3);
        orderFragment4 = OrderFragment.getInstance(4);
    }

    private void setDefaultFragment() {
        // Only the first list is added here; the other three are added on their first selection in
        // switchFragment.
        getChildFragmentManager().beginTransaction().add(R.id.fl_orderlist, orderFragment1).commit();
        currentFragment = orderFragment1;
        // Position 0 highlights tvReceiveOrder, the tab for orderFragment1.
        switchIcon(0);
    }

    @OnClick({R.id.tv_preservice, R.id.tv_wait, R.id.tv_finish, R.id.tvReceiveOrder})
    public void onViewClicked(View view) {
        // Each case swaps the list first and then restyles the tabs: tvReceiveOrder shows
        // orderFragment1, tv_preservice shows 2, tv_wait shows 3 and tv_finish shows 4.
        switch (view.getId()) {
            case R.id.tv_preservice:
                switchFragment(orderFragment2);
                switchIcon(1);

                break;
            case R.id.tv_wait:
                switchFragment(orderFragment3);
                switchIcon(2);


                break;
            case R.id.tv_finish:
                switchFragment(orderFragment4);
                switchIcon(3);

                break;
            case R.id.tvReceiveOrder:
                switchFragment(orderFragment1);
                switchIcon(0);


                break;
        }
    }

    /**
     * Exactly one tab gets white bold text on the blue background and the other three go grey, not
     * bold and with no background. Positions 0, 1 and 2 select tvReceiveOrder, tvPreservice and
     * tvWait, and any other value selects tvFinish, e.g. 3 or -1.
     */
    private void switchIcon(int position) {
        if (position == 0) {
            tvReceiveOrder.setTextColor(getResources().getColor(R.color.white));
            tvReceiveOrder.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvReceiveOrder.getPaint().setFakeBoldText(true);

            tvPreservice.setTextColor(getResources().getColor(R.color.color_999999));
            // Resource 0 removes the background.
            tvPreservice.setBackgroundResource(0);
            tvPreservice.getPaint().setFakeBoldText(false);

            tvWait.setTextColor(getResources().getColor(R.color.color_999999));
            tvWait.setBackgroundResource(0);
            tvWait.getPaint().setFakeBoldText(false);

            tvFinish.setTextColor(getResources().getColor(R.color.color_999999));
            tvFinish.setBackgroundResource(0);
            tvFinish.getPaint().setFakeBoldText(false);

        } else if (position == 1) {
            tvReceiveOrder.setTextColor(getResources().getColor(R.color.color_999999));
            tvReceiveOrder.setBackgroundResource(0);
            tvReceiveOrder.getPaint().setFakeBoldText(false);

            tvPreservice.setTextColor(getResources().getColor(R.color.white));
            tvPreservice.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvPreservice.getPaint().setFakeBoldText(true);

            tvWait.setTextColor(getResources().getColor(R.color.color_999999));
            tvWait.setBackgroundResource(0);
            tvWait.getPaint().setFakeBoldText(false);

            tvFinish.setTextColor(getResources().getColor(R.color.color_999999));
            tvFinish.setBackgroundResource(0);
            tvFinish.getPaint().setFakeBoldText(false);
        } else if (position == 2) {
            tvReceiveOrder.setTextColor(getResources().getColor(R.color.color_999999));
            tvReceiveOrder.setBackgroundResource(0);
            tvReceiveOrder.getPaint().setFakeBoldText(false);

            tvPreservice.setTextColor(getResources().getColor(R.color.color_999999));
            tvPreservice.setBackgroundResource(0);
            tvPreservice.getPaint().setFakeBoldText(false);

            tvWait.setTextColor(getResources().getColor(R.color.white));
            tvWait.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvWait.getPaint().setFakeBoldText(true);

            tvFinish.setTextColor(getResources().getColor(R.color.color_999999));
            tvFinish.setBackgroundResource(0);
            tvFinish.getPaint().setFakeBoldText(false);
        } else {
            tvReceiveOrder.setTextColor(getResources().getColor(R.color.color_999999));
            tvReceiveOrder.setBackgroundResource(0);
            tvReceiveOrder.getPaint().setFakeBoldText(false);

            tvPreservice.setTextColor(getResources().getColor(R.color.color_999999));
            tvPreservice.setBackgroundResource(0);
            tvPreservice.getPaint().setFakeBoldText(false);

            tvWait.setTextColor(getResources().getColor(R.color.color_999999));
            tvWait.setBackgroundResource(0);
            tvWait.getPaint().setFakeBoldText(false);

            tvFinish.setTextColor(getResources().getColor(R.color.white));
            tvFinish.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvFinish.getPaint().setFakeBoldText(true);
        }
    }

    private void switchFragment(Fragment fragment) {
        // Clicking the tab that is already current does nothing, so it starts no transaction.
        if (currentFragment != fragment) {
            // A fragment not yet added is added into fl_orderlist, otherwise it is only shown;
            // hidden fragments stay added and keep their state.
            if (!fragment.isAdded()) {

                // commitAllowingStateLoss lets the switch go through even after state has been
                // saved, but then the change may be missing when the state is restored.
                getChildFragmentManager().beginTransaction().hide(currentFragment).add(R.id.fl_orderlist, fragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commitAllowingStateLoss();
            }
            // Updated after the commit so the next switch hides this fragment.
            currentFragment = fragment;
        }
    }

}
