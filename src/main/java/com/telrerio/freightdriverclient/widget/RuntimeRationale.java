/*
 * Shows the rationale for a runtime permission request as a modal tip dialog that lists the
 * requested permissions. It then resumes or cancels the pending request, depending on which button
 * the user presses.
 */
package com.telrerio.freightdriverclient.widget;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.dialog.CommonTipDialog;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // The permission names are turned into readable text and joined one per line, then placed
        // into the rationale string resource.
        String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        CommonTipDialog alertDialog = new CommonTipDialog(context);
        alertDialog.setTvTitle("温馨提示");
        alertDialog.setTipText(message);
        alertDialog.isShowLinearBottom();
        alertDialog.setTvCancel("取消");
        alertDialog.setTvConfirm("确认");
        // Confirm resumes the paused request through the executor; the cancel listener below
        // aborts it instead.
        alertDialog.setListener(new CommonTipDialog.OnBackListener() {
            @Override
            public void onBack() {
                executor.execute();
            }
        });
        alertDialog.setCancelListener(new CommonTipDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                executor.cancel();
            }
        });
        // Neither an outside touch nor the back key can close the dialog, so the user has to pick
        // one of the two buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
