/*
 * A withdrawal dialog that shows an amount and pre-fills the bank card number and bank name from
 * AppData. On commit it checks that both fields are non-empty and then passes them to an
 * OnResultListener. It never dismisses itself, so closing is left to the caller.
 */
package com.telrerio.freightdriverclient.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseDialog;
import com.telrerio.freightdriverclient.utils.ToastUtils;

public class WithdrawablDialog extends BaseDialog {

    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.tv_money_withdrawabl)
    TextView tvMoneyWithdrawabl;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    public void setTvMoneyWithdrawabl(String str) {
        if (tvMoneyWithdrawabl != null)
            tvMoneyWithdrawabl.setText(str);
    }


    public WithdrawablDialog(Context context, OnResultListener listener) {
        super(context, R.layout.dialog_apply_withdrawabl);

        this.listener = listener;

        // The constructor dereferences the bound fields directly, so they must already be assigned
        // when the super constructor returns.
        etBankName.setText(AppData.getBankName());
        etBankNum.setText(AppData.getBankCardNum());
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        // The card number is checked first, then the name. Only the first empty field gets a
        // toast, and a failed check returns without calling the listener.
        if (TextUtils.isEmpty(etBankNum.getText().toString())) {
            ToastUtils.showShortToast(getContext(), "请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etBankName.getText().toString())) {
            ToastUtils.showShortToast(getContext(), "请输入银行卡名称");
            return;
        }

        // Values are passed as raw text without trimming, and TextUtils.isEmpty only rejects zero
        // length, so input of only spaces passes the checks.
        if (listener != null) {
            listener.result(etBankNum.getText().toString(), etBankName.getText().toString());
        }
    }


    private OnResultListener listener;

    public interface OnResultListener {
        void result(String bankNum, String bankName);
    }

}
