/*
 * Shows a vehicle form covering plate, certificate dates, photos and insurance, posts it to the
 * car-register endpoint, and prefills it from a VehicleBean passed under the intent extra "bean"
 * when one is present. initView starts six lookup requests whose results fill the lists behind the
 * list pickers. A picker whose list is still empty re-requests it instead of opening. A photo row
 * records the tapped ImageView in nowClickView and uploads the chosen file; the upload callback
 * then stores the returned URL in the matching imgUrls slot. Commit runs notNull, then
 * getParamBean writes the codes, URLs and converted dates back into the bean before the post.
 */
package com.telrerio.freightdriverclient.ui.mine.carinfo;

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
import com.telrerio.freightdriverclient.bean.UploadPicResultBean;
import com.telrerio.freightdriverclient.bean.VehicleBean;
import com.telrerio.freightdriverclient.bean.VehicleColorBean;
import com.telrerio.freightdriverclient.bean.VehicleEnergyBean;
import com.telrerio.freightdriverclient.bean.VehiclePicBean;
import com.telrerio.freightdriverclient.bean.VehicleTypeBean;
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
import com.telrerio.freightdriverclient.utils.IntentToCallUtils;
import com.telrerio.freightdriverclient.utils.SelectUtils;
import com.telrerio.freightdriverclient.utils.SoftHideKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Form state lives in three places: the views hold display text, the code fields hold the server
 * keys chosen in pickers, and imgUrls holds the uploaded picture URLs.
 */
