/*
 * A tip dialog at 80% width with a title, a message and two footers: a single acknowledge button,
 * or a cancel/confirm pair in a bottom row. The setters write text into the bound views and do
 * nothing while a view is still null. isShowLinearBottom and setTvKnowText choose which footer is
 * visible. Clicks reach onViewClicked, which fires the matching listener and then dismisses.
 */
package com.telrerio.freightdriverclient.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseDialog;

public class CommonTipDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;


    public CommonTipDialog(Context context) {
        super(context, R.layout.dialog_common_tip);

        setWidth(0.8f);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm,R.id.tv_know})
    public void onViewClicked(View view) {
        // Confirm and acknowledge both call the same OnBackListener, so a caller cannot tell which
        // of the two was pressed; cancel has its own listener. Every branch dismisses, even when
        // no listener is set.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.onCancel();
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null)
                    listener.onBack();
                dismiss();
                break;
            case R.id.tv_know:
                if (listener != null)
                    listener.onBack();
                dismiss();
                break;
        }
    }

    public void setTvTitle(String str) {
        if (tvTitle != null)
            tvTitle.setText(str);

    }

    public void setTvCancel(String str) {
        if (tvCancel != null)
            tvCancel.setText(str);
    }

    public void setTvConfirm(String str) {
        if (tvConfirm != null)
            tvConfirm.setText(str);

    }


    /**
     * Shows the cancel/confirm row and hides the acknowledge button; setTvKnowText does the
     * reverse, so only one footer is visible at a time.
     */
    public void isShowLinearBottom() {
        if (linearBottom != null) {
            linearBottom.setVisibility(View.VISIBLE);
            tvKnow.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the acknowledge label and makes it the only visible footer.
     */
    public void setTvKnowText(String knowText) {
        if (tvKnow != null) {
            tvKnow.setText(knowText);
            tvKnow.setVisibility(View.VISIBLE);
            linearBottom.setVisibility(View.GONE);
        }
    }




    public void setTipText(String str) {
        if (tvTip != null)
            tvTip.setText(str);
    }

    /**
     * Receives both confirm and acknowledge clicks; when it is null those clicks only dismiss.
     */
    private OnBackListener listener;

    public interface OnBackListener {
        void onBack();
    }

    public void setListener(OnBackListener listener) {
        this.listener = listener;
    }


    /**
     * Receives only cancel clicks; when it is null cancel just dismisses.
     */
    private OnCancelListener cancelListener;

    public interface OnCancelListener {
        void onCancel();
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

}
