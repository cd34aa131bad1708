/*
 * Collects a name, contact number and problem description, and posts them with the driver number
 * to the feedback endpoint. A commit click reaches onViewClicked, which checks that no field is
 * empty and then calls feedback, which builds the body through getParam from the current field
 * text. The screen closes only after the server reports success.
 */
package com.telrerio.freightdriverclient.ui.mine.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.param.FeedBackParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTopBar().title("反馈问题").leftOnClickListener(v -> finish()).showTopBar();
    }


    /**
     * Checks the fields in the order name, contact, description and stops at the first empty one,
     * showing a toast that asks for it. TextUtils.isEmpty only tests for zero length, so text made
     * only of spaces passes.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToasty("请输入姓名");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToasty("请输入联系方式");
        } else if (TextUtils.isEmpty(etContent.getText().toString())) {
            showToasty("请输入问题描述");
        } else {
            feedback();
        }
    }

    /**
     * 提交反馈
     */
    private void feedback() {
        // The type token makes the HTTP layer parse the reply as a response with an untyped
        // payload, because only its success flag is read. A progress indicator is shown on this
        // activity while the post runs.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType()).url(HttpCode.FEEDBACK)
                .showProgress(getActivity())
                .body(getParam())
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        // On a reply that is not a success, the screen stays open with the user's
                        // input intact.
                        if (response.isSuccess()) {
                            finish();
                        }
                    }
                })
                .postrequest();
    }

    /**
     * Reads the field text at call time, so the body holds exactly what passed validation a moment
     * earlier.
     */
    private FeedBackParamBean getParam() {
        FeedBackParamBean feedBackParamBean = new FeedBackParamBean();
        feedBackParamBean.setComplaint(etName.getText().toString());
        feedBackParamBean.setComplaintPhone(etPhone.getText().toString());
        feedBackParamBean.setDetailComplaint(etContent.getText().toString());
        // The driver number comes from AppData, not from the form, and ties the feedback to the
        // signed-in driver.
        feedBackParamBean.setSerialNumber(AppData.getDriverNum());
        return feedBackParamBean;
    }
}
