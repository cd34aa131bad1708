/*
 * Runs the vehicle registration form: the driver types text fields, picks coded values from
 * server-supplied lists and dates from dialogs, uploads five photos, and posts everything as one
 * RegisterCarParamBean. On start the fragment fires lookups for provinces, vehicle types, plate
 * colors, energy types, insurers and companies; each callback replaces its list field, and a tap
 * on a picker row shows that list when it has entries or refetches it when it is empty. The photo
 * rows share nowClickView, which the tapped row sets and the upload callback reads to pick which
 * imgUrls slot, image view and delete label get the returned URL. Commit runs notNull first, then
 * getParamBean builds the body from the views, the chosen codes and imgUrls, and a successful
 * response opens RegisterSuccessActivity and finishes the host activity.
 */
package com.telrerio.freightdriverclient.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.CityBeans;
import com.telrerio.freightdriverclient.bean.CompanyBean;
import com.telrerio.freightdriverclient.bean.UploadPicResultBean;
import com.telrerio.freightdriverclient.bean.VehicleColorBean;
import com.telrerio.freightdriverclient.bean.VehicleEnergyBean;
import com.telrerio.freightdriverclient.bean.VehiclePicBean;
import com.telrerio.freightdriverclient.bean.VehicleTypeBean;
import com.telrerio.freightdriverclient.bean.param.RegisterCarParamBean;
import com.telrerio.freightdriverclient.rxnet.HttpCode;
import com.telrerio.freightdriverclient.rxnet.HttpUtil;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.utils.DataUtils;
import com.telrerio.freightdriverclient.utils.DateUtils;
import com.telrerio.freightdriverclient.utils.EditUtil;
import com.telrerio.freightdriverclient.utils.GlideUtils;
import com.telrerio.freightdriverclient.utils.SelectUtils;
import com.telrerio.freightdriverclient.utils.SoftHideKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class CommitCarFragment extends BaseFragment {
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.tv_carplate_color)
    TextView tvCarplateColor;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.et_car_idcode)
    EditText etCarIdcode;
    @BindView(R.id.et_car_office)
    EditText etCarOffice;
    @BindView(R.id.et_road_permit_number)
    EditText etRoadPermitNumber;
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
    @BindView(R.id.tv_car_company)
    TextView tvCarCompany;
    @BindView(R.id.et_belong_people)
    EditText etBelongPeople;
    @BindView(R.id.et_car_brand)
    EditText etCarBrand;
    @BindView(R.id.et_car_usetype)
    EditText etCarUsetype;
    @BindView(R.id.img_drive_license_front)
    ImageView imgDriveLicenseFront;
    @BindView(R.id.img_drive_license_back)
    ImageView imgDriveLicenseBack;
    @BindView(R.id.img_road_permit_license)
    ImageView imgRoadPermitLicense;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_insurance_policy_type)
    EditText etInsurancePolicyType;
    @BindView(R.id.et_insurance_policy_no)
    EditText etInsurancePolicyNo;
    @BindView(R.id.et_insurance_money)
    EditText etInsuranceMoney;
    @BindView(R.id.tv_car_validity_date_start)
    TextView tvCarValidityDateStart;
    @BindView(R.id.tv_car_validity_date_end)
    TextView tvCarValidityDateEnd;
    @BindView(R.id.img_insurance_policy)
    ImageView imgInsurancePolicy;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_delete_car)
    TextView tvDeleteCar;
    @BindView(R.id.tv_delete_drive_license_back)
    TextView tvDeleteDriveLicenseBack;
    @BindView(R.id.tv_delete_drive_license_front)
    TextView tvDeleteDriveLicenseFront;
    @BindView(R.id.tv_delete_insurance_policy)
    TextView tvDeleteInsurancePolicy;
    @BindView(R.id.tv_delete_road_permit_license)
    TextView tvDeleteRoadPermitLicense;

    /**
     * Read from the "hasCar" argument in initView.
     */
    private int hasCar;

    /**
     * Id of the company picked in the rl_car_company list. It stays 0 until a pick, and
     * getParamBean sends it through String.valueOf, so an unpicked company goes out as "0";
     * notNull has no check on tvCarCompany.
     */
    private int companyId;

    /**
     * Province picked in the first step of the city picker, sent by getCity. getCompany sends it
     * too, and at startup it is still null because initView calls getCompany before any pick.
     */
    private String province;
    /**
     * These four codes go into the request body and are null until picked. Each one is set in the
     * same picker callback that fills its label, so notNull checks the label text and relies on
     * that pairing to know the code is present.
     */
    private String carTypeCode;
    private String colorCode;
    private String energyCode;
    private String companyCode;

    /**
     * Target of the current photo upload. A photo row sets it before opening the picker, and
     * uploadImage compares it by reference against the five image views when the response arrives.
     */
    private ImageView nowClickView;

    /**
     * Each list starts empty and is replaced whole by its fetch callback. An empty list makes the
     * matching picker row fetch again instead of opening a dialog, so the user has to tap once
     * more after the data arrives.
     */
    private List<String> provinceBeans = new ArrayList<>();
    private List<String> cityBeans = new ArrayList<>();
    private List<VehicleColorBean.RecordsBean> colorList = new ArrayList<>();
    private List<VehicleEnergyBean.RecordsBean> energyList = new ArrayList<>();
    private List<VehicleTypeBean.RecordsBean> typeList = new ArrayList<>();
    /**
     * Insurers come back in the same record shape as plate colors, so they share
     * VehicleColorBean.RecordsBean; the picked record's code becomes companyCode.
     */
    private List<VehicleColorBean.RecordsBean> insuranceList = new ArrayList<>();
    private List<CompanyBean.RecordsBean> companyBeans = new ArrayList<>();

    //正面，反面，道路运输证，车辆图片，保险单
    private String imgUrls[] = {"", "", "", "", ""};

    /**
     * Android needs a public no-argument constructor to recreate the fragment; callers still
     * create it through getInstance so the argument bundle is set.
     */
    public CommitCarFragment() {

    }

    /**
     * Puts hasCar into the argument bundle that initView reads. A fragment made without arguments
     * would fail there, because getArguments() would be null when getInt is called on it.
     */
    public static CommitCarFragment getInstance(int hasCar) {
        CommitCarFragment commitCarFragment = new CommitCarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hasCar", hasCar);
        commitCarFragment.setArguments(bundle);
        return commitCarFragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_commit_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments are read here rather than in the constructor because setArguments is called on
        // the instance after construction.
        hasCar = getArguments().getInt("hasCar");
        // All six lookups start together and are asynchronous, so any list can still be empty when
        // the user first taps its row; only the province and company requests show progress.
        getProvince();
        getCarType();
        getColor();
        getEnergyType();
        getInsurance();
        getCompany();
        SoftHideKeyBoardUtil.assistActivity(getActivity());
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler for every tappable row and delete label, dispatching on view id. Picker rows
     * fill a label and a code, date rows fill a label with the dialog's text, photo rows set
     * nowClickView and upload, and delete labels clear one imgUrls slot.
     */
    @OnClick({R.id.btn_commit, R.id.rl_car, R.id.rl_car_city, R.id.rl_car_company, R.id.rl_car_push_date,
            R.id.rl_car_type, R.id.rl_car_validity_date_end, R.id.rl_car_validity_date_start,
            R.id.rl_carpalte_color, R.id.rl_company, R.id.rl_drive_license_back, R.id.rl_drive_license_front, R.id.rl_energy_type,
            R.id.rl_insurance_policy, R.id.rl_nextcheck_date, R.id.rl_register_date, R.id.rl_road_permit_license,
            R.id.tv_delete_car, R.id.tv_delete_drive_license_back, R.id.tv_delete_drive_license_front,
            R.id.tv_delete_insurance_policy, R.id.tv_delete_road_permit_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Nothing is sent unless every required field passes; notNull shows the reason for
                // the first failure itself.
                if (notNull()) {
                    submit();
                }
                break;
            case R.id.rl_car:
                // Must be set before the picker opens, since uploadImage uses it to route the
                // returned URL to imgUrls[3] and imgCar.
                nowClickView = imgCar;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> localMedia) {
                        // Only the first selected item is uploaded, and its compressed path is the
                        // one used.
                        uploadImage(localMedia.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_car_city:
                // City selection is two steps: this dialog picks a province from provinceBeans,
                // and getCity then loads that province's cities and opens a second dialog that
                // fills tvCarCity.
                if (provinceBeans.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择所属城市", provinceBeans, new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String bean) {
                            province = bean;
                            getCity();
                        }
                    });
                } else {
                    getProvince();
                }
                break;
            case R.id.rl_car_company:
                // position indexes companyBeans directly, so the name list from
                // DataUtils.setCompanyNames has to keep one entry per record in the same order for
                // the id to match the shown name.
                if (companyBeans.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择所属公司",
                            DataUtils.setCompanyNames(companyBeans), new SelectUtils.OnSelectListener<String>() {
                                @Override
                                public void onSelect(int position, String bean) {
                                    tvCarCompany.setText(bean);
                                    companyId = companyBeans.get(position).getId();
                                }
                            });
                } else {
                    getCompany();
                }

                break;
            case R.id.rl_car_push_date:
                // Each date dialog writes its text straight into a label; getParamBean later
                // parses that label with the pattern yyyy年MM月dd日, so the dialog text has to follow
                // it.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCarPushDate.setText(time);
                    }
                }, "请选择发证日期");
                break;
            case R.id.rl_car_type:
                // The selected position is mapped back to typeList to read the code, so the names
                // from DataUtils.setCarTypes must line up with typeList entry for entry.
                if (typeList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择车辆类型", DataUtils.setCarTypes(typeList), new SelectUtils.OnSelectListener<String>() {
                        @Override
                        public void onSelect(int position, String bean) {
                            tvCarType.setText(bean);
                            carTypeCode = typeList.get(position).getCode();
                        }
                    });
                } else {
                    getCarType();
                }
                break;
            case R.id.rl_car_validity_date_end:
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCarValidityDateEnd.setText(time);
                    }
                }, "请选择有效期终止日期");
                break;
            case R.id.rl_car_validity_date_start:
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCarValidityDateStart.setText(time);
                    }
                }, "请选择有效期起始日期");
                break;
            case R.id.rl_carpalte_color:
                // The keyboard opened by etCarNo is hidden before the list dialog appears.
                EditUtil.hideSoftInput(etCarNo);
                if (colorList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择车牌颜色",
                            DataUtils.setColors(colorList), new SelectUtils.OnSelectListener<String>() {
                                @Override
                                public void onSelect(int position, String bean) {
                                    tvCarplateColor.setText(bean);
                                    colorCode = colorList.get(position).getCode();
                                }
                            });
                } else {
                    getColor();
                }

                break;
            case R.id.rl_company:
                EditUtil.hideSoftInput(etInsurancePolicyNo);
                // Insurer names are built with DataUtils.setColors because insuranceList has the
                // plate-color record type; the picked record's code, not the shown name, becomes
                // companyCode.
                if (insuranceList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择保险公司",
                            DataUtils.setColors(insuranceList), new SelectUtils.OnSelectListener<String>() {
                                @Override
                                public void onSelect(int position, String bean) {
                                    tvCompany.setText(bean);
                                    companyCode = insuranceList.get(position).getCode();
                                }
                            });
                } else {
                    getInsurance();
                }

                break;
            case R.id.rl_drive_license_back:
                nowClickView = imgDriveLicenseBack;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> localMedia) {
                        uploadImage(localMedia.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_drive_license_front:
                nowClickView = imgDriveLicenseFront;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> localMedia) {
                        uploadImage(localMedia.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_energy_type:
                // Same pattern as the other pickers: energyCode is read from energyList at the
                // dialog's position.
                if (energyList.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择能源类型",
                            DataUtils.setEnergyTypes(energyList), new SelectUtils.OnSelectListener<String>() {
                                @Override
                                public void onSelect(int position, String bean) {
                                    tvEnergyType.setText(bean);
                                    energyCode = energyList.get(position).getCode();
                                }
                            });
                } else {
                    getEnergyType();
                }

                break;
            case R.id.rl_insurance_policy:
                nowClickView = imgInsurancePolicy;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> localMedia) {
                        uploadImage(localMedia.get(0).getCompressPath());
                    }
                });
                break;
            case R.id.rl_nextcheck_date:
                // Hides the keyboard left open by the total-mass field before the date dialog
                // opens.
                EditUtil.hideSoftInput(etAllQuality);
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvNextcheckDate.setText(time);
                    }
                }, "请选择下次年检日期");
                break;
            case R.id.rl_register_date:
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvRegisterDate.setText(time);
                    }
                }, "请选择注册日期");
                break;
            case R.id.rl_road_permit_license:
                nowClickView = imgRoadPermitLicense;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> localMedia) {
                        // Only this photo row checks nowClickView again before uploading: if
                        // another photo row was tapped while the picker was open, the chosen file
                        // is not uploaded.
                        if (nowClickView == imgRoadPermitLicense) {
                            uploadImage(localMedia.get(0).getCompressPath());
                        }
                    }
                });
                break;
            case R.id.tv_delete_car:
                // Delete indices follow imgUrls order: 0 licence front, 1 licence back, 2 road
                // permit, 3 car, 4 insurance policy.
                delete(3);
                break;
            case R.id.tv_delete_drive_license_back:
                delete(1);
                break;
            case R.id.tv_delete_drive_license_front:
                delete(0);
                break;
            case R.id.tv_delete_insurance_policy:
                delete(4);
                break;
            case R.id.tv_delete_road_permit_license:
                delete(2);
                break;
        }
    }


    /**
     * Checks fields in form order and stops at the first empty one, showing one toast and
     * returning false, so the user sees one problem per tap. Picker fields are judged by their
     * label text, photos by their imgUrls slot, and road permit number, owner name and company are
     * not checked.
     */
    private boolean notNull() {
        if (TextUtils.isEmpty(etCarNo.getText().toString())) {
            showToasty("请输入车牌号");
            return false;
        } else if (TextUtils.isEmpty(tvCarplateColor.getText().toString())) {
            showToasty("请选择车牌颜色");
            return false;
        } else if (TextUtils.isEmpty(tvCarType.getText().toString())) {
            showToasty("请选择车辆类型");
            return false;
        } else if (TextUtils.isEmpty(tvRegisterDate.getText().toString())) {
            showToasty("请选择注册日期");
            return false;
        } else if (TextUtils.isEmpty(etCarIdcode.getText().toString())) {
            showToasty("请输入车辆识别代号");
            return false;
        } else if (TextUtils.isEmpty(etCarOffice.getText().toString())) {
            showToasty("请输入发证机关");
            return false;
        } else if (TextUtils.isEmpty(tvCarPushDate.getText().toString())) {
            showToasty("请选择发证日期");
            return false;
        } else if (TextUtils.isEmpty(tvEnergyType.getText().toString())) {
            showToasty("请选择能源类型");
            return false;
        } else if (TextUtils.isEmpty(etQuality.getText().toString())) {
            showToasty("请输入核定载质量");
            return false;
        } else if (TextUtils.isEmpty(etAllQuality.getText().toString())) {
            showToasty("请输入总质量");
            return false;
        } else if (TextUtils.isEmpty(tvNextcheckDate.getText().toString())) {
            showToasty("请选择下次年检日期");
            return false;
        } else if (TextUtils.isEmpty(tvCarCity.getText().toString())) {
            showToasty("请选择所属城市");
            return false;
        } else if (TextUtils.isEmpty(etCarBrand.getText().toString())) {
            showToasty("请输入车辆品牌");
            return false;
        } else if (TextUtils.isEmpty(etCarUsetype.getText().toString())) {
            showToasty("请输入使用性质");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[0])) {
            showToasty("请选择行驶证正面照");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[1])) {
            showToasty("请选择行驶证背面照");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[2])) {
            showToasty("请选择车辆图片");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[3])) {
            showToasty("请选择车辆图片");
            return false;
        } else if (TextUtils.isEmpty(imgUrls[4])) {
            showToasty("请选择车辆图片");
            return false;
        } else if (TextUtils.isEmpty(etInsurancePolicyType.getText().toString())) {
            showToasty("请输入保险类型");
            return false;
        } else if (TextUtils.isEmpty(etInsurancePolicyNo.getText().toString())) {
            showToasty("请输入保险单号");
            return false;
        } else if (TextUtils.isEmpty(tvCompany.getText().toString())) {
            showToasty("请选择保险公司");
            return false;
        } else if (TextUtils.isEmpty(etInsuranceMoney.getText().toString()) || ".".equals(etInsuranceMoney.getText().toString())) {
            showToasty("请输入保单金额");
            return false;
        } else if (TextUtils.isEmpty(tvCarValidityDateStart.getText().toString())) {
            showToasty("请选择有效期起始日期");
            return false;
        } else if (TextUtils.isEmpty(tvCarValidityDateEnd.getText().toString())) {
            showToasty("请选择有效期终止日期");
            return false;
        }
        return true;
    }

    private void submit() {
        // Posts the body from getParamBean with a progress dialog; the response type is
        // LHResponse<Object> because only isSuccess is read.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<Object>>() {
        }.getType()).url(HttpCode.CAR_REGISTER)
                .body(getParamBean()).showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<Object>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<Object> response) {
                        // On failure this callback does nothing, so the form and uploaded photos
                        // stay as they are for another try.
                        if (response.isSuccess()) {
                            startActivity(new Intent(getActivity(), RegisterSuccessActivity.class));
                            getActivity().finish();
                        }
                    }
                }).postrequest();
    }

    /**
     * Builds the request body from the current views, the picked codes and imgUrls, and expects
     * notNull to have passed first so that the dates and the amount can be parsed.
     */
    private RegisterCarParamBean getParamBean() {
        RegisterCarParamBean bean = new RegisterCarParamBean();
        // The logged-in user id fills both the record id and, as a string, the owner field.
        bean.setId(AppData.getUserId());
        bean.setVehicleNumber(etCarNo.getText().toString());
        bean.setVehiclePlateColorOde(colorCode);
        bean.setVehicleType(carTypeCode);
        // Every date label is converted from the dialog pattern yyyy年MM月dd日 to yyyy-MM-dd HH:mm:ss
        // through DateUtils.dateChangeFormat, and the same conversion is applied to the four other
        // date fields below.
        bean.setRegisterDate(DateUtils.dateChangeFormat(tvRegisterDate.getText().toString(),
                "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        bean.setOwner(String.valueOf(AppData.getUserId()));
        bean.setVehicleVin(etCarIdcode.getText().toString());
        bean.setIssuingOrganizations(etCarOffice.getText().toString());
        bean.setIssueDate(DateUtils.dateChangeFormat(tvCarPushDate.getText().toString(),
                "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        bean.setVehicleEnergyType(energyCode);
        bean.setVehicleTonnage(etQuality.getText().toString());
        bean.setGrossMass(etAllQuality.getText().toString());
        bean.setNextAnnualInspection(DateUtils.dateChangeFormat(tvNextcheckDate.getText().toString(),
                "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        bean.setVehicleCity(tvCarCity.getText().toString());
        bean.setVehicleBrand(etCarBrand.getText().toString());
        bean.setUseCharacter(etCarUsetype.getText().toString());
        // Sends companyId as text; with no company picked this is "0".
        bean.setCompany(String.valueOf(companyId));
        bean.setRoadTransportCertificateNumber(etRoadPermitNumber.getText().toString());
        // Photo URLs are copied from imgUrls by slot index, so the order of imgUrls decides which
        // field each picture lands in: slot 3, the car picture, fills fortyFivePic.
        VehiclePicBean vehiclePic = new VehiclePicBean();
        vehiclePic.setDrivingFront(imgUrls[0]);
        vehiclePic.setDrivingBack(imgUrls[1]);
        vehiclePic.setRoadTransportPermit(imgUrls[2]);
        vehiclePic.setFortyFivePic(imgUrls[3]);
        vehiclePic.setPolicyPhoto(imgUrls[4]);
        bean.setVehiclePic(vehiclePic);
        bean.setInsuranceType(etInsurancePolicyType.getText().toString());
        bean.setInsurancePolicyNumber(etInsurancePolicyNo.getText().toString());
        bean.setInsuranceCompany(companyCode);
        // Double.valueOf throws NumberFormatException unless the text parses as a double, for
        // example "1500" gives 1500.0. notNull() rules out empty text and a lone point, the only
        // other text the decimal field takes.
        bean.setInsuranceAmount(Double.valueOf(etInsuranceMoney.getText().toString()));
        bean.setEffectiveDate(DateUtils.dateChangeFormat(tvCarValidityDateStart.getText().toString(),
                "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        bean.setDateOfExpiry(DateUtils.dateChangeFormat(tvCarValidityDateEnd.getText().toString(),
                "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        return bean;
    }

    /**
     * Clears one photo slot so notNull will ask for it again, puts the row's placeholder drawable
     * back and hides that row's delete label. The index follows the imgUrls order.
     */
    private void delete(int index) {
        // The slot is cleared before the branches, so an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException here.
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

    /**
     * Uploads one file as the multipart part "file" and, on success, stores the returned URL in
     * the slot chosen by nowClickView, shows it in that image view and reveals its delete label.
     */
    private void uploadImage(String path) {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<UploadPicResultBean>>() {
        }.getType()).url(HttpCode.UPLOAD_IMAGE)
                .file("file", path)
                .showProgress(getActivity()).onSuccess(new OnSuccessListener<LHResponse<UploadPicResultBean>>() {
            @Override
            public void success(LHRequest request, LHResponse<UploadPicResultBean> response) {
                if (response.isSuccess()) {
                    String imgUrl = response.getData().getUrl();
                    // nowClickView is read when the response arrives, not when the upload starts,
                    // so if another photo row was tapped in between, the URL goes to the newer
                    // row. A repeat upload on the same row overwrites its slot.
                    if (nowClickView == imgDriveLicenseFront) {
                        imgUrls[0] = imgUrl;
                        GlideUtils.loadNetPic(getActivity(), imgUrl, imgDriveLicenseFront);
                        tvDeleteDriveLicenseFront.setVisibility(View.VISIBLE);
                    } else if (nowClickView == imgDriveLicenseBack) {
                        imgUrls[1] = imgUrl;
                        GlideUtils.loadNetPic(getActivity(), imgUrl, imgDriveLicenseBack);
                        tvDeleteDriveLicenseBack.setVisibility(View.VISIBLE);
                    } else if (nowClickView == imgRoadPermitLicense) {
                        imgUrls[2] = imgUrl;
                        tvDeleteRoadPermitLicense.setVisibility(View.VISIBLE);
                        GlideUtils.loadNetPic(getActivity(), imgUrls[2], imgRoadPermitLicense);
                    } else if (nowClickView == imgCar) {
                        imgUrls[3] = imgUrl;
                        GlideUtils.loadNetPic(getActivity(), imgUrl, imgCar);
                        tvDeleteCar.setVisibility(View.VISIBLE);
                    } else if (nowClickView == imgInsurancePolicy) {
                        imgUrls[4] = imgUrl;
                        GlideUtils.loadNetPic(getActivity(), imgUrl, imgInsurancePolicy);
                        tvDeleteInsurancePolicy.setVisibility(View.VISIBLE);
                    }
                }

            }
        }).upload();
    }

    /**
     * Loads the province names into provinceBeans for the first step of the city picker; the same
     * CityBeans shape is used for cities.
     */
    private void getProvince() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType()).url(HttpCode.PROVINCE)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CityBeans> response) {
                        provinceBeans = response.getData().getProvinceCityList();
                    }
                }).getrequest();
    }

    /**
     * Fetches cities for the current province and opens the city dialog as soon as they arrive, so
     * picking a province leads straight to picking a city. Choosing again replaces cityBeans and
     * the tvCarCity text.
     */
    private void getCity() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType()).url(HttpCode.CITY)
                .showProgress(getActivity())
                .param("province", province)
                .onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CityBeans> response) {
                        cityBeans = response.getData().getProvinceCityList();
                        // The picked city name goes into tvCarCity as is and is sent as
                        // vehicleCity; no city code is kept.
                        SelectUtils.selectCommonList(getActivity(), "请选择所在城市", cityBeans, new SelectUtils.OnSelectListener<String>() {
                            @Override
                            public void onSelect(int position, String bean) {
                                tvCarCity.setText(bean);
                            }
                        });
                    }
                }).getrequest();
    }

    /**
     * Quiet lookup with no progress dialog; colorList changes only when the response reports
     * success, otherwise it stays empty and the next tap on the color row fetches again.
     */
    private void getColor() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleColorBean>>() {
        }.getType())
                .url(HttpCode.CAR_COLOR)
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
     * Same pattern as getColor for vehicle types, feeding typeList and carTypeCode.
     */
    private void getCarType() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleTypeBean>>() {
        }.getType())
                .url(HttpCode.CAR_TYPE)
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
     * Same pattern as getColor for energy types, feeding energyList and energyCode.
     */
    private void getEnergyType() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleEnergyBean>>() {
        }.getType())
                .url(HttpCode.ENERGY_TYPE)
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
     * Loads insurers into insuranceList, parsed with the plate-color response type, and replaces
     * the list on every callback without checking isSuccess.
     */
    private void getInsurance() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<VehicleColorBean>>() {
        }.getType())
                .url(HttpCode.INSURANCE)
                .onSuccess(new OnSuccessListener<LHResponse<VehicleColorBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<VehicleColorBean> response) {
                        insuranceList = response.getData().getRecords();
                    }
                }).getrequest();
    }

    /**
     * Loads companies for the rl_car_company picker with a progress dialog and the current
     * province as a parameter; it runs at startup and again whenever that picker is tapped while
     * companyBeans is empty.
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
                }).getrequest();
    }
}
