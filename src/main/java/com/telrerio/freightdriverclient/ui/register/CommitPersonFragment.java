/*
 * Collects a driver's registration data and posts it to the register endpoint: personal details,
 * seven document photos, driving-licence data and optional qualification-certificate data. Each
 * photo is uploaded by itself as soon as it is picked. The returned URL is kept in imgUrls, which
 * notNull, delete and getRegisterParamBean all index by the same slot numbers. Province and
 * company lists are fetched when the view is built, and picking a province fetches its cities and
 * opens a second picker. On submit, notNull must pass first; getRegisterParamBean then reads every
 * view and converts date labels to the server layout, while hasCar decides whether the car-person
 * photo is shown and required and where the flow goes after success.
 */
package com.telrerio.freightdriverclient.ui.register;

import android.content.Intent;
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
import com.telrerio.freightdriverclient.base.BaseFragment;
import com.telrerio.freightdriverclient.bean.CityBeans;
import com.telrerio.freightdriverclient.bean.CompanyBean;
import com.telrerio.freightdriverclient.bean.DriverInfo;
import com.telrerio.freightdriverclient.bean.DriverPicBean;
import com.telrerio.freightdriverclient.bean.UploadPicResultBean;
import com.telrerio.freightdriverclient.bean.param.RegisterDriverParamBean;
import com.telrerio.freightdriverclient.eventmessage.NextMessageBean;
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

import org.greenrobot.eventbus.EventBus;

