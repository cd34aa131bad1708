/*
 * Shows one tab of the driver's orders as a paged list, filtered by order state, with
 * pull-to-refresh and load-more. getInstance stores a tab index, and initView turns it into the
 * stateOrder request parameter, builds the adapter and starts a refresh. A refresh resets page to
 * 1 and loadData replaces the contents of the shared list, while load-more raises page and appends
 * to it. The same list object backs the adapter and the click handler, so a clicked position
 * always indexes the records on screen. The EventBus string events "refreshOrderList" and
 * "evaluateSuccess" also start a refresh.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.adapter.MyOrderAdapter;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderListBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.ui.home.order.EvaluateActivity;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailActivity;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailNewActivity;
import com.telrerio.freightdriverclient.ui.home.order.UploadCredentialsActivity;
import com.telrerio.freightdriverclient.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * initView only auto-refreshes while this is true, and onDestroyView sets it back to true so a
     * rebuilt view refreshes again.
     */
    boolean mIsFirstLoad = true;
    /**
     * This is the 1-based page number sent as "current". onRefresh resets it to 1, onLoadMore
     * raises it before the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * This list is handed to the adapter by reference in setAdapter and is only ever cleared or
     * appended to, never reassigned. If it were replaced, the adapter and the click positions
     * would stop matching the data.
     */
    private List<OrderListBean.RecordsBean> list = new ArrayList<>();
    private MyOrderAdapter adapter;
    private int index;
    /**
     * It stays empty unless the tab index is 1 to 4, and loadData sends it as the "stateOrder"
     * parameter.
     */
    private String stateOrder = "";

    /**
     * The index is stored in the arguments bundle so that it survives the fragment being
     * recreated, and initView reads it back.
     */
    public static OrderFragment getInstance(int index) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This assumes the fragment was created through getInstance, because without arguments
        // getArguments() returns null. The default 0 leaves stateOrder empty.
        index = getArguments().getInt("index", 0);
        // initView can run again for a rebuilt view before onDestroy unregisters, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // For example, index 3 gives stateOrder "3". Index 0 or any value outside 1 to 4 keeps the
        // empty string.
        switch (index) {
            case 1:
                stateOrder = "1";
                break;
            case 2:
                stateOrder = "2";
                break;
            case 3:
                stateOrder = "3";
                break;
            case 4:
                stateOrder = "4";
                break;
        }
        smartrefresh.setReboundDuration(500);
        setAdapter();
        if (mIsFirstLoad) {
            // autoRefresh plays the pull animation and then calls the onRefresh listener below,
            // which runs loadData(true).
            smartrefresh.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check matters because this hint can arrive before the view is bound, when
        // smartrefresh is still unset.
        if (isVisibleToUser) {
            if (smartrefresh != null) {
                smartrefresh.autoRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh starts after a 1000 ms delay each time the fragment resumes, so returning
        // from a detail or evaluate screen reloads the list.
        smartrefresh.autoRefresh(1000);
    }

    @Override
    protected void initListener() {
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that loadData sends the next page
                // number.
                ++page;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_watch_detail:
                        // States 2, 3 and 4 open the new detail screen. State 5 opens credential
                        // upload, which also needs the unit and the record id. Any other state,
                        // such as 1, opens the old detail screen.
                        if (list.get(position).getStateOrder() == 2 || list.get(position).getStateOrder() == 3 || list.get(position).getStateOrder() == 4) {
                            Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                            intent.putExtra("num", list.get(position).getWaybillNum());
                            startActivity(intent);
                        } else if (list.get(position).getStateOrder() == 5) {
                            //上传凭证
                            Intent intent = new Intent(getActivity(), UploadCredentialsActivity.class);
                            intent.putExtra("wayBillNum", list.get(position).getWaybillNum());
                            intent.putExtra("danwei", list.get(position).getUnit());
                            intent.putExtra("id", list.get(position).getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("num", list.get(position).getWaybillNum());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_evaluate:
                        // The evaluate screen receives the record id rather than the waybill
                        // number.
                        Intent evluateIntent = new Intent(getActivity(), EvaluateActivity.class);
                        evluateIntent.putExtra("id", list.get(position).getId());
                        startActivity(evluateIntent);
                        break;
                }
            }
        });
    }

    /**
     * The handler runs on the main thread because it touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {

        // The emptiness check also keeps a null message out of the string switch, which would
        // throw a NullPointerException.
        if (!TextUtils.isEmpty(message)) {
            switch (message) {
                case "refreshOrderList":
                    smartrefresh.autoRefresh();
                    break;
                case "evaluateSuccess":
                    smartrefresh.autoRefresh();
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstLoad = true;
        // The content view is detached from its old parent so that it can be attached again if the
        // base class reuses it. Android rejects adding a view that already has a parent.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The request asks for the current page of this driver's orders in this tab's state and shows
     * a progress dialog while it runs. On success the results either replace the list or are
     * appended to it, depending on isRefresh.
     */
    private void loadData(final boolean isRefresh) {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<OrderListBean>>() {
                }.getType()).url(HttpCode.MYORDER_LIST)
                .showProgress(getActivity())
                .param("current", page)
                .param("size", size)
                .param("driverNum", AppData.getDriverNum())
                .param("stateOrder", stateOrder)
                .onSuccess(new OnSuccessListener<LHResponse<OrderListBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderListBean> response) {
                        if (isRefresh) {
                            smartrefresh.finishRefresh();
                            // The list is cleared only once new data has arrived, so the old items
                            // stay on screen while the refresh is in flight.
                            list.clear();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        list.addAll(response.getData().getRecords());
                        // For example, with pages = 3, load-more stays enabled after pages 1 and 2
                        // and is switched off after page 3 is loaded.
                        if (page >= response.getData().getPages()) {
                            smartrefresh.setEnableLoadMore(false);
                        } else {
                            smartrefresh.setEnableLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }).onFailure(new OnFailureListener() {
            @Override
            public void onFailure(HttpFailure failure) {
                // On failure the list is left untouched, and only the refresh or load-more
                // indicator is stopped.
                if (isRefresh) {
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                    // The page was not loaded, so the next load-more asks for it again.
                    --page;
                }
            }
        }).getrequest();
    }

    private void setAdapter() {
        adapter = new MyOrderAdapter(list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The empty view appears whenever the list has no records, for example when a refresh
        // returns none.
        View emptyView = EmptyViewUtils.getEmptyView(getActivity(), "暂无数据", R.drawable.icon_empty_order);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_order;
    }
}
