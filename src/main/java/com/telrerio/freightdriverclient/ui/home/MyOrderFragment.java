/*
 * Shows a tab row of four labels above the fl_orderlist container and swaps between four
 * OrderFragment children, created with types 0 to 3. initView creates all four children, adds the
 * first and highlights the first label. A tab click in onViewClicked calls switchFragment to hide
 * the current child and add or show the chosen one, then switchIcon to restyle the labels.
 * currentFragment is the state these steps share, so setDefaultFragment must have run before any
 * click arrives. Each time the fragment becomes visible to the user, it posts the string
 * "refreshOrderList" on the default EventBus.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 我的工单
 */
public class MyOrderFragment extends BaseFragment {


    /**
     * MyOrderFragment_ViewBinding fills these four labels from the inflated layout and its unbind
     * sets them back to null, so switchIcon only works while the view is bound.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_transporting)
    TextView tvTransporting;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * There is one child per tab, created together in initFragment with types 0 to 3, in the same
     * order as the tabs and as the positions passed to switchIcon.
     */
    private OrderFragment orderFragment1;
    private OrderFragment orderFragment2;
    private OrderFragment orderFragment3;
    private OrderFragment orderFragment4;
    /**
     * Holds the child now visible in fl_orderlist. switchFragment hides it before showing another,
     * so setDefaultFragment has to set it before the first tab click.
     */
    private Fragment currentFragment;

    /**
     * Each call returns a new instance with no arguments bundle attached.
     */
    public static MyOrderFragment getInstance(int type) {
        return new MyOrderFragment();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initFragment must run first, because setDefaultFragment needs orderFragment1 to exist
        // before adding it.
        initFragment();
        setDefaultFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts only when the fragment becomes visible, not when it is hidden; a subscriber on the
        // default EventBus receives the literal string "refreshOrderList".
        if (isVisibleToUser) {
            //“我的工单”数据刷新
            EventBus.getDefault().post("refreshOrderList");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_myorder;
    }


    @OnClick({R.id.tv_all, R.id.tv_finish, R.id.tv_transporting, R.id.tv_wait})
    public void onViewClicked(View view) {
        // Each tab id picks a child and the matching switchIcon position; for example, tv_wait
        // gives orderFragment3 and position 2. Clicking the tab already shown still restyles the
        // labels, but switchFragment then makes no transaction.
        switch (view.getId()) {
            case R.id.tv_all:
                //全部
                switchFragment(orderFragment1);
                switchIcon(0);
                break;
            case R.id.tv_transporting:
                //运输中
                switchFragment(orderFragment2);
                switchIcon(1);
                break;
            case R.id.tv_wait:
                //待发货
                switchFragment(orderFragment3);
                switchIcon(2);
                break;
            case R.id.tv_finish:
                //已完成
                switchFragment(orderFragment4);
                switchIcon(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root view from its old parent. If mContentView is kept and returned again
        // for a new view, adding a view that still has a parent would throw IllegalStateException.
        if (null != mContentView && null != mContentView.getParent()) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * All four children exist from the start, but only orderFragment1 is added at setup; each of
     * the others is added the first time its tab is picked.
     */
    private void initFragment() {
        orderFragment1 = OrderFragment.getInstance(0);
        orderFragment2 = OrderFragment.getInstance(1);
        orderFragment3 = OrderFragment.getInstance(2);
        orderFragment4 = OrderFragment.getInstance(3);
    }

    private void setDefaultFragment() {
        // Uses commit() rather than commitAllowingStateLoss, so this throws if it runs after the
        // host's state has been saved.
        getChildFragmentManager().beginTransaction().add(R.id.fl_orderlist, orderFragment1).commit();
        currentFragment = orderFragment1;
        switchIcon(0);
    }

    /**
     * Positions 0, 1 and 2 select tvAll, tvTransporting and tvWait. Any other value, such as 5 or
     * -1, falls to the last branch and highlights tvFinish. The selected label gets white bold
     * text on bg_tv_blue_full. The other three get grey color_999999 text, and background resource
     * 0 removes their background.
     */
    private void switchIcon(int position) {
        if (position == 0) {
            //选择“全部”
            tvAll.setTextColor(getResources().getColor(R.color.white));
            tvAll.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvAll.getPaint().setFakeBoldText(true);

            tvTransporting.setTextColor(getResources().getColor(R.color.color_999999));
            tvTransporting.setBackgroundResource(0);
            tvTransporting.getPaint().setFakeBoldText(false);

            tvWait.setTextColor(getResources().getColor(R.color.color_999999));
            tvWait.setBackgroundResource(0);
            tvWait.getPaint().setFakeBoldText(false);

            tvFinish.setTextColor(getResources().getColor(R.color.color_999999));
            tvFinish.setBackgroundResource(0);
            tvFinish.getPaint().setFakeBoldText(false);
        } else if (position == 1) {
            tvAll.setTextColor(getResources().getColor(R.color.color_999999));
            tvAll.setBackgroundResource(0);
            tvAll.getPaint().setFakeBoldText(false);

            tvTransporting.setTextColor(getResources().getColor(R.color.white));
            tvTransporting.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvTransporting.getPaint().setFakeBoldText(true);

            tvWait.setTextColor(getResources().getColor(R.color.color_999999));
            tvWait.setBackgroundResource(0);
            tvWait.getPaint().setFakeBoldText(false);

            tvFinish.setTextColor(getResources().getColor(R.color.color_999999));
            tvFinish.setBackgroundResource(0);
            tvFinish.getPaint().setFakeBoldText(false);
        } else if (position == 2) {
            tvAll.setTextColor(getResources().getColor(R.color.color_999999));
            tvAll.setBackgroundResource(0);
            tvAll.getPaint().setFakeBoldText(false);

            tvTransporting.setTextColor(getResources().getColor(R.color.color_999999));
            tvTransporting.setBackgroundResource(0);
            tvTransporting.getPaint().setFakeBoldText(false);

            tvWait.setTextColor(getResources().getColor(R.color.white));
            tvWait.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvWait.getPaint().setFakeBoldText(true);

            tvFinish.setTextColor(getResources().getColor(R.color.color_999999));
            tvFinish.setBackgroundResource(0);
            tvFinish.getPaint().setFakeBoldText(false);
        } else {
            tvAll.setTextColor(getResources().getColor(R.color.color_999999));
            tvAll.setBackgroundResource(0);
            tvAll.getPaint().setFakeBoldText(false);

            tvTransporting.setTextColor(getResources().getColor(R.color.color_999999));
            tvTransporting.setBackgroundResource(0);
            tvTransporting.getPaint().setFakeBoldText(false);

            tvWait.setTextColor(getResources().getColor(R.color.color_999999));
            tvWait.setBackgroundResource(0);
            tvWait.getPaint().setFakeBoldText(false);

            tvFinish.setTextColor(getResources().getColor(R.color.white));
            tvFinish.setBackgroundResource(R.drawable.bg_tv_blue_full);
            tvFinish.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Does nothing when the target is already current. A child not yet added is added to
     * fl_orderlist; otherwise it is shown again. In both cases the old child is only hidden, so
     * its view and state remain for the next switch. commitAllowingStateLoss lets a click after
     * state saving go through without throwing, but that change may not be restored.
     */
    private void switchFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            if (!targetFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().hide(currentFragment).add(R.id.fl_orderlist, targetFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
            }
            currentFragment = targetFragment;
        }
    }

}