public class CarInfoActivity extends BaseActivity {
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.tv_carplate_color)
    TextView tvCarplateColor;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.et_belong_people)
    EditText etBelongPeople;
    @BindView(R.id.et_car_idcode)
    EditText etCarIdcode;
    @BindView(R.id.et_car_office)
    EditText etCarOffice;
    @BindView(R.id.tv_car_push_date)
    TextView tvCarPushDate;
    @BindView(R.id.tv_energy_type)
    TextView tvEnergyType;
    @BindView(R.id.et_quality)
    EditText etQuality;
    @BindView(R.id.et_all_quality)
    EditText etAllQuality;
    @BindView(R.id.tv_nextcheck_date)
    TextView tvNextcheckDate;
    @BindView(R.id.tv_car_city)
    TextView tvCarCity;
    @BindView(R.id.et_car_brand)
    EditText etCarBrand;
    @BindView(R.id.et_car_usetype)
    EditText etCarUsetype;
    @BindView(R.id.et_road_permit_number)
    EditText etRoadPermitNumber;
    @BindView(R.id.img_drive_license_front)
    ImageView imgDriveLicenseFront;
    @BindView(R.id.tv_delete_drive_license_front)
    TextView tvDeleteDriveLicenseFront;
    @BindView(R.id.img_drive_license_back)
    ImageView imgDriveLicenseBack;
    @BindView(R.id.tv_delete_drive_license_back)
    TextView tvDeleteDriveLicenseBack;
    @BindView(R.id.img_road_permit_license)
    ImageView imgRoadPermitLicense;
    @BindView(R.id.tv_delete_road_permit_license)
    TextView tvDeleteRoadPermitLicense;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_delete_car)
    TextView tvDeleteCar;
    @BindView(R.id.et_insurance_policy_type)
    EditText etInsurancePolicyType;
    @BindView(R.id.et_insurance_policy_no)
    EditText etInsurancePolicyNo;
    @BindView(R.id.img_insurance_policy)
    ImageView imgInsurancePolicy;
    @BindView(R.id.tv_delete_insurance_policy)
    TextView tvDeleteInsurancePolicy;
    @BindView(R.id.et_insurance_money)
    EditText etInsuranceMoney;
    @BindView(R.id.tv_car_validity_date_start)
    TextView tvCarValidityDateStart;
    @BindView(R.id.tv_car_validity_date_end)
    TextView tvCarValidityDateEnd;
    @BindView(R.id.tv_car_company)
    TextView tvCarCompany;
    @BindView(R.id.rl_car_company)
    RelativeLayout rlCarCompany;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.rl_carpalte_color)
    RelativeLayout rlCarpalteColor;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.rl_register_date)
    RelativeLayout rlRegisterDate;
    @BindView(R.id.rl_car_push_date)
    RelativeLayout rlCarPushDate;
    @BindView(R.id.rl_energy_type)
    RelativeLayout rlEnergyType;
    @BindView(R.id.rl_nextcheck_date)
    RelativeLayout rlNextcheckDate;
    @BindView(R.id.rl_car_city)
    RelativeLayout rlCarCity;
    @BindView(R.id.rl_car_usetype)
    RelativeLayout rlCarUsetype;
    @BindView(R.id.rl_drive_license_front)
    RelativeLayout rlDriveLicenseFront;
    @BindView(R.id.rl_drive_license_back)
    RelativeLayout rlDriveLicenseBack;
    @BindView(R.id.rl_road_permit_license)
    RelativeLayout rlRoadPermitLicense;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.rl_insurance_policy)
    RelativeLayout rlInsurancePolicy;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_car_validity_date_start)
    RelativeLayout rlCarValidityDateStart;
    @BindView(R.id.rl_car_validity_date_end)
    RelativeLayout rlCarValidityDateEnd;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.linear_base_info)
    LinearLayout linearBaseInfo;
    @BindView(R.id.linear_certificate_info)
    LinearLayout linearCertificateInfo;
    @BindView(R.id.linear_insurance_info)
    LinearLayout linearInsuranceInfo;

    /**
     * Province names from the PROVINCE request. Each success replaces the whole list reference
     * rather than adding to it.
     */
    private List<String> provinceBeans = new ArrayList<>();
    /**
     * City names for the last picked province. Each getCity response overwrites this list.
     */
    private List<String> cityBeans = new ArrayList<>();
    /**
     * The picker's position is used as an index into this list, so the name list built from it has
     * to keep the same order and length.
     */
    private List<VehicleColorBean.RecordsBean> colorList = new ArrayList<>();
    private List<VehicleEnergyBean.RecordsBean> energyList = new ArrayList<>();
    /**
     * Vehicle types, indexed by picker position in the same way as colorList.
     */
    private List<VehicleTypeBean.RecordsBean> typeList = new ArrayList<>();
    /**
     * Insurance companies, parsed with the colour record type. Their names are built with
     * DataUtils.setColors and their codes are read by picker position.
     */
    private List<VehicleColorBean.RecordsBean> insuranceList = new ArrayList<>();
    /**
     * Owning companies for the company picker. The picked record's id becomes companyId.
     */
    private List<CompanyBean.RecordsBean> companyBeans = new ArrayList<>();

    /**
     * Owning company id. It is prefilled from getCarrier() and sent back through setCompany().
     */
    private String companyId;
    /**
     * Server key of the picked plate colour, while tvCarplateColor shows the name. notNull checks
     * the label, not this code.
     */
    private String colorCode;
    private String energyCode;
    private String carTypeCode;
    /**
     * Insurance company code, which is separate from companyId (the owning company). It is sent
     * through setInsuranceCompany.
     */
    private String companyCode;

    /**
     * Last province picked in the city flow, sent as the "province" parameter to the CITY and
     * COMPANY requests. It is still null when initView calls getCompany.
     */
    private String province;
    private int hasCar;

    /**
     * Five picture URLs in fixed slots: 0 driving licence front, 1 back, 2 road transport permit,
     * 3 car photo, 4 policy photo. An empty string means no picture. delete and uploadImage write
     * these slots by the same indexes.
     */
    private String[] imgUrls = new String[]{"", "", "", "", ""};
    /**
     * Set when a photo row is tapped and read only when the upload response arrives. The URL
     * therefore goes to the row tapped most recently before the response.
     */
    private ImageView nowClickView;

    /**
     * Vehicle being edited. It is null when the intent carries no bean. getParamBean fills this
     * same object in place and sends it.
     */
    private VehicleBean vehicleInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read first because setData, called at the end of this method, depends on it.
        vehicleInfo = (VehicleBean) getIntent().getExtras().getSerializable("bean");
        // Back closes the screen and posts "refreshMyInfo" on EventBus, the same event submit
        // posts after a successful save.
        getTopBar().title("车辆信息").leftOnClickListener(
                v -> {
                    finish();
                    EventBus.getDefault().post("refreshMyInfo");
                }
        ).showTopBar();
        // All six lookups run without waiting on each other. setData does not need them, since it
        // fills labels from the bean's own name fields.
        getProvince();
        getCarType();
        getColor();
        getEnergyType();
        getInsurance();
        getCompany();
        SoftHideKeyBoardUtil.assistActivity(this);
        // Only an existing vehicle is prefilled and possibly locked. Otherwise the form starts
        // blank, with the commit button and customer link as the layout sets them.
        if (vehicleInfo != null) {
            setData();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler for every clickable row. The tv_delete_* ids map to imgUrls slots, and the
     * picker rows share a pattern: open the picker if the list is loaded, else fetch it again.
     */
    @OnClick({R.id.btn_commit, R.id.rl_carpalte_color, R.id.rl_car_type, R.id.rl_register_date, R.id.rl_car_push_date, R.id.rl_energy_type, R.id.rl_nextcheck_date,
            R.id.rl_car_city, R.id.rl_drive_license_front, R.id.rl_drive_license_back, R.id.rl_road_permit_license, R.id.rl_car,
            R.id.rl_insurance_policy, R.id.rl_company, R.id.rl_car_validity_date_start, R.id.rl_car_validity_date_end, R.id.rl_car_company, R.id.tv_customer,
            R.id.tv_delete_car, R.id.tv_delete_insurance_policy, R.id.tv_delete_road_permit_license, R.id.tv_delete_drive_license_back, R.id.tv_delete_drive_license_front})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Validation runs first, and submit is reached only when every required field and
                // all five pictures are present.
                if (notNull()) {
                    submit();
                }
                break;
            // The delete indexes match imgUrls: car 3, policy 4, road permit 2, licence back 1,
            // licence front 0.
            case R.id.tv_delete_car:
                delete(3);
                break;
            case R.id.tv_delete_insurance_policy:
                delete(4);
                break;
            case R.id.tv_delete_road_permit_license:
                delete(2);
                break;
            case R.id.tv_delete_drive_license_back:
                delete(1);
                break;
            case R.id.tv_delete_drive_license_front:
                delete(0);
                break;
            case R.id.tv_customer:
                // tvCustomer is made visible only for approval status 1 in setData. It hands the
                // configured customer phone to IntentToCallUtils.
                IntentToCallUtils.byAuto(getActivity(), Configure.CUSTOMER_PHONE);
                break;
            case R.id.rl_car_company:
                // With the list empty, the tap only starts getCompany. Its callback stores the
                // list without opening a picker, so the user taps again after it arrives.
                if (companyBeans.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择所属公司", DataUtils.setCompanyNames(companyBeans), new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String data) {
                            tvCarCompany.setText(data);
                            // The id comes from the record at the picked position and is turned
                            // into a String for setCompany.
                            companyId = String.valueOf(companyBeans.get(position).getId());
                        }
                    });
                } else {
                    getCompany();
                }
                break;
            case R.id.rl_car:
                // The target view is stored before selectPictures so that uploadImage's callback
                // knows which slot the returned URL belongs to.
                nowClickView = imgCar;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        // Only the first selected item is used, through its compressed file path.
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_road_permit_license:
                // Same flow as the car photo row, aimed at slot 2.
                nowClickView = imgRoadPermitLicense;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_drive_license_back:
                // Same flow, aimed at slot 1.
                nowClickView = imgDriveLicenseBack;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_drive_license_front:
                // Same flow, aimed at slot 0.
                nowClickView = imgDriveLicenseFront;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_insurance_policy:
                // Same flow, aimed at slot 4.
                nowClickView = imgInsurancePolicy;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> list) {
                        uploadImage(list.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_car_city:
                // City choice takes two steps: pick a province here, then getCity loads that
                // province's cities and opens a second picker. Only the city name reaches
                // tvCarCity.
                if (provinceBeans.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择所属城市", provinceBeans, new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String data) {
                            // The province is stored before getCity because getCity sends it as
                            // the request parameter.
                            province = data;
                            getCity();
                        }
                    });
                } else {
                    getProvince();
                }
                break;
            case R.id.rl_car_validity_date_start:
                // The dialog text goes straight into the label. getParamBean later parses every
                // date label with "yyyy年MM月dd日", so the text has to match that pattern.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCarValidityDateStart.setText(time);
                    }
                }, "请选择有效期起始日期");
                break;
            case R.id.rl_car_validity_date_end:
                // End date of validity. Like the start date, it is stored only as label text until
                // getParamBean converts it.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCarValidityDateEnd.setText(time);
                    }
                }, "请选择有效期终止日期");
                break;
            case R.id.rl_company:
                // The keyboard for etInsurancePolicyNo is hidden before the list dialog opens.
                EditUtil.hideSoftInput(etInsurancePolicyNo);
                if (insuranceList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择保险公司", DataUtils.setColors(insuranceList), new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String data) {
                            tvCompany.setText(data);
                            // The name goes to the label and the code goes to companyCode. The
                            // code is what the server receives.
                            companyCode = insuranceList.get(position).getCode();
                        }
                    });
                } else {
                    getInsurance();
                }
                break;
            case R.id.rl_energy_type:
                // Energy types follow the same loaded-or-refetch pattern, storing the picked
                // record's code in energyCode.
                if (energyList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择能源类型", DataUtils.setEnergyTypes(energyList), new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String data) {
                            tvEnergyType.setText(data);
                            energyCode = energyList.get(position).getCode();
                        }
                    });
                } else {
                    getEnergyType();
                }
                break;
            case R.id.rl_nextcheck_date:
                // Next inspection date, converted like the other date labels in getParamBean.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvNextcheckDate.setText(time);
                    }
                }, "请选择下次年检日期");
                break;
            case R.id.rl_car_push_date:
                // Issue date, converted like the other date labels in getParamBean.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCarPushDate.setText(time);
                    }
                }, "请选择发证日期");
                break;
            case R.id.rl_carpalte_color:
                // The plate-number keyboard is hidden before the colour list opens.
                EditUtil.hideSoftInput(etCarNo);
                if (colorList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择车牌颜色", DataUtils.setColors(colorList), new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String data) {
                            tvCarplateColor.setText(data);
                            colorCode = colorList.get(position).getCode();
                        }
                    });
                } else {
                    getColor();
                }
                break;
            case R.id.rl_car_type:
                // Vehicle types follow the same pattern, with carTypeCode taken from typeList at
                // the picked position.
                if (typeList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择车辆类型", DataUtils.setCarTypes(typeList), new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String data) {
                            tvCarType.setText(data);
                            carTypeCode = typeList.get(position).getCode();
                        }
                    });
                } else {
                    getCarType();
                }
                break;
            case R.id.rl_register_date:
                // Registration date, converted like the other date labels in getParamBean.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvRegisterDate.setText(time);
                    }
                }, "请选择注册日期");
                break;
            default:
                break;
        }
    }

    /**
     * The codes are copied from the bean before the labels are filled. A resubmit without touching
     * a picker then still sends the bean's original keys.
     */
    private void setData() {
        companyId = vehicleInfo.getCarrier();
        colorCode = vehicleInfo.getVehiclePlateColorOde();
        energyCode = vehicleInfo.getVehicleEnergyType();
        carTypeCode = vehicleInfo.getVehicleType();
        companyCode = vehicleInfo.getInsuranceCompany();

        // Approval status 1 makes the form read-only. Commit is hidden, the customer link is
        // shown, every EditText loses both focus flags so neither touch nor keyboard can reach it,
        // and every picker row stops taking clicks.
        if (1 == vehicleInfo.getApprovalStatus()) {
            btnCommit.setVisibility(View.GONE);
            tvCustomer.setVisibility(View.VISIBLE);

            etCarNo.setFocusable(false);
            etCarNo.setFocusableInTouchMode(false);
            rlCarpalteColor.setClickable(false);
            rlCarType.setClickable(false);
            rlRegisterDate.setClickable(false);
            etBelongPeople.setFocusable(false);
            etBelongPeople.setFocusableInTouchMode(false);
            etCarIdcode.setFocusable(false);
            etCarIdcode.setFocusableInTouchMode(false);
            etCarOffice.setFocusable(false);
            etCarOffice.setFocusableInTouchMode(false);
            rlCarPushDate.setClickable(false);
            rlEnergyType.setClickable(false);
            etQuality.setFocusable(false);
            etQuality.setFocusableInTouchMode(false);
            etAllQuality.setFocusable(false);
            etAllQuality.setFocusableInTouchMode(false);
            rlNextcheckDate.setClickable(false);
            rlCarCity.setClickable(false);
            etCarBrand.setFocusable(false);
            etCarBrand.setFocusableInTouchMode(false);
            rlCarUsetype.setClickable(false);
            rlDriveLicenseFront.setClickable(false);
            rlDriveLicenseBack.setClickable(false);
            rlRoadPermitLicense.setClickable(false);
            rlCar.setClickable(false);
            rlInsurancePolicy.setClickable(false);
            etInsurancePolicyType.setFocusable(false);
            etInsurancePolicyType.setFocusableInTouchMode(false);
            etInsurancePolicyNo.setFocusable(false);
            etInsurancePolicyNo.setFocusableInTouchMode(false);
            rlCompany.setClickable(false);
            etInsuranceMoney.setFocusable(false);
            etInsuranceMoney.setFocusableInTouchMode(false);
            rlCarValidityDateStart.setClickable(false);
            rlCarValidityDateEnd.setClickable(false);
            etCarUsetype.setFocusable(false);
            etCarUsetype.setFocusableInTouchMode(false);
            rlCarCompany.setClickable(false);
        } else if (3 == vehicleInfo.getApprovalStatus()) {
            btnCommit.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.GONE);
        }
        // The labels take display names from the bean (colour name, vehicle name, energy name),
        // while the matching keys were already copied into the code fields.
        etCarNo.setText(vehicleInfo.getVehicleNumber());
        tvCarplateColor.setText(vehicleInfo.getVehicleColorName());
        tvCarType.setText(vehicleInfo.getVehicleName());
        etBelongPeople.setText(vehicleInfo.getOwnerName());
        etCarIdcode.setText(vehicleInfo.getVehicleVin());
        etCarOffice.setText(vehicleInfo.getIssuingOrganizations());
        // The server pattern "yyyy-MM-dd HH:mm:ss" is turned into the label pattern. An empty date
        // is skipped, leaving the label blank so notNull will stop on it.
        if (!TextUtils.isEmpty(vehicleInfo.getIssueDate())) {
            tvCarPushDate.setText(DateUtils.dateChangeFormat(vehicleInfo.getIssueDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        tvEnergyType.setText(vehicleInfo.getVehicleEnergyTypeName());
        etQuality.setText(vehicleInfo.getVehicleTonnage());
        etAllQuality.setText(vehicleInfo.getGrossMass());
        if (!TextUtils.isEmpty(vehicleInfo.getNextAnnualInspection())) {
            tvNextcheckDate.setText(DateUtils.dateChangeFormat(vehicleInfo.getNextAnnualInspection(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        etRoadPermitNumber.setText(vehicleInfo.getRoadTransportCertificateNumber());
        tvCarCity.setText(vehicleInfo.getVehicleCity());
        etCarBrand.setText(vehicleInfo.getVehicleBrand());
        etCarUsetype.setText(vehicleInfo.getUseCharacter());
        tvCarCompany.setText(vehicleInfo.getCarrierName());
        if (!TextUtils.isEmpty(vehicleInfo.getRegisterDate())) {
            tvRegisterDate.setText(DateUtils.dateChangeFormat(vehicleInfo.getRegisterDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        // Each URL is copied into imgUrls as well as drawn. notNull and getParamBean read imgUrls,
        // not the ImageViews, so a drawn-only picture would count as missing.
        if (vehicleInfo.getVehiclePic() != null) {
            if (!TextUtils.isEmpty(vehicleInfo.getVehiclePic().getDrivingFront())) {
                imgUrls[0] = vehicleInfo.getVehiclePic().getDrivingFront();
                GlideUtils.loadNetPic(getActivity(), vehicleInfo.getVehiclePic().getDrivingFront(), imgDriveLicenseFront);
            }
            if (!TextUtils.isEmpty(vehicleInfo.getVehiclePic().getDrivingBack())) {
                imgUrls[1] = vehicleInfo.getVehiclePic().getDrivingBack();
                GlideUtils.loadNetPic(getActivity(), vehicleInfo.getVehiclePic().getDrivingBack(), imgDriveLicenseBack);
            }
            if (!TextUtils.isEmpty(vehicleInfo.getVehiclePic().getRoadTransportPermit())) {
                imgUrls[2] = vehicleInfo.getVehiclePic().getRoadTransportPermit();
                GlideUtils.loadNetPic(getActivity(), vehicleInfo.getVehiclePic().getRoadTransportPermit(), imgRoadPermitLicense);
            }
            if (!TextUtils.isEmpty(vehicleInfo.getVehiclePic().getFortyFivePic())) {
                imgUrls[3] = vehicleInfo.getVehiclePic().getFortyFivePic();
                GlideUtils.loadNetPic(getActivity(), vehicleInfo.getVehiclePic().getFortyFivePic(), imgCar);
            }
            if (!TextUtils.isEmpty(vehicleInfo.getVehiclePic().getPolicyPhoto())) {
                imgUrls[4] = vehicleInfo.getVehiclePic().getPolicyPhoto();
                GlideUtils.loadNetPic(getActivity(), vehicleInfo.getVehiclePic().getPolicyPhoto(), imgInsurancePolicy);
            }
        }
        etInsurancePolicyType.setText(vehicleInfo.getInsuranceType());
        etInsurancePolicyNo.setText(vehicleInfo.getInsurancePolicyNumber());
        tvCompany.setText(vehicleInfo.getInsuranceCompanyName());
        // The amount is always shown with two decimals, so 1500 becomes "1500.00" and 0.5 becomes
        // "0.50". This text is later parsed back by getParamBean.
        etInsuranceMoney.setText(String.format("%.2f", vehicleInfo.getInsuranceAmount()));
        if (!TextUtils.isEmpty(vehicleInfo.getEffectiveDate())) {
            tvCarValidityDateStart.setText(DateUtils.dateChangeFormat(vehicleInfo.getEffectiveDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
        if (!TextUtils.isEmpty(vehicleInfo.getDateOfExpiry())) {
            tvCarValidityDateEnd.setText(DateUtils.dateChangeFormat(vehicleInfo.getDateOfExpiry(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        }
    }


    /**
     * Checks the fields in screen order, toasts the first one that is empty and stops there.
     * All five picture slots are required.
     */
    private boolean notNull() {
        // A picker row counts as filled when its label has text, whether it came from a picker or
        // from setData.
        if (TextUtils.isEmpty(etCarNo.getText().toString())) {
            showToasty("请输入车牌号");
            return false;
        }
        if (TextUtils.isEmpty(tvCarplateColor.getText().toString())) {
            showToasty("请选择车牌颜色");
            return false;
        }
        if (TextUtils.isEmpty(tvCarType.getText().toString())) {
            showToasty("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(tvRegisterDate.getText().toString())) {
            showToasty("请选择注册日期");
            return false;
        }
        if (TextUtils.isEmpty(etCarIdcode.getText().toString())) {
            showToasty("请输入车辆识别代号");
            return false;
        }
        if (TextUtils.isEmpty(etCarOffice.getText().toString())) {
            showToasty("请输入发证机关");
            return false;
        }
        if (TextUtils.isEmpty(tvCarPushDate.getText().toString())) {
            showToasty("请选择发证日期");
            return false;
        }
        if (TextUtils.isEmpty(tvEnergyType.getText().toString())) {
            showToasty("请选择能源类型");
            return false;
        }
        if (TextUtils.isEmpty(etQuality.getText().toString())) {
            showToasty("请输入核定载质量");
            return false;
        }
        if (TextUtils.isEmpty(etAllQuality.getText().toString())) {
            showToasty("请输入总质量");
            return false;
        }
        if (TextUtils.isEmpty(tvNextcheckDate.getText().toString())) {
            showToasty("请选择下次年检日期");
            return false;
        }
        if (TextUtils.isEmpty(tvCarCity.getText().toString())) {
            showToasty("请选择所属城市");
            return false;
        }
        if (TextUtils.isEmpty(etCarBrand.getText().toString())) {
            showToasty("请输入车辆品牌");
            return false;
        }
        if (TextUtils.isEmpty(etCarUsetype.getText().toString())) {
            showToasty("请输入使用性质");
            return false;
        }
        if (TextUtils.isEmpty(tvCarCompany.getText().toString())) {
            showToasty("请选择所属公司");
            return false;
        }
        // Pictures are checked by URL slot in index order 0 to 4, so a slot cleared with delete
        // fails here until a new upload succeeds.
        if (TextUtils.isEmpty(imgUrls[0])) {
            showToasty("请选择行驶证正面照");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[1])) {
            showToasty("请选择行驶证背面照");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[2])) {
            showToasty("请选择车辆图片");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[3])) {
            showToasty("请选择车辆图片");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[4])) {
            showToasty("请选择车辆图片");
            return false;
        }
        if (TextUtils.isEmpty(etInsurancePolicyType.getText().toString())) {
            showToasty("请输入保险类型");
            return false;
        }
        if (TextUtils.isEmpty(etInsurancePolicyNo.getText().toString())) {
            showToasty("请输入保险单号");
            return false;
        }
        if (TextUtils.isEmpty(tvCompany.getText().toString())) {
            showToasty("请选择保险公司");
            return false;
        }
        // Text such as "12." still passes this check, and Double.valueOf reads it as 12.0.
        if (TextUtils.isEmpty(etInsuranceMoney.getText().toString()) || ".".equals(etInsuranceMoney.getText().toString())) {
            showToasty("请输入保单金额");
            return false;
        }
        if (TextUtils.isEmpty(tvCarValidityDateStart.getText().toString())) {
            showToasty("请选择有效期起始日期");
            return false;
        }
        if (TextUtils.isEmpty(tvCarValidityDateEnd.getText().toString())) {
            showToasty("请选择有效期终止日期");
            return false;
        }
        // etRoadPermitNumber is not checked here, so it can be sent empty.
        return true;
    }

    /**
     * Posts the filled bean to CAR_REGISTER with a progress indicator. Only a successful response
     * closes the screen and posts "refreshMyInfo"; otherwise the form stays as entered.
     */
    private void submit() {
        // getParamBean runs while the request is built, so the body holds the form as it was when
        // commit was tapped.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType()).url(HttpCode.CAR_REGISTER).body(getParamBean()).showProgress(getActivity()).onSuccess(new OnSuccessListener<LHResponse<Object>>() {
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
     * Writes the form into the same VehicleBean that came in the intent and returns that same
     * object; without one (or without its VehiclePicBean) a new one is made.
     * Date labels go back from "yyyy年MM月dd日" to "yyyy-MM-dd HH:mm:ss".
     */
    private VehicleBean getParamBean() {
        // Opened without a bean, a fresh one is created here and kept in vehicleInfo, so a second
        // submit reuses it.
        if (vehicleInfo == null) {
            vehicleInfo = new VehicleBean();
        }
        vehicleInfo.setVehicleNumber(etCarNo.getText().toString());
        // Keys, not labels, are sent for plate colour, vehicle type, energy type and insurance
        // company.
        vehicleInfo.setVehiclePlateColorOde(colorCode);
        vehicleInfo.setVehicleType(carTypeCode);
        vehicleInfo.setRegisterDate(DateUtils.dateChangeFormat(tvRegisterDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        // The owner is set to the logged-in user id from AppData. The etBelongPeople text is not
        // copied into the bean.
        vehicleInfo.setOwner(String.valueOf(AppData.getUserId()));
        vehicleInfo.setVehicleVin(etCarIdcode.getText().toString());
        vehicleInfo.setIssuingOrganizations(etCarOffice.getText().toString());
        vehicleInfo.setIssueDate(DateUtils.dateChangeFormat(tvCarPushDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        vehicleInfo.setVehicleEnergyType(energyCode);
        vehicleInfo.setVehicleTonnage(etQuality.getText().toString());
        vehicleInfo.setGrossMass(etAllQuality.getText().toString());
        vehicleInfo.setNextAnnualInspection(DateUtils.dateChangeFormat(tvNextcheckDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        vehicleInfo.setVehicleCity(tvCarCity.getText().toString());
        vehicleInfo.setVehicleBrand(etCarBrand.getText().toString());
        vehicleInfo.setUseCharacter(etCarUsetype.getText().toString());
        vehicleInfo.setCompany(companyId);
        vehicleInfo.setRoadTransportCertificateNumber(etRoadPermitNumber.getText().toString());
        // An existing VehiclePicBean is reused, so any of its fields beyond the five set below
        // keep their values.
        VehiclePicBean picBean = vehicleInfo.getVehiclePic() != null ? vehicleInfo.getVehiclePic() : new VehiclePicBean();
        picBean.setDrivingFront(imgUrls[0]);
        picBean.setDrivingBack(imgUrls[1]);
        picBean.setRoadTransportPermit(imgUrls[2]);
        picBean.setFortyFivePic(imgUrls[3]);
        picBean.setPolicyPhoto(imgUrls[4]);
        vehicleInfo.setVehiclePic(picBean);
        vehicleInfo.setInsuranceType(etInsurancePolicyType.getText().toString());
        vehicleInfo.setInsurancePolicyNumber(etInsurancePolicyNo.getText().toString());
        vehicleInfo.setInsuranceCompany(companyCode);
        // The amount text must parse as a double. notNull() rules out empty text and a lone point,
        // the only other text the decimal field takes.
        vehicleInfo.setInsuranceAmount(Double.valueOf(etInsuranceMoney.getText().toString()));
        vehicleInfo.setEffectiveDate(DateUtils.dateChangeFormat(tvCarValidityDateStart.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        vehicleInfo.setDateOfExpiry(DateUtils.dateChangeFormat(tvCarValidityDateEnd.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        return vehicleInfo;
    }

    /**
     * Clears one picture slot and resets its view. The index must be 0 to 4, since imgUrls[index]
     * is written before any branch is tested. Each branch puts back its placeholder drawable and
     * hides its delete label.
     */
    private void delete(int index) {
        imgUrls[index] = "";
        if (index == 0) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_driverslicense_front, imgDriveLicenseFront);
            tvDeleteDriveLicenseFront.setVisibility(View.GONE);
        } else if (index == 1) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_driverslicense_back, imgDriveLicenseBack);
            tvDeleteDriveLicenseBack.setVisibility(View.GONE);
        } else if (index == 2) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_road_permit, imgRoadPermitLicense);
            tvDeleteRoadPermitLicense.setVisibility(View.GONE);
        } else if (index == 3) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_car, imgCar);
            tvDeleteCar.setVisibility(View.GONE);
        } else if (index == 4) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_insurance, imgInsurancePolicy);
            tvDeleteInsurancePolicy.setVisibility(View.GONE);
        }
    }

    //上传图片
    private void uploadImage(String path) {
        // Sends the image as multipart field "file" to UPLOAD_IMAGE. On success it matches
        // nowClickView by reference against the five ImageViews. The match sets that slot's URL,
        // draws it and shows its delete label. A failed response changes nothing, so the slot
        // keeps its earlier URL.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<UploadPicResultBean>>() {
        }.getType()).url(HttpCode.UPLOAD_IMAGE).file("file", path).
                showProgress(getActivity()).onSuccess(new OnSuccessListener<LHResponse<UploadPicResultBean>>() {
            @Override
            public void success(LHRequest request, LHResponse<UploadPicResultBean> response) {
                if (response.isSuccess()) {
                    // The server URL is what gets stored, not the local path, and it is what
                    // getParamBean later sends.
                    String url = response.getData().getUrl();
                    if (nowClickView == imgDriveLicenseFront) {
                        imgUrls[0] = url;
                        GlideUtils.loadNetPic(getActivity(), url, imgDriveLicenseFront);
                        tvDeleteDriveLicenseFront.setVisibility(View.VISIBLE);
                    } else if (nowClickView == imgDriveLicenseBack) {
                        imgUrls[1] = url;
                        GlideUtils.loadNetPic(getActivity(), url, imgDriveLicenseBack);
                        tvDeleteDriveLicenseBack.setVisibility(View.VISIBLE);
                    } else if (nowClickView == imgRoadPermitLicense) {
                        imgUrls[2] = url;
                        tvDeleteRoadPermitLicense.setVisibility(View.VISIBLE);
                        // imgUrls[2] was set to url just above, so this draws the same address as
                        // the other branches do.
                        GlideUtils.loadNetPic(getActivity(), imgUrls[2], imgRoadPermitLicense);

                    } else if (nowClickView == imgCar) {
                        imgUrls[3] = url;
                        GlideUtils.loadNetPic(getActivity(), url, imgCar);
                        tvDeleteCar.setVisibility(View.VISIBLE);
                    } else if (nowClickView == imgInsurancePolicy) {
                        imgUrls[4] = url;
                        GlideUtils.loadNetPic(getActivity(), url, imgInsurancePolicy);
                        tvDeleteInsurancePolicy.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).upload();
    }

    /**
     * Loads the province list shown by the city row's first picker. The list is replaced with
     * whatever getProvinceCityList returns.
     */
    private void getProvince() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType()).url(HttpCode.PROVINCE).showProgress(getActivity()).onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
            @Override
            public void success(LHRequest request, LHResponse<CityBeans> response) {
                provinceBeans = response.getData().getProvinceCityList();
            }
        }).getrequest();
    }

    /**
     * The city picker opens inside the callback, so it appears only once the response arrives. The
     * city list is replaced on every call.
     */
    private void getCity() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType()).url(HttpCode.CITY).showProgress(getActivity()).param("province", province).onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
            @Override
            public void success(LHRequest request, LHResponse<CityBeans> response) {
                cityBeans = response.getData().getProvinceCityList();
                SelectUtils.selectCommonList(getActivity(), "请选择所在城市", cityBeans, new SelectUtils.OnSelectListener<String>() {
                    @Override
                    public void onSelect(int position, String data) {
                        // Only the city name is kept, and getParamBean sends it through
                        // setVehicleCity.
                        tvCarCity.setText(data);
                    }
                });
            }
        }).getrequest();
    }

    /**
     * 获取车牌颜色
     */
    private void getColor() {
        // The list is replaced only on a successful response, so a failed reload keeps any earlier
        // list.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleColorBean>>() {
        }.getType()).url(HttpCode.CAR_COLOR)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<VehicleColorBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<VehicleColorBean> response) {
                        if (response.isSuccess()) {
                            colorList = response.getData().getRecords();
                        }
                    }
                }).getrequest();
    }


    /**
     * 获取车辆类型
     */
    private void getCarType() {
        // Same pattern as getColor, feeding typeList for the vehicle type picker.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleTypeBean>>() {
        }.getType()).url(HttpCode.CAR_TYPE)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<VehicleTypeBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<VehicleTypeBean> response) {
                        if (response.isSuccess()) {
                            typeList = response.getData().getRecords();
                        }
                    }
                }).getrequest();
    }

    /**
     * 获取能源类型
     */
    private void getEnergyType() {
        // Same pattern, feeding energyList for the energy type picker.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleEnergyBean>>() {
        }.getType()).url(HttpCode.ENERGY_TYPE)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<VehicleEnergyBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<VehicleEnergyBean> response) {
                        if (response.isSuccess()) {
                            energyList = response.getData().getRecords();
                        }
                    }
                }).getrequest();
    }

    /**
     * 获取保险公司
     */
    private void getInsurance() {
        // The response is parsed with the colour bean type, and its records serve as the insurance
        // company list. The list is replaced without checking isSuccess.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleColorBean>>() {
        }.getType()).url(HttpCode.INSURANCE).showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<VehicleColorBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<VehicleColorBean> response) {
                        insuranceList = response.getData().getRecords();
                    }
                }).getrequest();
    }

    /**
     * 获取公司
     */
    private void getCompany() {
        // Sends the current province, which is null on the call from initView and is the last
        // picked province on later calls from an empty-list tap.
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CompanyBean>>() {
        }.getType()).url(HttpCode.COMPANY)
                .showProgress(getActivity()).param("province", province).onSuccess(new OnSuccessListener<LHResponse<CompanyBean>>() {
            @Override
            public void success(LHRequest request, LHResponse<CompanyBean> response) {
                companyBeans = response.getData().getRecords();
            }
        }).getrequest();
    }


}
