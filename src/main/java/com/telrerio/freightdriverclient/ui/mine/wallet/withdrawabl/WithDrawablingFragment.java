/*
 * Shows one tab of withdrawal records as a paged list, fetched by the status index passed in
 * through getInstance. initView reads the index, builds the adapter around the shared list and
 * starts a refresh. The refresh and load-more listener sets page and calls loadData, whose success
 * handler merges the returned records into list and redraws the adapter. The fragment refreshes
 * again whenever it becomes visible to the user, and tapping a row's rl_updown child flips that
 * record's click flag.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.telrerio.freightdriverclient.adapter.WithdrawablingAdapter;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.WithDrawablingBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawablingFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Status index for this tab, read from the arguments in initView. It is sent as the "typee"
     * request parameter and copied onto every record's type.
     */
    private int index;
    boolean mIsFirstLoad = true;
    private WithdrawablingAdapter adapter;
    /**
     * The adapter is built on this same list instance, so loadData must clear and fill it in place
     * rather than replace it.
     */
    private List<WithDrawablingBean.RecordsBean> list = new ArrayList<>();
    /**
     * Pages are 1-based. A refresh resets to 1, and load-more advances the page before the request
     * is sent and steps back if it fails.
     */
    private int page = 1;
    /**
     * Page size: each request asks for at most 10 records.
     */
    private int size = 10;

    /**
     * The index goes into the argument bundle rather than a field so that it survives the fragment
     * being re-created and can be read back in initView.
     */
    public static WithDrawablingFragment getInstance(int index) {
        WithDrawablingFragment fragment = new WithDrawablingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_withdrawabling;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 0 when the bundle has no "index" entry; the arguments themselves are
        // expected to come from getInstance.
        index = getArguments().getInt("index", 0);

        smartrefresh.setReboundDuration(500);
        // The adapter is created before the first refresh so that the response handler has an
        // adapter to notify.
        setAdapter();
        if (mIsFirstLoad) {
            // autoRefresh fires onRefresh below, which resets page to 1 and loads with isRefresh
            // true.
            smartrefresh.autoRefresh();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The null check is needed because the visibility hint can arrive before the view has
            // been created and bound.
            if (smartrefresh != null) {
                smartrefresh.autoRefresh();
            }
        }

    }

    @Override
    protected void initListener() {
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on rl_updown act; the record's isClick flag is inverted and just that
                // row is rebound.
                if (view.getId() == R.id.rl_updown) {
                    if (!list.get(position).isClick()) {
                        list.get(position).setClick(true);
                    } else {
                        list.get(position).setClick(false);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstLoad = true;
        // The content view is detached from its old parent so that it can be attached again when
        // the view is re-created; adding a view that still has a parent throws
        // IllegalStateException.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    private void loadData(boolean isRefresh) {
        // Sends a GET with a progress indicator, passing the driver number, current page, page
        // size and tab index, and reports the result to the handlers below.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<WithDrawablingBean>>() {
        }.getType())
                .url(HttpCode.WITHDRWABL_LIST)
                .showProgress(getActivity())
                .param("driverNum", AppData.getDriverNum())
                .param("current", page)
                .param("size",size)
                .param("typee",index)
                .onSuccess(new OnSuccessListener<LHResponse<WithDrawablingBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<WithDrawablingBean> response) {
                        if (response.isSuccess()) {
                            if (isRefresh) {
                                smartrefresh.finishRefresh();
                                // On refresh the old records are cleared first, so page 1 replaces
                                // them; on load-more the new page is appended.
                                list.clear();
                            } else {
                                smartrefresh.finishLoadMore();
                            }
                            list.addAll(response.getData().getRecords());
                            // The loop walks the whole list, not just the new page, so every row
                            // ends up carrying this tab's index.
                            for (WithDrawablingBean.RecordsBean bean : list) {
                                bean.setType(index);
                            }
                            // Load-more stays enabled only while pages remain: with pages = 3,
                            // loading page 2 leaves it on and loading page 3 turns it off. With
                            // pages = 0, page 1 already turns it off.
                            if (page >= response.getData().getPages()) {
                                smartrefresh.setEnableLoadMore(false);
                            } else {
                                smartrefresh.setEnableLoadMore(true);
                            }

                        }
                        // RecyclerView throws when notified while it is computing layout, so the
                        // notify runs at once only when the list is idle, else just after.
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerView.post(() -> adapter.notifyDataSetChanged());
                        }

                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                        // A failure only stops the indicator and, for load-more, steps back to the
                        // page last loaded. The records already loaded stay as they are.
                        if (isRefresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            page--;
                            smartrefresh.finishLoadMore();
                        }

                    }
                })
                .getrequest();
    }


    private void setAdapter() {
        // The adapter holds a reference to list itself, so changes made in loadData show after a
        // notify.
        adapter = new WithdrawablingAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(recyclerView);
        // The empty view appears while list has no records.
        adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), "暂无数据", R.drawable.icon_empty_order));
        recyclerView.setAdapter(adapter);

    }
}