public class CommitPersonFragment extends BaseFragment {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_idcard_no)
    EditText etIdcardNo;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Each photo ImageView pairs with a delete TextView that uploadImage makes visible after a
     * successful upload and delete hides again.
     */
    @BindView(R.id.img_idcard_front)
    ImageView imgIdcardFront;
    @BindView(R.id.img_idcard_back)
    ImageView imgIdcardBack;
    @BindView(R.id.img_driver)
    ImageView imgDriver;
    @BindView(R.id.img_idcard_hold)
    ImageView imgIdcardHold;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_car_person)
    ImageView imgCarPerson;
    @BindView(R.id.et_car_type)
    EditText etCarType;
    @BindView(R.id.et_driver_no)
    EditText etDriverNo;
    @BindView(R.id.et_office)
    EditText etOffice;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_validity_date_start)
    TextView tvValidityDateStart;
    @BindView(R.id.tv_validity_date_end)
    TextView tvValidityDateEnd;
    @BindView(R.id.et_organization)
    EditText etOrganization;
    @BindView(R.id.img_certificate)
    ImageView imgCertificate;
    @BindView(R.id.et_certificate_no)
    EditText etCertificateNo;
    @BindView(R.id.tv_push_date)
    TextView tvPushDate;
    @BindView(R.id.tv_take_first_date)
    TextView tvTakeFirstDate;
    @BindView(R.id.tv_certificate_validity_date_start)
    TextView tvCertificateValidityDateStart;
    @BindView(R.id.tv_certificate_validity_date_end)
    TextView tvCertificateValidityDateEnd;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_delete_idcard_front)
    TextView tvDeleteIdcardFront;
    @BindView(R.id.tv_delete_idcard_back)
    TextView tvDeleteIdcardBack;
    @BindView(R.id.tv_delete_driver)
    TextView tvDeleteDriver;
    @BindView(R.id.tv_delete_idcard_hold)
    TextView tvDeleteIdcardHold;
    @BindView(R.id.tv_delete_license)
    TextView tvDeleteLicense;
    @BindView(R.id.rl_car_person)
    RelativeLayout rlCarPerson;
    @BindView(R.id.tv_delete_car_person)
    TextView tvDeleteCarPerson;
    @BindView(R.id.tv_delete_certificate)
    TextView tvDeleteCertificate;
    @BindView(R.id.tv_car_person_tip1)
    TextView tvCarPersonTip1;
    @BindView(R.id.tv_car_person_tip2)
    TextView tvCarPersonTip2;
    @BindView(R.id.linear_base_info)
    LinearLayout linearBaseInfo;
    @BindView(R.id.linear_driver_license_info)
    LinearLayout linearDriverLicenseInfo;
    @BindView(R.id.linear_certificate_info)
    LinearLayout linearCertificateInfo;
    @BindView(R.id.linear_certificate_info_content)
    LinearLayout linearCertificateInfoContent;
    /**
     * The photo view whose slot is being filled. It is set when a photo area is tapped and read
     * again when the picker returns and when the upload response arrives, so a response lands in
     * whichever slot was tapped last.
     */
    private ImageView nowClickView;
    /**
     * Join type from the arguments. Value 2 hides the car-person photo and ends registration with
     * the success screen, 1 makes the car-person photo mandatory, and any other value shows that
     * photo without requiring it.
     */
    private int hasCar;

    /**
     * Last province picked in the city dialog, sent as the province parameter of getCity and
     * getCompany; it is null until a province has been picked.
     */
    private String province;
    /**
     * Uploaded photo URLs by slot: 0 ID front, 1 ID back, 2 driver photo, 3 ID held in hand, 4
     * driving licence, 5 driver with car, 6 qualification certificate. An empty string means no
     * photo; notNull tests for it and delete writes it back.
     */
    private String[] imgUrls = new String[]{"", "", "", "", "", "", ""};

    /**
     * Province names shown in the first city picker, replaced whole by getProvince; an empty list
     * means the fetch has not come back yet.
     */
    private List<String> provinceBeans = new ArrayList<>();
    /**
     * City names for the current province, replaced on each getCity response.
     */
    private List<String> cityBeans = new ArrayList<>();
    /**
     * Companies from getCompany. A picker position is used directly as an index here, so the names
     * list from DataUtils.setCompanyNames must keep this order.
     */
    private List<CompanyBean.RecordsBean> companyBeans = new ArrayList<>();
    /**
     * Id of the picked company. It stays 0 and is sent as 0 when no company was picked, because
     * notNull does not check the company field.
     */
    private int companyId;


    /**
     * Builds the fragment with hasCar in its arguments; initView reads it back through
     * getArguments, so a fragment created another way has no arguments to read.
     */
    public static CommitPersonFragment getInstance(int hasCar) {
        CommitPersonFragment fragment = new CommitPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hasCar", hasCar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before the requests and the visibility switch below, which depend on it.
        hasCar = getArguments().getInt("hasCar");
        // Both lists are prefetched so the city and company pickers can open at once; if a fetch
        // has not finished, the click handlers fetch again instead of opening.
        getProvince();
        getCompany();
        // Value 2 drops the car-person photo and its two tips and relabels the button as final
        // submit; every other value keeps them, and the button reads as next step.
        if (hasCar == 2) {
            btnNext.setText("提交并进入");
            tvCarPersonTip1.setVisibility(View.GONE);
            tvCarPersonTip2.setVisibility(View.GONE);
            rlCarPerson.setVisibility(View.GONE);
        } else {
            btnNext.setText("下一步");
            tvCarPersonTip1.setVisibility(View.VISIBLE);
            tvCarPersonTip2.setVisibility(View.VISIBLE);
            rlCarPerson.setVisibility(View.VISIBLE);
        }
        // Prefills the phone from AppData; the field stays editable and notNull still checks it.
        etUserphone.setText(AppData.getDriverPhone());
        SoftHideKeyBoardUtil.assistActivity(getActivity());

    }

    @Override
    protected void initListener() {
    }

    @Override
    public int initLayout() {
        // This layout must hold every view bound above and every rl_ area listed in @OnClick.
        return R.layout.fragment_commit_person;
    }

    /**
     * A case below runs only if its id is listed in this annotation; adding a case without its id
     * leaves it unreachable.
     */
    @OnClick({R.id.rl_city, R.id.btn_next, R.id.rl_sex, R.id.rl_idcard_front, R.id.rl_idcard_back,
            R.id.rl_driver, R.id.rl_idcard_hold, R.id.rl_license, R.id.rl_car_person,
            R.id.rl_apply_date, R.id.rl_validity_date_start, R.id.rl_validity_date_end,
            R.id.rl_push_date, R.id.rl_take_first_date, R.id.rl_certificate_validity_date_start,
            R.id.rl_certificate_validity_date_end, R.id.rl_certificate, R.id.rl_report_date, R.id.rl_company,
            R.id.tv_delete_idcard_front, R.id.tv_delete_idcard_back, R.id.tv_delete_driver, R.id.tv_delete_idcard_hold,
            R.id.tv_delete_license, R.id.tv_delete_car_person, R.id.tv_delete_certificate, R.id.rl_birthday})
    public void onViewClicked(View view) {
        // Photo cases store their target in nowClickView before opening the picker, date cases
        // write the picked label into their TextView, and delete cases clear one imgUrls slot by
        // index.
        switch (view.getId()) {
            case R.id.rl_birthday:
                //出生日期:
                EditUtil.hideSoftInput(etIdcardNo);
                // getRegisterParamBean parses these labels with the pattern yyyy年MM月dd日, so the
                // dialog's output must use that layout.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvBirthday.setText(time);
                    }
                }, "请选择出生日期");
                break;
            case R.id.rl_city:
                //所在城市
                EditUtil.hideSoftInput(etUserphone);
                // With an empty province list nothing opens: this tap only starts getProvince, and
                // the user must tap again once it returns.
                if (provinceBeans.size() > 0) {
                    SelectUtils.selectCommonList(getActivity(), "请选择所在城市",
                            provinceBeans, new SelectUtils.OnSelectListener<String>() {
                                @Override
                                public void onSelect(int position, String selectItem) {
                                    //选择省份出现属于这个省份的城市数据
                                    province = selectItem;
                                    // Picking a province does not fill tvCity; getCity fetches
                                    // that province's cities and opens a second picker, and only
                                    // that choice is shown and submitted.
                                    getCity();
                                }
                            });
                } else {
                    getProvince();
                }
                break;
            case R.id.btn_next:
                // Validation runs first because submit sends whatever the views hold without
                // checking them.
                if (notNull()) {
                    submit();
                }
                break;
            case R.id.rl_sex:
                //性别
                SelectUtils.selectCommonList(getActivity(), "请选择性别",
                        SelectUtils.getSexs(), new SelectUtils.OnSelectListener<String>() {
                            @Override
                            public void onSelect(int position, String selectItem) {
                                tvSex.setText(selectItem);
                            }
                        });
                break;
            case R.id.rl_idcard_front:
                //身份证正面
                nowClickView = imgIdcardFront;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> selectList) {
                        if (nowClickView == imgIdcardFront) {
                            // Only the first selected item is uploaded, using its compressed file
                            // path. The nowClickView check drops the result if another photo area
                            // was tapped while the picker was open.
                            uploadImage(selectList.get(0).getCompressPath());
                        }
                    }
                });
                break;
            case R.id.rl_idcard_back:
                //身份证背面
                nowClickView = imgIdcardBack;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> selectList) {
                        uploadImage(selectList.get(0).getCompressPath());
                    }
                });

                break;
            case R.id.rl_driver:
                //司机照片
                nowClickView = imgDriver;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> selectList) {
                        if (nowClickView == imgDriver) {
                            uploadImage(selectList.get(0).getCompressPath());
                        }
                    }
                });

                break;
            case R.id.rl_idcard_hold:
                //手持身份证
                nowClickView = imgIdcardHold;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> selectList) {
                        if (nowClickView == imgIdcardHold) {
                            uploadImage(selectList.get(0).getCompressPath());
                        }
                    }
                });

                break;
            case R.id.rl_license:
                //驾驶证照片
                nowClickView = imgLicense;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> selectList) {
                        if (nowClickView == imgLicense) {
                            uploadImage(selectList.get(0).getCompressPath());
                        }
                    }
                });

                break;
            // This area is hidden when hasCar is 2, so the case is reached only for other join
            // types.
            case R.id.rl_car_person:
                //人车合影
                nowClickView = imgCarPerson;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> selectList) {
                        if (nowClickView == imgCarPerson) {
                            uploadImage(selectList.get(0).getCompressPath());
                        }
                    }
                });
                break;
            case R.id.rl_apply_date:
                //申请日期
                EditUtil.hideSoftInput(etOffice);
                // The label written here is later converted without an empty check, because
                // notNull requires it.
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvApplyDate.setText(time);
                    }
                }, "请选择驾驶证初次申领日期");
                break;
            case R.id.rl_push_date:
                //发证日期
                EditUtil.hideSoftInput(etCertificateNo);
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvPushDate.setText(time);
                    }
                }, "请选择资质证发证日期");
                break;
            case R.id.rl_validity_date_start:
                //有效期始
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvValidityDateStart.setText(time);
                    }
                }, "请选择驾驶证有效期起始日期");
                break;
            case R.id.rl_validity_date_end:
                //有效期末
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvValidityDateEnd.setText(time);
                    }
                }, "请选择驾驶证有效期终止日期");
                break;
            case R.id.rl_certificate:
                //资质证照片
                nowClickView = imgCertificate;
                selectPictures(false, true, true, new OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<LocalMedia> selectList) {
                        if (nowClickView == imgCertificate) {
                            uploadImage(selectList.get(0).getCompressPath());
                        }

                    }
                });

                break;
            case R.id.rl_take_first_date:
                //领证日期
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvTakeFirstDate.setText(time);
                    }
                }, "请选择资质证初次领证日期");
                break;
            case R.id.rl_certificate_validity_date_start:
                //有效期限始
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCertificateValidityDateStart.setText(time);
                    }
                }, "请选择资质证有效期起始日期");
                break;
            case R.id.rl_certificate_validity_date_end:
                //有效期限末
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvCertificateValidityDateEnd.setText(time);
                    }
                }, "请选择资质证有效期终止日期");
                break;
            case R.id.rl_report_date:
                //报备日期
                SelectUtils.showTimeDialog(getActivity(), new SelectUtils.OnTimeListener() {
                    @Override
                    public void getTime(String time) {
                        tvReportDate.setText(time);
                    }
                }, "请选择报备日期");
                break;
            case R.id.rl_company:
                //所属公司
                if (companyBeans.size() > 0) {
                    // The names are built from companyBeans in this same call, so the picked
                    // position maps back to the matching record for companyId.
                    SelectUtils.selectCommonList(getActivity(), "请选择所属公司",
                            DataUtils.setCompanyNames(companyBeans), new SelectUtils.OnSelectListener<String>() {
                                @Override
                                public void onSelect(int position, String selectItem) {
                                    tvCompany.setText(selectItem);
                                    companyId = companyBeans.get(position).getId();
                                }
                            });
                } else {
                    // An empty company list only triggers a new fetch; the picker opens on a later
                    // tap.
                    getCompany();
                }
                break;
            case R.id.tv_delete_idcard_front:
                //身份证正面
                delete(0);
                break;
            case R.id.tv_delete_idcard_back:
                //身份证背面
                delete(1);
                break;
            case R.id.tv_delete_driver:
                //司机照片
                delete(2);
                break;
            case R.id.tv_delete_idcard_hold:
                //手持身份证
                delete(3);
                break;
            case R.id.tv_delete_license:
                //驾驶证照片
                delete(4);
                break;
            case R.id.tv_delete_car_person:
                //人车合影
                delete(5);
                break;
            case R.id.tv_delete_certificate:
                delete(6);
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Sends the bean from getRegisterParamBean as the request body; the response carries the
        // new driver's id and number.
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<DriverInfo>>() {
        }.getType())
                .url(HttpCode.DRIVER_REGISTER)
                .body(getRegisterParamBean())
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<DriverInfo>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<DriverInfo> result) {
                        // Only a response marked successful stores the driver id and number in
                        // AppData and moves on; otherwise this listener does nothing.
                        if (result.isSuccess()) {
                            AppData.setUserId(result.getData().getId());
                            AppData.setDriverNum(result.getData().getNumbering());
                            // Join type 2 has no further pages, so it opens the success screen and
                            // finishes the host activity. Other types post a NextMessageBean with
                            // next set to true on the default EventBus.
                            if (hasCar == 2) {
                                startActivity(new Intent(getActivity(), RegisterSuccessActivity.class));
                                getActivity().finish();
                            }else {
                                NextMessageBean nextMessageBean = new NextMessageBean();
                                nextMessageBean.setNext(true);
                                EventBus.getDefault().post(nextMessageBean);
                            }

                        }
                    }
                })
                .postrequest();
    }

    private RegisterDriverParamBean getRegisterParamBean() {
        // Reads every view at call time. It must run after notNull has passed, so the required
        // date labels are present to parse.
        RegisterDriverParamBean baseParamBean = new RegisterDriverParamBean();
        //基本信息
        baseParamBean.setDriverName(etUsername.getText().toString());
        baseParamBean.setDrivingPhone(etUserphone.getText().toString());
        baseParamBean.setDrivingCity(tvCity.getText().toString());
        baseParamBean.setDrivingAddress(etAddress.getText().toString());
        baseParamBean.setDrivingLicense(etIdcardNo.getText().toString());
        baseParamBean.setJoinType(hasCar);
        // Birthday is required by notNull, so it is converted without an empty check. A label in
        // the yyyy年MM月dd日 layout comes out in the yyyy-MM-dd HH:mm:ss layout.
        baseParamBean.setDriverDateBirth(DateUtils.dateChangeFormat(tvBirthday.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        // Maps the sex label to a code: exactly 男 gives 1, and any other text gives 2.
        baseParamBean.setDriverSex("男".equals(tvSex.getText().toString()) ? 1 : 2);

        //证件照片
        DriverPicBean driverPicBean = new DriverPicBean();
        // Photo URLs are sent by slot. A slot that is optional for this join type, such as 5 or 6,
        // is sent as an empty string when nothing was uploaded.
        driverPicBean.setDrivingLicenseFront(imgUrls[0]);
        driverPicBean.setDrivingLicenseBack(imgUrls[1]);
        driverPicBean.setDriverPhoto(imgUrls[2]);
        driverPicBean.setHoldPhoto(imgUrls[3]);
        driverPicBean.setDriverLicense(imgUrls[4]);
        driverPicBean.setDriverVehicle(imgUrls[5]);
        driverPicBean.setQualificationPhotos(imgUrls[6]);
        baseParamBean.setDriverPic(driverPicBean);

        //驾驶证信息
        baseParamBean.setDrivingModel(etCarType.getText().toString());
        baseParamBean.setDriverLicenseNumber(etDriverNo.getText().toString());
        baseParamBean.setIssuingAuthority(etOffice.getText().toString());
        // The three licence dates are required by notNull, so they are also converted without a
        // guard.
        baseParamBean.setFirstApplication(DateUtils.dateChangeFormat(tvApplyDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        baseParamBean.setDriverLicenseValidStart(DateUtils.dateChangeFormat(tvValidityDateStart.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        baseParamBean.setDriverLicenseValidEnd(DateUtils.dateChangeFormat(tvValidityDateEnd.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));

        //资质证件信息
        baseParamBean.setIssuingAgency(etOrganization.getText().toString());
        baseParamBean.setQualificationNumber(etCertificateNo.getText().toString());
        baseParamBean.setCompany(companyId);
        // Qualification dates are optional. Each is converted only when a date was picked;
        // otherwise its setter is never called and the bean keeps its default.
        if (!TextUtils.isEmpty(tvPushDate.getText().toString())) {
            baseParamBean.setDateIssue(DateUtils.dateChangeFormat(tvPushDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(tvTakeFirstDate.getText().toString())) {
            baseParamBean.setFirstCollectionData(DateUtils.dateChangeFormat(tvTakeFirstDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(tvCertificateValidityDateStart.getText().toString())) {
            baseParamBean.setQualificationValidStart(DateUtils.dateChangeFormat(tvCertificateValidityDateStart.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(tvCertificateValidityDateEnd.getText().toString())) {
            baseParamBean.setQualificationValidEnd(DateUtils.dateChangeFormat(tvCertificateValidityDateEnd.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(tvReportDate.getText().toString())) {
            baseParamBean.setFilingData(DateUtils.dateChangeFormat(tvReportDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));

        }

        return baseParamBean;
    }

    /**
     * Checks required fields in on-screen order and stops at the first gap, showing one toast for
     * it and returning false. The qualification section, company and certificate photo are not
     * checked, and text made only of spaces counts as filled for TextUtils.isEmpty.
     */
    private boolean notNull() {
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            showToasty("请输入身份证真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(etUserphone.getText().toString())) {
            showToasty("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(tvCity.getText().toString())) {
            showToasty("请选择城市");
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToasty("请输入地址信息");
            return false;
        }
        if (TextUtils.isEmpty(etIdcardNo.getText().toString())) {
            showToasty("请输入真实身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            showToasty("请选择出生日期");
            return false;
        }
        if (TextUtils.isEmpty(tvSex.getText().toString())) {
            showToasty("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(imgUrls[0])) {
            showToasty("请选择身份证人像面");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[1])) {
            showToasty("请选择身份证国徽面");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[2])) {
            showToasty("请选择司机照片");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[3])) {
            showToasty("请选择手持身份证照");
            return false;
        }
        if (TextUtils.isEmpty(imgUrls[4])) {
            showToasty("请选择驾驶证照片");
            return false;
        }
        // The car-person photo is required only for join type 1; with type 2 its area is hidden
        // and an empty slot passes.
        if (TextUtils.isEmpty(imgUrls[5]) && hasCar == 1) {
            showToasty("请选择人车合影照");
            return false;
        }
        if (TextUtils.isEmpty(etCarType.getText().toString())) {
            showToasty("请输入准驾车型");
            return false;
        }
        if (TextUtils.isEmpty(etDriverNo.getText().toString())) {
            showToasty("请输入驾驶证号");
            return false;
        }
        if (TextUtils.isEmpty(etOffice.getText().toString())) {
            showToasty("请输入发证机关");
            return false;
        }
        if (TextUtils.isEmpty(tvApplyDate.getText().toString())) {
            showToasty("请选择初次申请日期");
            return false;
        }
        if (TextUtils.isEmpty(tvValidityDateStart.getText().toString())) {
            showToasty("请选择驾驶证有效期起始日期");
            return false;
        }
        if (TextUtils.isEmpty(tvValidityDateEnd.getText().toString())) {
            showToasty("请选择驾驶证有效期终止日期");
            return false;
        }

        return true;
    }

    /**
     * Resets one slot: the URL goes back to empty so notNull asks for it again, the placeholder
     * drawable is reloaded and the delete button is hidden. A position outside 0 to 6 throws on
     * the array write before any branch runs.
     */
    private void delete(int position) {
        imgUrls[position] = "";
        if (position == 0) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_idcard_front, imgIdcardFront);
            tvDeleteIdcardFront.setVisibility(View.GONE);
        } else if (position == 1) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_idcard_back, imgIdcardBack);
            tvDeleteIdcardBack.setVisibility(View.GONE);
        } else if (position == 2) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_driver, imgDriver);
            tvDeleteDriver.setVisibility(View.GONE);
        } else if (position == 3) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_idcard_hold, imgIdcardHold);
            tvDeleteIdcardHold.setVisibility(View.GONE);
        } else if (position == 4) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_driverslicense, imgLicense);
            tvDeleteLicense.setVisibility(View.GONE);
        } else if (position == 5) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_car, imgCarPerson);
            tvDeleteCarPerson.setVisibility(View.GONE);
        } else if (position == 6) {
            GlideUtils.loadResourcePic(getActivity(), R.drawable.icon_certificate, imgCertificate);
            tvDeleteCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads one file as the multipart part named file. On success the returned URL goes into the
     * slot matching nowClickView when the response arrives, and that slot loads the remote image
     * and shows its delete button.
     */
    private void uploadImage(String path) {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<UploadPicResultBean>>() {
        }.getType())
                .url(HttpCode.UPLOAD_IMAGE)
                .file("file", path)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<UploadPicResultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<UploadPicResultBean> result) {
                        if (result.isSuccess()) {
                            String url = result.getData().getUrl();
                            // The chain tests each photo view in slot order; a nowClickView that
                            // matches none of them leaves every slot unchanged.
                            if (nowClickView == imgIdcardFront) {
                                imgUrls[0] = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgIdcardFront);
                                tvDeleteIdcardFront.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgIdcardBack) {
                                imgUrls[1] = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgIdcardBack);
                                tvDeleteIdcardBack.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgDriver) {
                                imgUrls[2] = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgDriver);
                                tvDeleteDriver.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgIdcardHold) {
                                imgUrls[3] = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgIdcardHold);
                                tvDeleteIdcardHold.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgLicense) {
                                imgUrls[4] = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgLicense);
                                tvDeleteLicense.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgCarPerson) {
                                imgUrls[5] = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgCarPerson);
                                tvDeleteCarPerson.setVisibility(View.VISIBLE);
                            } else if (nowClickView == imgCertificate) {
                                imgUrls[6] = url;
                                GlideUtils.loadNetPic(getActivity(), url, imgCertificate);
                                tvDeleteCertificate.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
                .upload();
    }

    /**
     * Replaces provinceBeans with the fetched names; the province picker uses them only on a later
     * tap.
     */
    private void getProvince() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType())
                .url(HttpCode.PROVINCE)
                .showProgress(getActivity())
                .onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CityBeans> result) {
                        provinceBeans = result.getData().getProvinceCityList();
                    }
                })
                .getrequest();
    }

    /**
     * Fetches cities for the province chosen in the picker and opens the city picker directly from
     * the response.
     */
    private void getCity() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CityBeans>>() {
        }.getType())
                .url(HttpCode.CITY)
                .showProgress(getActivity())
                .param("province", province)
                .onSuccess(new OnSuccessListener<LHResponse<CityBeans>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CityBeans> result) {
                        // Replaces the city list whole before opening the picker, so the dialog
                        // always shows the newest response.
                        cityBeans = result.getData().getProvinceCityList();
                        SelectUtils.selectCommonList(getActivity(), "请选择所在城市",
                                cityBeans, new SelectUtils.OnSelectListener<String>() {
                                    @Override
                                    public void onSelect(int position, String selectItem) {
                                        tvCity.setText(selectItem);
                                    }
                                });
                    }
                })
                .getrequest();
    }

    /**
     * Requests companies with the current province as a parameter; the first call, from initView,
     * runs before any province is picked.
     */
    private void getCompany() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<CompanyBean>>() {
        }.getType())
                .url(HttpCode.COMPANY)
                .showProgress(getActivity())
                .param("province", province)
                .onSuccess(new OnSuccessListener<LHResponse<CompanyBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<CompanyBean> result) {
                        // Replaces companyBeans whole, so a later company pick indexes the newest
                        // list.
                        companyBeans = result.getData().getRecords();
                    }
                })
                .getrequest();
    }
}
