/*
 * Lets a driver attach proof pictures and a remark to a waybill, then confirm it by sliding a
 * toggle. The waybill number, id and unit label come from the launching intent. Pictures picked
 * through the grid adapter's callbacks are added to picList and uploaded at once, and each
 * successful upload records its server URL in picFromNetwork. Sliding the toggle posts a
 * driver-confirm request. Its body carries those URLs, the remark text, the driver's phone and the
 * location held in MainActivity, and the page closes when the server accepts it.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.adapter.PictureSelectAdapter;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.UploadPicResultBean;
import com.telrerio.freightdriverclient.bean.param.DriverConfirmParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传凭证
 */
public class UploadCredentialsActivity extends BaseActivity implements PictureSelectAdapter.OnSelectPictureListener {


    @BindView(R.id.tv_picCount)
    TextView tvPicCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.slideView)
    SlideToggleView slideView;
    @BindView(R.id.danwei)
    TextView danwei;
    private int id;
    private String wayBillNum;
    /**
     * picList holds local compressed paths for display. picFromNetwork maps each shown path to its
     * server URL, added only as uploads succeed, and only these URLs are sent on confirm.
     */
    private List<String> picList = new ArrayList<>();
    private Map<String, String> picFromNetwork = new LinkedHashMap<>();
    private PictureSelectAdapter adapter;
    private String unit;

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTopBar().title("上传凭证")
                .leftOnClickListener(v -> finish())
                .showTopBar();
        wayBillNum = getIntent().getStringExtra("wayBillNum");
        // A missing "id" extra falls back to 0, which is still sent on confirm as the text "0".
        id = getIntent().getIntExtra("id", 0);
        unit = getIntent().getStringExtra("danwei");
        danwei.setText(unit);
        setAdapter();
    }

    @Override
    protected void initListener() {
        slideView.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(SlideToggleView view) {
                // Resets the slider at once, so the driver can slide again if the confirm does not
                // close the page.
                slideView.closeToggle();
                driverConfirm(id, wayBillNum);
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView view, int from, int to, int pos) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setAdapter() {
        // Four pictures per row, laid out vertically; nested scrolling is turned off so the grid
        // does not scroll on its own inside a scrolling parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PictureSelectAdapter(this, picList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void selectPic() {
        selectPictures(false, false, true, new OnPhotoSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> list) {
                // Each picked picture is shown and uploaded at once. Uploads run independently, so
                // URLs land in picFromNetwork in completion order, each under its own path.
                for (LocalMedia localMedia : list) {
                    picList.add(localMedia.getCompressPath());
                    uploadImage(localMedia.getCompressPath());
                }
                // The count shown in brackets follows picList's size, so three picked pictures
                // give "(3)".
                tvPicCount.setText("凭证图片(" + picList.size() + ")");
                adapter.setData(picList);
            }
        });
    }

    @Override
    public void deletePic(int position) {
        // Removes the picture and, if its upload succeeded, its URL.
        picFromNetwork.remove(picList.remove(position));
        tvPicCount.setText("凭证图片(" + picList.size() + ")");
        adapter.notifyDataSetChanged();
    }

    private void uploadImage(String filePath) {
        // The anonymous TypeToken subclass keeps the generic reply type, so the upload result can
        // be parsed into an UploadPicResultBean.
        Type type = new TypeToken<LHResponse<UploadPicResultBean>>() {
        }.getType();
        HttpUtil.post(getNetTag(), type)
                .url(HttpCode.UPLOAD_IMAGE)
                .file("file", filePath)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<UploadPicResultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<UploadPicResultBean> response) {
                        // Only a successful response adds a URL, and only for a picture still shown;
                        // a failure just shows a toast, and the picture stays in picList.
                        if (response.isSuccess() && picList.contains(filePath)) {
                            // The URL is keyed by the local path, so deletePic can find it and
                            // drop it when that picture is removed.
                            picFromNetwork.put(filePath, response.getData().getUrl());
                            showToasty("上传成功");
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                        showToasty("上传失败");
                    }
                })
                .upload();
    }

    private void driverConfirm(int id,String wayBillNum) {

        // The data type is Object because only the reply's success flag is read.
        Type type = new TypeToken<LHResponse<Object>>() {
        }.getType();
        HttpUtil.post(getNetTag(), type)
                .url(HttpCode.DRIVER_CONFIRM)
                .showProgress(this)
                .body(getParamBean(id,wayBillNum))
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        // The page closes only when the server reports success; otherwise it stays
                        // open, and the request shows the failure's message as a toast.
                        if(response.success) {
                            finish();
                        }
                    }
                }).onFailure(new OnFailureListener() {
            @Override
            public void onFailure(HttpFailure failure) {
            }
        })
                .postrequest();
    }

    private DriverConfirmParamBean getParamBean(int id, String waybillNum) {

        DriverConfirmParamBean paramBean = new DriverConfirmParamBean();
        // The int id goes out as text, so 42 becomes "42".
        paramBean.setId(String.valueOf(id));
        paramBean.setDrivingPhone(AppData.getDriverPhone());
        paramBean.setWaybillNum(waybillNum);
        // Longitude and latitude are read from static fields on MainActivity at the moment the
        // body is built.
        paramBean.setLongitude(MainActivity.longitude);
        paramBean.setLatitude(MainActivity.latitude);
        // Copies the URLs into a new list in the map's insertion order, which is the order uploads
        // completed. Pictures still uploading, or whose upload failed, are left out.
        paramBean.setDdPicture(new ArrayList<>(picFromNetwork.values()));
        // The remark field's text is what fills the request's unit number.
        paramBean.setUnitNumber(etRemark.getText().toString());
        return paramBean;
    }
}
