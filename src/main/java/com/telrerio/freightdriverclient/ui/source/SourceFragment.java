/*
 * Lists available orders page by page and lets the driver open or accept one. Pull-to-refresh
 * resets page to 1 and calls loadData(true), which clears the list before adding results;
 * load-more increments page first and calls loadData(false), which appends results and undoes the
 * increment on failure. Load-more stays enabled only while the page just loaded is below the
 * server's page count. The list is the same instance the adapter shows, so item taps index into it
 * by position. The detail tap opens ReceiveOrderActivity with the waybill number and id, while the
 * other button posts the same accept request directly.
 */
package com.telrerio.freightdriverclient.ui.source;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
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
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.adapter.SourceAdapter;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.OrderListBean;
import com.telrerio.freightdriverclient.bean.param.StartServeParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailNewActivity;
import com.telrerio.freightdriverclient.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SourceFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    private SourceAdapter adapter;
    /**
     * One-based page number, sent as the "current" query parameter.
     */
    private int page = 1;
    /**
     * Fixed page size sent with each request.
     */
    private int size = 10;
    /**
     * Shared with the adapter, so it must be changed in place and never reassigned, or the adapter
     * would keep showing the old list.
     */
    private List<OrderListBean.RecordsBean> list = new ArrayList<>();
    /**
     * Starts true; onDestroyView sets it false, after which initView no longer triggers an
     * automatic refresh.
     */
    private boolean isFisrtLoad = true;

    /**
     * Returns a fresh fragment with no arguments.
     */
    public static SourceFragment getInstance() {
        return new SourceFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        smartrefresh.setReboundDuration(500);
        setAdapter();
        if (isFisrtLoad) {
            // autoRefresh shows the refresh header and fires onRefresh, which loads page 1.
            smartrefresh.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can be called before the view is created, so the layout may still
            // be null; each time the fragment becomes visible after that, the list is reloaded
            // from page 1.
            if (smartrefresh != null) {
                smartrefresh.autoRefresh();
            }
        }
    }

    @Override
    protected void initListener() {
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves forward before the request is sent and is moved back if the request
                // fails.
                page++;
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
                // position indexes the shared list directly, so it matches the row the adapter
                // drew from that list.
                switch (view.getId()) {
                    case R.id.fl_watch_detail:
                        //查看详情
                        Intent intent = new Intent(getActivity(), ReceiveOrderActivity.class);
                        intent.putExtra("num", list.get(position).getWaybillNum());
                        intent.putExtra("id", list.get(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_evaluate:
                        //立即服务
                        startServe(list.get(position).getId(), list.get(position).getWaybillNum());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_source;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFisrtLoad = false;
        // Detaching the content view from its old parent lets it be attached to a container again,
        // since Android rejects adding a view that still has a parent.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    /**
     * 获取订单列表数据
     */
    private void loadData(boolean isRefresh) {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<OrderListBean>>() {
                }.getType())
                .url(HttpCode.SUPPLYHALL)
                .showProgress(getActivity())
                .param("current", page)
                .param("size", size)
                .param("driverNum", AppData.getDriverNum())
                .onSuccess(new OnSuccessListener<LHResponse<OrderListBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<OrderListBean> response) {
                        // A refresh replaces the list, while load-more keeps existing rows and
                        // appends the new page.
                        if (isRefresh) {
                            smartrefresh.finishRefresh();
                            list.clear();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        list.addAll(response.getData().getRecords());
                        // With 3 pages, loading page 2 leaves load-more on and loading page 3
                        // turns it off; when the server reports 0 pages, page 1 already turns it
                        // off.
                        if (page >= response.getData().getPages()) {
                            smartrefresh.setEnableLoadMore(false);
                        } else {
                            smartrefresh.setEnableLoadMore(true);
                        }

                        adapter.notifyDataSetChanged();
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                        if (isRefresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            // Undoing the increment makes the next load-more request the same page
                            // again; a failed refresh leaves the current list as it was.
                            page--;
                            smartrefresh.finishLoadMore();
                        }
                    }
                })
                .getrequest();
    }

    private void setAdapter() {
        // The adapter receives the list instance itself, which is why loadData only needs
        // notifyDataSetChanged after changing it.
        adapter = new SourceAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Shown by the adapter whenever the list holds no rows.
        adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), "暂无数据", R.drawable.icon_empty_order));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 立即服务
     */
    private void startServe(int id, String num) {
        // Uses the same endpoint and body as ReceiveOrderActivity's accept request, but this
        // fragment stays open afterwards and does not reload its list here.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
                }.getType())
                .url(HttpCode.GO_TAKE_GOODS)
                .showProgress(getContext())
                .body(getParamBean(id, num))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.success) {
                            Intent intent = new Intent(getContext(), OrderDetailNewActivity.class);
                            intent.putExtra("num", num);
                            startActivity(intent);
                            EventBus.getDefault().post("receiveOrderSuccess");
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {

                    }
                })
                .postrequest();
    }

    /**
     * Builds the same body as ReceiveOrderActivity does, with the coordinates read from
     * MainActivity's static fields at call time.
     */
    private StartServeParamBean getParamBean(int id, String num) {
        StartServeParamBean startServeParamBean = new StartServeParamBean();
        startServeParamBean.setId(String.valueOf(id));
        startServeParamBean.setDrivingPhone(AppData.getDriverPhone());
        startServeParamBean.setWaybillNum(num);
        startServeParamBean.setLongitude(MainActivity.longitude);
        startServeParamBean.setLatitude(MainActivity.latitude);
        return startServeParamBean;
    }
}
