/*
 * Shows the driver's wallet figures and links to the withdrawal and account-flow screens. Each
 * onResume fetches the wallet for the current driver number. A successful reply with data is
 * stored in walletBean and drawn by setData, and the withdrawal click later reads the balance from
 * that same field. When AppData reports occupation type 1, the withdrawal controls and account
 * flow are hidden and the total is masked.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.WalletBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.ui.mine.wallet.accountflow.AccoutFlowActivity;
import com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl.WithdrawablActivity;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_can_withdrawal)
    TextView tvCanWithdrawal;
    @BindView(R.id.tv_can_withdrawal_title)
    TextView tvCanWithdrawalTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_account_flow)
    TextView tvAccountFlow;
    @BindView(R.id.btn_withdrawabl)
    Button btnWithdrawabl;

    /**
     * Null until the first successful load. Each later load replaces it, so it holds the latest
     * reply.
     */
    private WalletBean walletBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTopBar().title("我的钱包").leftOnClickListener(v -> finish()).showTopBar();
    }

    /**
     * Reloading here rather than in initView refreshes the figures each time the screen comes back
     * to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyWallet();
    }

    @OnClick({R.id.btn_withdrawabl, R.id.tv_account_flow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdrawabl:
                // Nothing to withdraw from until a wallet has loaded.
                if (walletBean == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), WithdrawablActivity.class);
                // The balance is passed under the key withdrawabl exactly as it came from the
                // server, a -1.0 value included.
                intent.putExtra("withdrawabl", walletBean.getBalance());
                startActivity(intent);
                // Both targets finish this screen, so leaving them does not return here.
                finish();
                break;
            case R.id.tv_account_flow:
                startActivity(new Intent(getActivity(), AccoutFlowActivity.class));
                finish();
                break;
        }
    }

    /**
     * Requires walletBean to be non-null, because the else branch and the waybill count both use
     * it. Its only caller checks this first.
     */
    private void setData() {
        if (1 == AppData.getOccupationType()) {
            this.tvCanWithdrawal.setVisibility(View.GONE);
            this.tvCanWithdrawalTitle.setVisibility(View.GONE);
            this.btnWithdrawabl.setVisibility(View.GONE);
            this.tvAccountFlow.setVisibility(View.GONE);

            // For type 1 only the total is masked; the waybill count below is still filled in.
            this.tvMoney.setText("******");
        } else {
            this.tvCanWithdrawal.setVisibility(View.VISIBLE);
            this.tvCanWithdrawalTitle.setVisibility(View.VISIBLE);
            this.btnWithdrawabl.setVisibility(View.VISIBLE);
            this.tvAccountFlow.setVisibility(View.VISIBLE);

            //金额为 -1 时显示 0.00
            if (-1.0 == this.walletBean.getBalance()) {
                this.tvCanWithdrawal.setText("0.00");
            } else {
                // Formats to two decimals in the default locale, so 3.1 shows as 3.10 and the
                // decimal separator follows the device settings.
                this.tvCanWithdrawal.setText(String.format("%.2f", this.walletBean.getBalance()));
            }

            if (-1.0 == walletBean.getGrossRevenueCarrier()) {
                this.tvMoney.setText("0.00");
            } else {
                this.tvMoney.setText(String.format("%.2f", this.walletBean.getGrossRevenueCarrier()));
            }

        }
        // Runs for every occupation type.
        this.tvCount.setText("" + this.walletBean.getWaybillNumber());
    }

    /**
     * 获取我的钱包 余额，运单
     */
    private void getMyWallet() {
        // Sends driverNum as a query parameter and parses the payload as a WalletBean.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<WalletBean>>() {
        }.getType()).url(HttpCode.MY_WALLET)
                .showProgress(getActivity())
                .param("driverNum", AppData.getDriverNum())
                .onSuccess(new OnSuccessListener<LHResponse<WalletBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<WalletBean> response) {
                        if (response.isSuccess()) {
                            walletBean = response.getData();
                            // A success with no data sets walletBean to null but leaves the views
                            // showing their previous values. After that, the withdraw button does
                            // nothing.
                            if (walletBean != null) {
                                setData();
                            }
                        }
                    }
                })
                .getrequest();
    }
}
