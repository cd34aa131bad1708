/*
 * Lists the driver's unfinished withdrawal records page by page, lets the driver tick records,
 * totals the ticked amounts and submits them as one withdrawal. Pull-to-refresh resets the page to
 * 1 and refills the shared list, while load-more appends the next page until the server's page
 * count is reached. After every change, getAllMoney recomputes the ticked total, and the next
 * button needs that total to be non-zero before it opens WithdrawablDialog. The dialog's result
 * calls withdrawabl, which sends the ids of the ticked rows and, on success, posts "withSuccess"
 * on EventBus.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.adapter.UnWithdrawabllAdapter;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.UnWithdrawablBean;
import com.telrerio.freightdriverclient.bean.param.WithdrawablParamBean;
import com.telrerio.freightdriverclient.dialog.WithdrawablDialog;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 未完成提现
 */
public class UnWithdrawablFragment extends BaseFragment {
    /**
     * initView auto-refreshes while this is true, and onDestroyView sets it back to true.
     */
    boolean mIsFirstLoad = true;//是否第一次加载
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UnWithdrawabllAdapter adapter;
    /**
     * This one object is shared with the adapter: a refresh clears and refills it in place, so the
     * adapter sees the new rows without being handed a new list.
     */
    private List<UnWithdrawablBean.RecordsBean> list = new ArrayList<>();
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.tv_select_money)
    TextView tvSelectMoney;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * The sum of freightDriverReceives over the ticked rows, rebuilt from zero by getAllMoney; a
     * value of 0 makes the next button show a toast instead of the dialog.
     */
    private double allMoney = 0D;
    private WithdrawablDialog dialog;
    private int count = 0;//选中订单数量
    /**
     * The withdrawable amount read from the arguments; -1.0 is displayed as 0.00.
     */
    private double withdrawabl;
    /**
     * A 1-based page number, sent as "current" together with "size" rows per request.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Only withdrawabl goes into the arguments bundle; initView reads it back from there.
     */
    public static UnWithdrawablFragment getInstance(int index, double withdrawabl) {
        UnWithdrawablFragment sf = new UnWithdrawablFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("withdrawabl", withdrawabl);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the key is missing, the amount defaults to 0.
        withdrawabl = getArguments().getDouble("withdrawabl", 0D);
        smartrefresh.setReboundDuration(500);
        setAdapter();
        if (mIsFirstLoad) {
            smartrefresh.autoRefresh();
        }
        // -1.0 is shown as "0.00元"; any other value is shown with two decimals, so 1234.5 becomes
        // "1234.50元".
        if (-1.0 == withdrawabl)
            tvCanMoney.setText("0.00" + "元");
        else
            tvCanMoney.setText(String.format("%.2f", withdrawabl) + "元");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the fragment becomes visible. The null check skips the call when
        // this hint arrives before the views are bound.
        if (isVisibleToUser) {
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
                // The page is advanced before the request because loadData reads the field, not a
                // parameter. A failed request steps it back.
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page.
                page = 1;
                loadData(true);
            }
        });
        // A tap on a row's child view flips that row's checked flag, redraws only that row, and
        // then recomputes the totals.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox cbCanMoney = (CheckBox) adapter.getViewByPosition(position, R.id.cb_can_money);
                if (list.get(position).isChecked()) {
                    list.get(position).setChecked(false);
                } else {
                    list.get(position).setChecked(true);
                }
                adapter.notifyItemChanged(position);
                getAllMoney();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_unwithdrawabl;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // An exact comparison with 0 works here because allMoney starts at 0D and only adds
        // amounts. Ticking only rows whose amount is -1.0 also leaves it at 0 and shows the toast.
        if (allMoney == 0) {
            showToasty("请选择提现订单");
        } else {
            dialog = new WithdrawablDialog(getActivity(), new WithdrawablDialog.OnResultListener() {
                @Override
                public void result(String bankCard, String bankName) {
                    // The card and bank name are stored in AppData before the request is sent, so
                    // they are kept whatever the outcome of the withdrawal.
                    AppData.setBankCardNum(bankCard);
                    AppData.setBankName(bankName);
                    withdrawabl(bankCard, bankName);
                }
            });
            // The dialog shows the selected total; for example, ticking 120.5 and 80 shows
            // "200.50元".
            dialog.setTvMoneyWithdrawabl(String.format("%.2f", allMoney) + "元");
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstLoad = true;
        // A view that still has a parent cannot be added to another ViewGroup, so detaching
        // mContentView here lets it be attached again later.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    /**
     * 计算选中总金额
     */
    private void getAllMoney() {
        // The rows are read from the adapter's data, so the flags flipped by the click listener
        // are the ones counted.
        list = adapter.getData();
        allMoney = 0D;
        count = 0;
        for (UnWithdrawablBean.RecordsBean bean : list) {
            if (bean.isChecked()) {
                // A -1.0 amount is left out of the sum, but its row still counts. Ticking rows of
                // 50.0 and -1.0 gives "已选2单，共50.00元".
                if (-1.0 != bean.getFreightDriverReceives())
                    allMoney = allMoney + bean.getFreightDriverReceives();
                count++;
            }
        }
        // Html.fromHtml colours the count and the amount; the "元" suffix stays outside the colour.
        tvSelectMoney.setText(Html.fromHtml("已选<font color='#54B8A7'>" + count + "单，共" + String.format("%.2f", allMoney) + "</font>元"));
    }

    /**
     * 请求数据
     *
     * @param isRefresh true，下拉刷新 ；false，上拉加载更多
     */
    private void loadData(boolean isRefresh) {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<UnWithdrawablBean>>() {
        }.getType())
                .url(HttpCode.WITHDRWABL_NO_LIST)
                .showProgress(getActivity())
                .param("driverNum", AppData.getDriverNum())
                .param("current", page)
                .param("size", size)
                .onSuccess(new OnSuccessListener<LHResponse<UnWithdrawablBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<UnWithdrawablBean> response) {
                        if (response.isSuccess()) {
                            if (isRefresh) {
                                smartrefresh.finishRefresh();
                                // Clearing before addAll makes a refresh replace the rows instead
                                // of appending to them.
                                list.clear();
                            } else {
                                smartrefresh.finishLoadMore();
                            }
                            list.addAll(response.getData().getRecords());
                            // The totals are recomputed because a refresh drops the rows that were
                            // ticked; rows added by load-more keep their own checked flags.
                            getAllMoney();

                            // For example, with 3 pages, loading page 3 turns load-more off while
                            // page 2 leaves it on; a response reporting 0 pages also turns it off.
                            if (page >= response.getData().getPages()) {//没有更多数据
                                smartrefresh.setEnableLoadMore(false);
                            } else {
                                smartrefresh.setEnableLoadMore(true);
                            }
                        }
                        // This sits outside the success check, so the list redraws even when the
                        // server reports failure.
                        adapter.notifyDataSetChanged();
                    }
                }).onFailure(new OnFailureListener() {
            @Override
            public void onFailure(HttpFailure error) {
                // A failure only ends the indicator that matches the request kind (and steps a
                // load-more back to the page last loaded). The rows stay unchanged.
                if (isRefresh) {
                    smartrefresh.finishRefresh();
                } else {
                    page--;
                    smartrefresh.finishLoadMore();
                }
            }
        }).getrequest();
    }

    /**
     * 提交提现订单
     */
    private void withdrawabl(String bankCard, String bankName) {
        // The builder comes from HttpUtil.get, but postrequest sends it, carrying the body from
        // getParamBean.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.WITHDRWABL)
                .showProgress(getActivity())
                .body(getParamBean(bankCard, bankName))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.isSuccess()) {
                            // The dialog closes only when the server reports success.
                            // "withSuccess" is a plain string event that subscribers match by
                            // value.
                            dialog.dismiss();
                            // 发送提现成功通知
                            EventBus.getDefault().post("withSuccess");
                        }
                    }
                }).postrequest();
    }

    /**
     * 请求入参
     */
    private WithdrawablParamBean getParamBean(String bankCard, String bankName) {
        WithdrawablParamBean paramBean = new WithdrawablParamBean();
        paramBean.setDriverNum(AppData.getDriverNum());
        paramBean.setBeneficiaryBankName(bankName);
        paramBean.setReceivingBankCard(bankCard);
        // Only ticked rows add an entry, and each entry carries just the row id as a string; the
        // item created for an unticked row is discarded.
        List<WithdrawablParamBean.WayBillsBean> listBean = new ArrayList<>();
        list = adapter.getData();
        for (UnWithdrawablBean.RecordsBean item : list) {
            WithdrawablParamBean.WayBillsBean listBeanItem = new WithdrawablParamBean.WayBillsBean();
            if (item.isChecked()) {
                listBeanItem.setId(String.valueOf(item.getId()));
                listBean.add(listBeanItem);
            }
        }
        paramBean.setWayBills(listBean);
        return paramBean;
    }

    /**
     * RecyclerView适配器
     */
    private void setAdapter() {
        adapter = new UnWithdrawabllAdapter(list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // bindToRecyclerView lets adapter.getViewByPosition look up row views, which the
        // child-click listener relies on.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), "暂无数据", R.drawable.icon_empty_order));
        recyclerView.setAdapter(adapter);
    }
}
