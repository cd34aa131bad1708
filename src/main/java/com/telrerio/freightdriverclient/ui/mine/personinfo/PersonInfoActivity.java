/*
 * Shows a driver's saved profile as a form, lets the driver replace seven document photos and pick
 * city, company, sex and dates, then posts the whole profile back. The profile arrives as a
 * serializable intent extra under "bean". initView applies it to the views through setData, and
 * getRegisterParamBean later copies the views back into that same object for submit. Photo slots
 * share the imgUrls array by fixed index, and nowClickView tells the upload callback which slot a
 * new URL belongs to. Province and company lists are fetched at start and cached in fields that
 * the pickers read. submit runs only after notNull passes, and a successful submit closes the
 * screen and posts a refresh event.
 */
package com.telrerio.freightdriverclient.ui.mine.personinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseActivity;
import com.telrerio.freightdriverclient.bean.CityBeans;
import com.telrerio.freightdriverclient.bean.CompanyBean;
import com.telrerio.freightdriverclient.bean.DriverPicBean;
import com.telrerio.freightdriverclient.bean.LoginResultBean;
import com.telrerio.freightdriverclient.bean.UploadPicResultBean;
import com.telrerio.freightdriverclient.rxnet.Configure;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.DataUtils;
import com.telrerio.freightdriverclient.utils.DateUtils;
import com.telrerio.freightdriverclient.utils.EditUtil;
import com.telrerio.freightdriverclient.utils.GlideUtils;
import com.telrerio.freightdriverclient.utils.IdCardValidate;
import com.telrerio.freightdriverclient.utils.IntentToCallUtils;
import com.telrerio.freightdriverclient.utils.SelectUtils;
import com.telrerio.freightdriverclient.utils.SoftHideKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 司机端个人信息页面
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * Profile passed in by the caller. setData reads from it, and getRegisterParamBean writes into
     * it and sends it, so the form's edits reach this object only at submit time.
     */
    private LoginResultBean driverInfo;
    @BindView(R.id.linear_base_info)
    LinearLayout linearBaseInfo;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_idcard_no)
    EditText etIdcardNo;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.img_idcard_front)
    ImageView imgIdcardFront;
    @BindView(R.id.tv_delete_idcard_front)
    TextView tvDeleteIdcardFront;
    @BindView(R.id.rl_idcard_back)
    RelativeLayout rlIdcardBack;
    @BindView(R.id.img_idcard_back)
    ImageView imgIdcardBack;
    @BindView(R.id.tv_delete_idcard_back)
    TextView tvDeleteIdcardBack;
    @BindView(R.id.rl_driver)
    RelativeLayout rlDriver;
    @BindView(R.id.img_driver)
    ImageView imgDriver;
    @BindView(R.id.tv_delete_driver)
    TextView tvDeleteDriver;
    @BindView(R.id.rl_idcard_hold)
    RelativeLayout rlIdcardHold;
    @BindView(R.id.img_idcard_hold)
    ImageView imgIdcardHold;
    @BindView(R.id.tv_delete_idcard_hold)
    TextView tvDeleteIdcardHold;
    @BindView(R.id.rl_license)
    RelativeLayout rlLicense;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.tv_delete_license)
    TextView tvDeleteLicense;
    @BindView(R.id.tv_car_person_tip1)
    TextView tvCarPersonTip1;
    @BindView(R.id.rl_car_person)
    RelativeLayout rlCarPerson;
    @BindView(R.id.img_car_person)
    ImageView imgCarPerson;
    @BindView(R.id.tv_delete_car_person)
    TextView tvDeleteCarPerson;
    @BindView(R.id.tv_car_person_tip2)
    TextView tvCarPersonTip2;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.img_certificate)
    ImageView imgCertificate;
    @BindView(R.id.tv_delete_certificate)
    TextView tvDeleteCertificate;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.et_office)
    EditText etOffice;
    @BindView(R.id.rl_apply_date)
    RelativeLayout rlApplyDate;
    /**
     * This and the other date TextViews hold either nothing or text in yyyy年MM月dd日 form.
     * getRegisterParamBean parses them back with exactly that pattern, so anything written here
     * must keep that shape.
     */
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.linear_driver_license_info)
    LinearLayout linearDriverLicenseInfo;
    @BindView(R.id.linear_certificate_info)
    LinearLayout linearCertificateInfo;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    /**
     * Holds 男 or 女; getRegisterParamBean maps 男 to 1 and any other text to 2.
     */
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_car_type)
    EditText etCarType;
    @BindView(R.id.et_driver_no)
    EditText etDriverNo;
    @BindView(R.id.rl_validity_date_start)
    RelativeLayout rlValidityDateStart;
    @BindView(R.id.tv_validity_date_start)
    TextView tvValidityDateStart;
    @BindView(R.id.rl_validity_date_end)
    RelativeLayout rlValidityDateEnd;
    @BindView(R.id.tv_validity_date_end)
    TextView tvValidityDateEnd;
    @BindView(R.id.et_organization)
    EditText etOrganization;
    @BindView(R.id.et_certificate_no)
    EditText etCertificateNo;
    @BindView(R.id.rl_push_date)
    RelativeLayout rlPushDate;
    @BindView(R.id.tv_push_date)
    TextView tvPushDate;
    @BindView(R.id.rl_take_first_date)
    RelativeLayout rlTakeFirstDate;
    @BindView(R.id.tv_take_first_date)
    TextView tvTakeFirstDate;
    @BindView(R.id.rl_certificate_validity_date_start)
    RelativeLayout rlCertificateValidityDateStart;
    @BindView(R.id.tv_certificate_validity_date_start)
    TextView tvCertificateValidityDateStart;
    @BindView(R.id.rl_certificate_validity_date_end)
    RelativeLayout rlCertificateValidityDateEnd;
    @BindView(R.id.tv_certificate_validity_date_end)
    TextView tvCertificateValidityDateEnd;
    @BindView(R.id.rl_report_date)
    RelativeLayout rlReportDate;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.linear_certificate_info_content)
    LinearLayout linearCertificateInfoContent;

    /**
     * Image view of the photo slot tapped most recently. uploadImage's callback compares it by
     * reference to pick the imgUrls index. A second photo tap before the first upload answers
     * therefore routes that first result to the second slot.
     */
    private ImageView nowClickView;
    /**
     * Server URLs of the seven photos, by fixed index: 0 ID front, 1 ID back, 2 driver photo, 3 ID
     * held in hand, 4 driving licence, 5 driver with vehicle, 6 qualification certificate. An
     * empty string means no photo. notNull rejects empty slots 0 to 4, and rejects an empty slot 5
     * only when hasCar is 1.
     */
    private String[] imgUrls = {"", "", "", "", "", "", ""};
    /**
     * Province names for the first step of the city picker. The list is empty until getProvince's
     * response arrives; tapping the city row while it is empty refetches instead of showing a
     * picker.
     */
    private List<String> provinceBeans = new ArrayList<>();
    /**
     * Cities of the chosen province, replaced on each getCity response.
     */
    private List<String> cityBeans = new ArrayList<>();
    /**
     * Company records in the order the company picker shows them; the picker position p indexes
     * straight into this list to get the id.
     */
    private List<CompanyBean.RecordsBean> companyBeans = new ArrayList<>();
    /**
     * Province picked most recently, sent as the query parameter of getCity and getCompany. It
     * stays null until the driver picks one, and that includes the getCompany call made from
     * initView.
     */
    private String province;
    /**
     * Company id sent on submit. It starts as the loaded profile's company and changes only when a
     * company is picked.
     */
    private int companyId;
    /**
     * Copy of the profile's join type. A value of 2 hides the driver-with-vehicle photo, and only
     * a value of 1 makes that photo required in notNull. Any other value shows the slot without
     * requiring it.
     */
    private int hasCar;

    @Override
    protected int getLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Intent.getExtras() returns null when the intent carries no extras, so callers have to
        // supply the profile under "bean". If the key is absent, getSerializable gives null and
        // setData is skipped below.
        driverInfo = (LoginResultBean) getIntent().getExtras().getSerializable("bean");
        // Both lookups start before the profile is applied. Their responses only fill picker
        // lists, so the form does not wait for them.
        getProvince();
        getCompany();
        // The back arrow finishes without sending anything; edits live only in the views until
        // submit.
        getTopBar().title("个人信息").leftOnClickListener(view -> finish()).showTopBar();
        SoftHideKeyBoardUtil.assistActivity(this);
        // Without a profile the form keeps its layout defaults and hasCar stays 0.
        if (driverInfo != null) {
            hasCar = driverInfo.getJoinType();
            if (hasCar == 2) { //不需要人车合影
                tvCarPersonTip1.setVisibility(View.GONE);
                tvCarPersonTip2.setVisibility(View.GONE);
                rlCarPerson.setVisibility(View.GONE);
            } else {
                tvCarPersonTip1.setVisibility(View.VISIBLE);
                tvCarPersonTip2.setVisibility(View.VISIBLE);
                rlCarPerson.setVisibility(View.VISIBLE);
            }
            setData();
        }
    }

    /**
     * Fills every view from driverInfo and decides whether the form can be edited. Server dates
     * come as yyyy-MM-dd HH:mm:ss and are shown as yyyy年MM月dd日, e.g. 2020-05-01 00:00:00 is shown
     * as 2020年05月01日. An empty date leaves its TextView blank. The loaded company id is copied
     * first, so a submit without picking a company keeps it.
     */
    private void setData() {
        companyId = driverInfo.getCompany();
        // Locked case: status 1, or join type 2 with bound vehicle type 1. Edit texts stop taking
        // focus, rows stop taking clicks, and the commit button gives way to the customer-service
        // link. Status 3 shows commit and hides the link, and any other status leaves both at
        // their layout visibility. View.setOnClickListener marks a view clickable again, so a
        // listener attached to these rows after this point would undo the lock.
        if (driverInfo.getApprovalStatus() == 1 || (driverInfo.getJoinType() == 2 && driverInfo.getBoundVehicleType() == 1)) { //资料不可编辑，只能联系客服
            btnCommit.setVisibility(View.GONE);
            tvCustomer.setVisibility(View.VISIBLE);
            etUsername.setFocusable(false);
            etUsername.setFocusableInTouchMode(false);
            etUserphone.setFocusable(false);
            etUserphone.setFocusableInTouchMode(false);
            rlCity.setClickable(false);
            etAddress.setFocusable(false);
            etAddress.setFocusableInTouchMode(false);
            etIdcardNo.setFocusable(false);
            etIdcardNo.setFocusableInTouchMode(false);
            rlBirthday.setClickable(false);
            rlSex.setClickable(false);
            rlIdcardFront.setClickable(false);
            rlIdcardBack.setClickable(false);
            rlDriver.setClickable(false);
            rlIdcardHold.setClickable(false);
            rlLicense.setClickable(false);
            rlCertificate.setClickable(false);
            etCarType.setFocusable(false);
            etCarType.setFocusableInTouchMode(false);
            etDriverNo.setFocusable(false);
            etDriverNo.setFocusableInTouchMode(false);
            etOffice.setFocusable(false);
            etOffice.setFocusableInTouchMode(false);
            rlApplyDate.setClickable(false);
            rlValidityDateStart.setClickable(false);
            rlValidityDateEnd.setClickable(false);
            etOrganization.setFocusable(false);
            etOrganization.setFocusableInTouchMode(false);
            etCertificateNo.setFocusable(false);
            etCertificateNo.setFocusableInTouchMode(false);
            rlPushDate.setClickable(false);
            rlTakeFirstDate.setClickable(false);
            rlCertificateValidityDateStart.setClickable(false);
            rlCertificateValidityDateEnd.setClickable(false);
            rlReportDate.setClickable(false);
            rlCompany.setClickable(false);
            rlCarPerson.setClickable(false);
        } else if (driverInfo.getApprovalStatus() == 3) { //可重新编辑、提交
            btnCommit.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.GONE);
        }
        etUsername.setText(driverInfo.getDriverName());
        etUserphone.setText(driverInfo.getDrivingPhone());
        tvCity.setText(driverInfo.getDrivingCity());
        etAddress.setText(driverInfo.getDrivingAddress());
        etIdcardNo.setText(driverInfo.getDrivingLicense());
        if (!TextUtils.isEmpty(driverInfo.getDriverDateBirth())) {
            tvBirthday.setText(DateUtils.dateChangeFormat(driverInfo.getDriverDateBirth(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        tvCompany.setText(driverInfo.getCompanyName());
        // Sex code 1 shows 男, and every other value, including an unset 0, shows 女. Because
        // getRegisterParamBean sends anything but 男 as 2, a loaded 0 goes back as 2. tvSex is
        // never left empty here, so notNull's sex check passes for any loaded profile.
        if (1 == driverInfo.getDriverSex()) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        // Each non-empty picture URL is drawn and stored in its imgUrls slot, so an unchanged
        // profile passes notNull's photo checks without re-uploading. Slot 0 is stored even when
        // its value is empty; TextUtils.isEmpty treats null and "" alike, so notNull still catches
        // it. Delete links stay at their layout visibility here; only uploadImage shows them.
        if (driverInfo.getDriverPic() != null) {
            imgUrls[0] = driverInfo.getDriverPic().getDrivingLicenseFront();
            if (!TextUtils.isEmpty(driverInfo.getDriverPic().getDrivingLicenseFront()))
                GlideUtils.loadNetPic(getActivity(), driverInfo.getDriverPic().getDrivingLicenseFront(), imgIdcardFront);
            if (!TextUtils.isEmpty(driverInfo.getDriverPic().getDrivingLicenseBack())) {
                imgUrls[1] = driverInfo.getDriverPic().getDrivingLicenseBack();
                GlideUtils.loadNetPic(getActivity(), driverInfo.getDriverPic().getDrivingLicenseBack(), imgIdcardBack);
            }
            if (!TextUtils.isEmpty(driverInfo.getDriverPic().getDriverPhoto())) {
                imgUrls[2] = driverInfo.getDriverPic().getDriverPhoto();
                GlideUtils.loadNetPic(getActivity(), driverInfo.getDriverPic().getDriverPhoto(), imgDriver);
            }
            if (!TextUtils.isEmpty(driverInfo.getDriverPic().getHoldPhoto())) {
                imgUrls[3] = driverInfo.getDriverPic().getHoldPhoto();
                GlideUtils.loadNetPic(getActivity(), driverInfo.getDriverPic().getHoldPhoto(), imgIdcardHold);
            }
            if (!TextUtils.isEmpty(driverInfo.getDriverPic().getDriverLicense())) {
                imgUrls[4] = driverInfo.getDriverPic().getDriverLicense();
                GlideUtils.loadNetPic(getActivity(), driverInfo.getDriverPic().getDriverLicense(), imgLicense);
            }
            if (!TextUtils.isEmpty(driverInfo.getDriverPic().getDriverVehicle())) {
                imgUrls[5] = driverInfo.getDriverPic().getDriverVehicle();
                GlideUtils.loadNetPic(getActivity(), driverInfo.getDriverPic().getDriverVehicle(), imgCarPerson);
            }
            if (!TextUtils.isEmpty(driverInfo.getDriverPic().getQualificationPhotos())) {
                imgUrls[6] = driverInfo.getDriverPic().getQualificationPhotos();
                GlideUtils.loadNetPic(getActivity(), driverInfo.getDriverPic().getQualificationPhotos(), imgCertificate);
            }
        }
        etCarType.setText(driverInfo.getDrivingModel());
        etDriverNo.setText(driverInfo.getDriverLicenseNumber());
        etOffice.setText(driverInfo.getIssuingAuthority());
        if (!TextUtils.isEmpty(driverInfo.getFirstApplication())) {
            tvApplyDate.setText(DateUtils.dateChangeFormat(driverInfo.getFirstApplication(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        if (!TextUtils.isEmpty(driverInfo.getDriverLicenseValidStart())) {
            tvValidityDateStart.setText(DateUtils.dateChangeFormat(driverInfo.getDriverLicenseValidStart(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        if (!TextUtils.isEmpty(driverInfo.getDriverLicenseValidEnd())) {
            tvValidityDateEnd.setText(DateUtils.dateChangeFormat(driverInfo.getDriverLicenseValidEnd(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        etOrganization.setText(driverInfo.getIssuingAgency());
        etCertificateNo.setText(driverInfo.getQualificationNumber());
        if (!TextUtils.isEmpty(driverInfo.getDateIssue())) {
            tvPushDate.setText(DateUtils.dateChangeFormat(driverInfo.getDateIssue(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        if (!TextUtils.isEmpty(driverInfo.getFirstCollectionData())) {
            tvTakeFirstDate.setText(DateUtils.dateChangeFormat(driverInfo.getFirstCollectionData(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        if (!TextUtils.isEmpty(driverInfo.getQualificationValidStart())) {
            tvCertificateValidityDateStart.setText(DateUtils.dateChangeFormat(driverInfo.getQualificationValidStart(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        if (!TextUtils.isEmpty(driverInfo.getQualificationValidEnd())) {
            tvCertificateValidityDateEnd.setText(DateUtils.dateChangeFormat(driverInfo.getQualificationValidEnd(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        if (!TextUtils.isEmpty(driverInfo.getFilingData())) {
            tvReportDate.setText(DateUtils.dateChangeFormat(driverInfo.getFilingData(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Single dispatcher for all tappable rows and buttons. Photo rows record nowClickView, open
     * the picker and upload the first chosen item. Delete links clear their slot by index. Date
     * rows open the shared date dialog and write its text straight into the matching TextView. The
     * commit button validates and then submits.
     */
    @OnClick({R.id.rl_idcard_front, R.id.rl_city, R.id.rl_driver, R.id.rl_idcard_back
            , R.id.rl_certificate, R.id.rl_idcard_hold, R.id.rl_apply_date, R.id.rl_birthday
            , R.id.tv_delete_driver, R.id.rl_validity_date_start, R.id.tv_delete_idcard_hold
            , R.id.tv_delete_idcard_back, R.id.tv_delete_idcard_front, R.id.tv_customer
            , R.id.tv_delete_certificate, R.id.rl_validity_date_end, R.id.rl_push_date
            , R.id.rl_take_first_date, R.id.rl_report_date, R.id.rl_sex, R.id.rl_company
            , R.id.rl_car_person, R.id.tv_delete_car_person, R.id.tv_delete_license, R.id.rl_license
            , R.id.rl_certificate_validity_date_start, R.id.rl_certificate_validity_date_end, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer: //联系客服
                // Dials the customer-service number. When setData has locked the form, this is the
                // only action the screen offers for changing data.
                IntentToCallUtils.byAuto(getActivity(), Configure.CUSTOMER_PHONE);
                break;
            case R.id.rl_idcard_front: //身份证正面
                // nowClickView has to be set before the picker opens, because uploadImage reads it
                // only when the server answers.
                nowClickView = imgIdcardFront;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        // Only the first selected item is uploaded, by its compressed file path.
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.tv_delete_idcard_front: //删除身份证正面
                // Index 0 is the ID-front slot, the same index that uploadImage,
                // getRegisterParamBean and notNull use. The delete cases below use 0 through 6 in
                // the order of imgUrls.
                delete(0);
                break;
            case R.id.rl_idcard_back: //身份证反面
                nowClickView = imgIdcardBack;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.tv_delete_idcard_back: //删除身份证反面
                delete(1);
                break;
            case R.id.rl_driver: //司机照片
                nowClickView = imgDriver;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.tv_delete_driver: //删除司机照片
                delete(2);
                break;
            case R.id.rl_idcard_hold: //手持身份证照
                nowClickView = imgIdcardHold;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.tv_delete_idcard_hold: //删除手持身份证照
                delete(3);
                break;
            case R.id.rl_license: //驾驶证照
                nowClickView = imgLicense;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.tv_delete_license: //删除驾驶证照
                delete(4);
                break;
            case R.id.rl_car_person: //人车合影
                nowClickView = imgCarPerson;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.tv_delete_car_person: //删除人车合影
                delete(5);
                break;
            case R.id.rl_certificate: //资质证照片
                nowClickView = imgCertificate;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.tv_delete_certificate: //删除资质证照片
                delete(6);
                break;
            case R.id.rl_city: //所在城市
                // Closes the keyboard before the picker covers the form.
                EditUtil.hideSoftInput(etUserphone);
                // City choice takes two steps. A province picked here is stored and triggers
                // getCity, whose response opens a second list that fills tvCity with the city name
                // alone. If the province list has not arrived yet, this tap only starts another
                // fetch, and the driver must tap again once it lands.
                if (provinceBeans.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择所在城市", provinceBeans, new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int p, String data) {
                            province = data;
                            getCity();
                        }
                    });
                } else {
                    getProvince();
                }
                break;
            case R.id.rl_birthday: //出生日期
                EditUtil.hideSoftInput(etIdcardNo);
                // The dialog's text goes into the view unchanged, so it has to come back in
                // yyyy年MM月dd日 form for getRegisterParamBean to convert it for the server. All date
                // rows below rely on the same rule.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvBirthday.setText(time);
                    }
                }, "请选择出生日期");
                break;
            case R.id.rl_sex: //性别
                // SelectUtils.getSexs supplies the labels. On submit only 男 maps to 1, and every
                // other label is sent as 2.
                SelectUtils.selectCommonList(getActivity(), "请选择性别", SelectUtils.getSexs(), new SelectUtils.OnSelectListener<String>() {
                    @Override
                    public void onSelect(int p, String data) {
                        tvSex.setText(data);
                    }
                });
                break;
            case R.id.rl_company: //所属公司
                if (companyBeans.size() > 0) {
                    // Position p indexes companyBeans directly, so DataUtils.setCompanyNames has
                    // to list names in the same order and count as companyBeans for the stored id
                    // to match the name shown. When the list is empty, the tap refetches instead,
                    // and the driver must tap again.
                    SelectUtils.selectCommonList(getActivity(), "请选择所属公司", DataUtils.setCompanyNames(companyBeans), new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int p, String data) {
                            tvCompany.setText(data);
                            companyId = companyBeans.get(p).getId();
                        }
                    });
                } else {
                    getCompany();
                }
                break;
            case R.id.rl_apply_date: //初次申领日期
                EditUtil.hideSoftInput(etOffice);
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvApplyDate.setText(time);
                    }
                }, "请选择驾驶证初次申领日期");
                break;
            case R.id.rl_validity_date_start: //驾驶证有效期起始日期
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvValidityDateStart.setText(time);
                    }
                }, "请选择驾驶证有效期起");
                break;
            case R.id.rl_validity_date_end: //驾驶证有效期截止日期
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvValidityDateEnd.setText(time);
                    }
                }, "请选择驾驶证有效期止");
                break;
            case R.id.rl_push_date: //资质证发证日期
                EditUtil.hideSoftInput(etCertificateNo);
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvPushDate.setText(time);
                    }
                }, "请选择资质证发证日期");
                break;
            case R.id.rl_take_first_date: //资质证初次领证日期
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvTakeFirstDate.setText(time);
                    }
                }, "请选择资质证初次领证日期");
                break;
            case R.id.rl_certificate_validity_date_start: //资质证有效期起
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCertificateValidityDateStart.setText(time);
                    }
                }, "请选择资质证有效期起");
                break;
            case R.id.rl_certificate_validity_date_end: //资质证有效期止
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCertificateValidityDateEnd.setText(time);
                    }
                }, "请选择资质证有效期止");
                break;
            case R.id.rl_report_date: //报备日期
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvReportDate.setText(time);
                    }
                }, "请选择报备日期");
                break;
            case R.id.btn_commit: //提交
                // notNull toasts the first gap it finds and returns false, which keeps submit from
                // running.
                if (notNull()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Clears one photo slot by its imgUrls index, redraws the slot's placeholder drawable and
     * hides its delete link. An index outside 0 to 6 throws at the array write before any view
     * changes. The cleared slot is sent as an empty string on submit, and notNull blocks submit if
     * that slot is required.
     */
    private void delete(int i) {
        imgUrls[i] = "";
        if (i == 0) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_idcard_front, imgIdcardFront);
            tvDeleteIdcardFront.setVisibility(View.GONE);
        } else if (i == 1) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_idcard_back, imgIdcardBack);
            tvDeleteIdcardBack.setVisibility(View.GONE);
        } else if (i == 2) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_driver, imgDriver);
            tvDeleteDriver.setVisibility(View.GONE);
        } else if (i == 3) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_idcard_hold, imgIdcardHold);
            tvDeleteIdcardHold.setVisibility(View.GONE);
        } else if (i == 4) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_driverslicense, imgLicense);
            tvDeleteLicense.setVisibility(View.GONE);
        } else if (i == 5) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_car, imgCarPerson);
            tvDeleteCarPerson.setVisibility(View.GONE);
        } else if (i == 6) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_certificate, imgCertificate);
            tvDeleteCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads one local file as the multipart part "file". When the response reports success, the
     * returned URL goes to the slot whose image view is nowClickView: the URL is stored, drawn,
     * and that slot's delete link is shown. A response without success changes nothing, so the
     * slot keeps its previous URL and picture.
     */
    private void uploadImage(String path) {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<UploadPicResultBean>>() {
        }.getType())
                .url(HttpCode.UPLOAD_IMAGE)
                .file("file", path)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<UploadPicResultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<UploadPicResultBean> response) {
                        if (response.isSuccess()) {
                            String imgUrl = response.getData().getUrl();
                            // Reference comparison against each of the seven image fields; if
                            // nowClickView matches none of them, for example while still null, no
                            // slot is updated.
                            if (nowClickView == imgIdcardFront) { //身份证正面
                                imgUrls[0] = imgUrl;
                                GlideUtils.loadNetPic(getActivity(), imgUrl, imgIdcardFront);
                                tvDeleteIdcardFront.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgIdcardBack) { //身份证反面
                                imgUrls[1] = imgUrl;
                                GlideUtils.loadNetPic(getActivity(), imgUrl, imgIdcardBack);
                                tvDeleteIdcardBack.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgDriver) { //司机照片
                                imgUrls[2] = imgUrl;
                                GlideUtils.loadNetPic(getActivity(), imgUrl, imgDriver);
                                tvDeleteDriver.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgIdcardHold) { //手持身份证照
                                imgUrls[3] = imgUrl;
                                GlideUtils.loadNetPic(getActivity(), imgUrl, imgIdcardHold);
                                tvDeleteIdcardHold.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgLicense) { //驾驶证照
                                imgUrls[4] = imgUrl;
                                GlideUtils.loadNetPic(getActivity(), imgUrl, imgLicense);
                                tvDeleteLicense.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgCarPerson) { //人车合影
                                imgUrls[5] = imgUrl;
                                GlideUtils.loadNetPic(getActivity(), imgUrl, imgCarPerson);
                                tvDeleteCarPerson.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgCertificate) { //资质证照片
                                imgUrls[6] = imgUrl;
                                GlideUtils.loadNetPic(getActivity(), imgUrl, imgCertificate);
                                tvDeleteCertificate.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
                .upload();
    }

    /**
     * Posts the profile built by getRegisterParamBean. On success the screen closes and the string
     * "refreshMyInfo" is posted on the default EventBus, reaching subscribers that accept String
     * events. Otherwise the screen stays open, with the driver's edits already copied into
     * driverInfo.
     */
    private void submit() {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType())
                .url(HttpCode.DRIVER_REGISTER)
                .body(getRegisterParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        if (response.isSuccess()) {
                            finish();
                            EventBus.getDefault().post("refreshMyInfo");
                        }
                    }
                }).postrequest();
    }

    /**
     * Copies the form back into the same driverInfo object that came in the intent and sends that
     * object as the request body. Fields the form does not show keep their loaded values, and the
     * id is always replaced with the current user id. driverInfo must be non-null here; without a
     * picture bean a new one is made.
     */
    private LoginResultBean getRegisterParamBean() {
        driverInfo.setId(AppData.getUserId());
        driverInfo.setDriverName(etUsername.getText().toString());
        driverInfo.setDrivingPhone(etUserphone.getText().toString());
        driverInfo.setDrivingCity(tvCity.getText().toString());
        driverInfo.setDrivingAddress(etAddress.getText().toString());
        driverInfo.setDrivingLicense(etIdcardNo.getText().toString());
        driverInfo.setCompany(companyId);
        driverInfo.setJoinType(driverInfo.getJoinType());
        // Reverses setData's conversion: text shown as yyyy年MM月dd日 is sent in the yyyy-MM-dd
        // HH:mm:ss pattern the server dates arrive in. The date fields below follow the same rule.
        driverInfo.setDriverDateBirth(DateUtils.dateChangeFormat(tvBirthday.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        // 男 becomes 1 and any other text becomes 2, mirroring how setData displays codes.
        driverInfo.setDriverSex("男".equals(tvSex.getText().toString()) ? 1 : 2);
        DriverPicBean driverPic = driverInfo.getDriverPic() != null ? driverInfo.getDriverPic() : new DriverPicBean();
        // All seven slots are written, including empty ones, so a deleted photo goes out as an
        // empty string instead of the URL that was loaded.
        driverPic.setDrivingLicenseFront(imgUrls[0]);
        driverPic.setDrivingLicenseBack(imgUrls[1]);
        driverPic.setDriverPhoto(imgUrls[2]);
        driverPic.setHoldPhoto(imgUrls[3]);
        driverPic.setDriverLicense(imgUrls[4]);
        driverPic.setDriverVehicle(imgUrls[5]);
        driverPic.setQualificationPhotos(imgUrls[6]);
        driverInfo.setDriverPic(driverPic);
        driverInfo.setDrivingModel(etCarType.getText().toString());
        driverInfo.setDriverLicenseNumber(etDriverNo.getText().toString());
        driverInfo.setIssuingAuthority(etOffice.getText().toString());
        // Licence dates are always filled when submit runs, because notNull requires them;
        // qualification dates below are converted even when blank, since nothing requires them.
        driverInfo.setFirstApplication(DateUtils.dateChangeFormat(tvApplyDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        driverInfo.setDriverLicenseValidStart(DateUtils.dateChangeFormat(tvValidityDateStart.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        driverInfo.setDriverLicenseValidEnd(DateUtils.dateChangeFormat(tvValidityDateEnd.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        driverInfo.setIssuingAgency(etOrganization.getText().toString());
        driverInfo.setQualificationNumber(etCertificateNo.getText().toString());
        driverInfo.setDateIssue(DateUtils.dateChangeFormat(tvPushDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        driverInfo.setFirstCollectionData(DateUtils.dateChangeFormat(tvTakeFirstDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        driverInfo.setQualificationValidStart(DateUtils.dateChangeFormat(tvCertificateValidityDateStart.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        driverInfo.setQualificationValidEnd(DateUtils.dateChangeFormat(tvCertificateValidityDateEnd.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        driverInfo.setFilingData(DateUtils.dateChangeFormat(tvReportDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        return driverInfo;
    }

    /**
     * Checks fields in form order and stops at the first gap, toasting its message. With both name
     * and phone empty, for example, only the name message appears. Required are the basic info,
     * photos 0 to 4, photo 5 when hasCar is 1, and the driving-licence fields through its validity
     * end. Qualification fields and photo slot 6 are not checked. The ID number's format is
     * checked last, only after every required field is present.
     */
    private boolean notNull() {
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            showToasty("请输入身份证真实姓名");
            return false;
        } else if (TextUtils.isEmpty(etUserphone.getText().toString())) {
            showToasty("请输入手机号码");
            return false;
        } else if (TextUtils.isEmpty(tvCity.getText().toString())) {
            showToasty("请选择城市");
            return false;
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToasty("请输入地址信息");
            return false;
        } else if (TextUtils.isEmpty(etIdcardNo.getText().toString())) {
            showToasty("请输入真实身份证号码");
            return false;
        } else if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            showToasty("请选择出生日期");
            return false;
        } else if (TextUtils.isEmpty(tvSex.getText().toString())) {
            showToasty("请选择性别");
            return false;
        } else if (TextUtils.isEmpty(tvCompany.getText().toString())) {
            showToasty("请选择所属公司");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[0])) {
            showToasty("请选择身份证人像面");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[1])) {
            showToasty("请选择身份证国徽面");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[2])) {
            showToasty("请选择司机照片");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[3])) {
            showToasty("请选择手持身份证照");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[4])) {
            showToasty("请选择驾驶证照片");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[5]) && hasCar == 1) {
            showToasty("请选择人车合影照");
            return false;
        } else if (TextUtils.isEmpty(etCarType.getText().toString())) {
            showToasty("请输入准驾车型");
            return false;
        } else if (TextUtils.isEmpty(etDriverNo.getText().toString())) {
            showToasty("请输入驾驶证号");
            return false;
        } else if (TextUtils.isEmpty(etOffice.getText().toString())) {
            showToasty("请输入发证机关");
            return false;
        } else if (TextUtils.isEmpty(tvApplyDate.getText().toString())) {
            showToasty("请选择驾驶证初次申领日期");
            return false;
        } else if (TextUtils.isEmpty(tvValidityDateStart.getText().toString())) {
            showToasty("请选择驾驶证有效期起日期");
            return false;
        } else if (TextUtils.isEmpty(tvValidityDateEnd.getText().toString())) {
            showToasty("请选择驾驶证有效期止日期");
            return false;
        }
        // A true result from IdCardValidate.validate_effective is treated as a bad ID number and
        // blocks submit.
        if (IdCardValidate.validate_effective(etIdcardNo.getText().toString())) {
            showToasty("身份证号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Fetches the province names and replaces provinceBeans with the response's list. It runs once
     * from initView and again whenever the city row is tapped while the list is empty, and it
     * never opens a picker itself.
     */
    private void getProvince() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType())
                .url(HttpCode.PROVINCE)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CityBeans> response) {
                        provinceBeans = response.getData().getProvinceCityList();
                    }
                })
                .getrequest();
    }

    /**
     * Fetches cities for the current province and opens a picker over them as soon as the response
     * arrives, so each province pick costs one request. Choosing a city writes only its name to
     * tvCity; province stays in its field and is not part of the submitted profile.
     */
    private void getCity() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType())
                .url(HttpCode.CITY)
                .showProgress(getActivity())
                .param("province", province)
                .onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CityBeans> response) {
                        cityBeans = response.getData().getProvinceCityList();
                        SelectUtils.selectCommonList(getActivity(), "请选择所在城市", cityBeans, new SelectUtils.OnSelectListener<String>() {
                            @Override
                            public void onSelect(int p, String data) {
                                tvCity.setText(data);
                            }
                        });
                    }
                })
                .getrequest();
    }

    /**
     * Fetches companies, passing province as a parameter, and replaces companyBeans with the
     * response's records. From initView province is still null. Later calls happen only when the
     * company row is tapped with an empty list, and they send whichever province was picked last.
     */
    private void getCompany() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CompanyBean>>() {
        }.getType())
                .url(HttpCode.COMPANY)
                .showProgress(getActivity())
                .param("province", province)
                .onSuccess(new OnSuccessListener<LHResponse<CompanyBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CompanyBean> response) {
                        companyBeans = response.getData().getRecords();
                    }
                })
                .getrequest();
    }
}
