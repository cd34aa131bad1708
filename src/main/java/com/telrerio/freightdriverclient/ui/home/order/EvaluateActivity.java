/*
 * Lets the driver rate an order with a star score and a written remark, then sends both to the
 * evaluate endpoint. The order id comes from the intent in initView, the rating listener keeps the
 * latest score in count, and the commit click checks the remark and the score before submit builds
 * the request body from them. On a successful reply the screen closes and posts "evaluateSuccess"
 * on the default EventBus, so subscribers such as the order evaluation fragment can reload.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hedgehog.ratingbar.RatingBar;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.param.EvaluateParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Latest score from the rating bar; 0 means nothing has been picked yet, and that blocks
     * submission.
     */
    private float count = 0f;

    private int id;

    @Override
    protected void initView(Bundle bundle) {
        // Falls back to 0 when the caller passed no "id" extra, and that 0 is still sent as the
        // string "0".
        id = getIntent().getIntExtra("id", 0);
        getTopBar().title("评价").leftOnClickListener(view -> finish()).showTopBar();
    }

    @Override
    protected void initListener() {
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                count = ratingCount;
                // Applies the reported score to the bar as well, so the stars shown follow count.
                ratingbar.setStar(ratingCount);
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The remark is checked first, so when both the remark and the score are empty only the
        // remark toast appears; a remark of spaces passes because only emptiness is tested.
        if (TextUtils.isEmpty(etRemark.getText().toString())) {
            showToasty("请输入备注");
            return;
        }
        if (0f == count) {
            showToasty("请进行打分评价");
            return;
        }
        submit();
    }

    private void submit() {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.EVALUATE)
                .body(getParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        finish();
                        // This string must match the case the fragment's subscriber switches on,
                        // or the evaluation list does not reload.
                        EventBus.getDefault().post("evaluateSuccess");
                    }
                })
                .postrequest();
    }

    private EvaluateParamBean getParamBean() {
        EvaluateParamBean paramBean = new EvaluateParamBean();
        // The id is sent as text, so 42 becomes "42".
        paramBean.setId(String.valueOf(id));
        paramBean.setDriverSatisfaction(count);
        paramBean.setDriverEvaluationDetails(etRemark.getText().toString());
        return paramBean;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluate;
    }
}
