/*
 * Shows the driver's account flow entries in a vertical list inside a pull-to-refresh layout. Each
 * onResume calls autoRefresh, whose onRefresh handler runs getMyWallet. That method fetches the
 * wallet for AppData's driver number and, when the response reports success, passes the wallet's
 * running-water list to the adapter. Load-more is switched off, so a single wallet response
 * supplies the whole list.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.accountflow;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.adapter.AccountFlowAdapter;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.WalletBean;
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

/**
 * 账户流水
 */
public class AccoutFlowActivity extends BaseActivity {
    /**
     * Filled in by AccoutFlowActivity_ViewBinding from R.id.recyclerView and set back to null by
     * its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AccountFlowAdapter adapter;
    private WalletBean walletBean;
    /**
     * Starts empty and is handed to the adapter at construction; getMyWallet later points this
     * field at the server's list before passing it to setNewData.
     */
    private List<WalletBean.RunningWaterBean> list = new ArrayList<>();
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    @Override
    protected int getLayout() {
        return R.layout.activity_accout_flow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTopBar().title("账户流水").leftOnClickListener(v -> finish()).showTopBar();
        // The layout takes 500 ms to spring back after a pull.
        smartrefresh.setReboundDuration(500);
        setAdapter();
    }

    @Override
    protected void initListener() {
        // With load-more off, swiping never reaches onLoadMore below, and the refresh gesture is
        // the only way to reload.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyWallet();
            }
        });
    }

    /**
     * RecyclerView适配器
     */
    private void setAdapter() {
        // The adapter starts on the empty list, so the empty view is what the user sees until the
        // first response arrives.
        adapter = new AccountFlowAdapter(list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The empty view shows the "no data" text and the empty-order icon whenever the list has
        // no rows.
        adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), "暂无数据", R.drawable.icon_empty_order));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just on creation. autoRefresh triggers
        // onRefresh, which calls getMyWallet.
        smartrefresh.autoRefresh();
    }

    /**
     * 请求账户信息接口
     */
    private void getMyWallet() {
        // The anonymous TypeToken subclass keeps the full generic type LHResponse<WalletBean>, so
        // Gson can parse the data field as a WalletBean.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<WalletBean>>() {
        }.getType())
                .url(HttpCode.MY_WALLET)
                .showProgress(getActivity())
                .param("driverNum", AppData.getDriverNum())
                .onSuccess(new OnSuccessListener<LHResponse<WalletBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<WalletBean> response) {
                        // The indicator is closed here only when the server reports success; the
                        // failure callback below closes it for failed requests.
                        if (response.isSuccess()) {
                            smartrefresh.finishRefresh();
                            walletBean = response.getData();
                            // A null data payload leaves the rows already shown unchanged.
                            if (null != walletBean) {
                                list = response.getData().getRunningWater();
                                // setNewData replaces the adapter's rows with the server list, and
                                // notifyDataSetChanged then redraws them.
                                adapter.setNewData(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure error) {
                        smartrefresh.finishRefresh();
                    }
                })
                .getrequest();
    }
}
