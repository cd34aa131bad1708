/*
 * A dialog at 80% width that asks for a count next to a unit label. When confirm is tapped, it
 * passes the entered text to an OnConfirmListener.
 */
package com.telrerio.freightdriverclient.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseDialog;

public class EditDialog extends BaseDialog {

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public EditDialog(Context context, OnConfirmListener listener) {
        super(context, R.layout.dialog_edit);
        this.listener = listener;
        setWidth(0.8f);
    }

    public void setUnitText(String str) {
        if (tvUnit != null)
            tvUnit.setText(str);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (listener != null) {
              // Empty input shows a short toast and skips the listener. Any non-empty text,
              // including text that is not a number, is passed on unparsed. The dialog is not
              // dismissed here, and with no listener the tap does nothing.
              if (!TextUtils.isEmpty(etCount.getText().toString()))
                  listener.result(etCount.getText().toString());
              else
                  Toast.makeText(getContext(), "请输入最终完成数量", Toast.LENGTH_SHORT).show();
        }
    }


    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void result(String count);
    }
}
