/*
 * Looks up the views of a vehicle-details form by resource id, assigns them into fields of the
 * CarInfoActivity passed in, and routes clicks on 23 of those views to that activity's single
 * onViewClicked method. The constructor does all of this in one pass, top to bottom, and the first
 * missing or wrongly typed view aborts it. Each clickable view is also kept in a private field of
 * this object, because unbind later nulls the activity's fields but still needs the views to
 * detach their listeners. Binding happens once per instance, and unbind may be called once; a
 * second call throws.
 */
package com.telrerio.freightdriverclient.ui.mine.carinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as an Unbinder and call
 * unbind when its views should be released.
 */
public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is what unbind uses to detect that
   * the bindings were already cleared.
   */
  private CarInfoActivity target;

  /**
   * This and the other ClickView fields hold the same View objects that are cast into the
   * activity's fields. They are kept separately because unbind nulls the activity's fields before
   * it clears listeners.
   */
  private View rlCarpalteColorClickView;

  private View rlCarTypeClickView;

  private View rlRegisterDateClickView;

  private View rlCarPushDateClickView;

  private View rlEnergyTypeClickView;

  private View rlNextcheckDateClickView;

  private View rlCarCityClickView;

  private View tvDeleteDriveLicenseFrontClickView;

  private View rlDriveLicenseFrontClickView;

  private View tvDeleteDriveLicenseBackClickView;

  private View rlDriveLicenseBackClickView;

  private View tvDeleteRoadPermitLicenseClickView;

  private View rlRoadPermitLicenseClickView;

  private View tvDeleteCarClickView;

  private View rlCarClickView;

  private View tvDeleteInsurancePolicyClickView;

  private View rlInsurancePolicyClickView;

  private View rlCompanyClickView;

  private View rlCarValidityDateStartClickView;

  private View rlCarValidityDateEndClickView;

  private View btnCommitClickView;

  private View tvCustomerClickView;

  private View rlCarCompanyClickView;

  /**
   * Binds against the window's decor view, so lookups search the whole window hierarchy. The
   * activity's content view must already be set; otherwise the required-view lookups in the
   * two-argument constructor fail and throw.
   */
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches from source. Field assignments happen in layout-reading order, and
   * the constructor stops at the first required view that is absent or has an unexpected class.
   */
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. The quoted description only
    // feeds the error message, so a failure names the field that could not be bound.
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.tvCarplateColor = Utils.findRequiredViewAsType(source, R.id.tv_carplate_color, "field 'tvCarplateColor'", TextView.class);
    // Clickable views use a two-step lookup. findRequiredView returns a plain View that keeps the
    // listener, and castView then produces the typed reference for the activity's field. Both
    // refer to the same object.
    View view = Utils.findRequiredView(source, R.id.rl_carpalte_color, "field 'rlCarpalteColor' and method 'onViewClicked'");
    target.rlCarpalteColor = Utils.castView(view, R.id.rl_carpalte_color, "field 'rlCarpalteColor'", RelativeLayout.class);
    // Kept so unbind can call setOnClickListener(null) on this view even after the activity's
    // rlCarpalteColor field has been set to null.
    rlCarpalteColorClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous one. Its guard is shared by all such listeners, so a quick tap on a
    // second bound view in the same frame is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click arrives at this one method with the tapped view, so the activity must
        // tell the 23 sources apart by v.getId(). The anonymous class captures target, which means
        // the view now holds a path back to the activity.
        target.onViewClicked(v);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // The local view variable is reused for each clickable view, and its previous value has
    // already been copied into a ClickView field.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onViewClicked'");
    target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    rlCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_register_date, "field 'rlRegisterDate' and method 'onViewClicked'");
    target.rlRegisterDate = Utils.castView(view, R.id.rl_register_date, "field 'rlRegisterDate'", RelativeLayout.class);
    rlRegisterDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain input fields are bound without listeners. Reading or validating their text is left to
    // the activity.
    target.etBelongPeople = Utils.findRequiredViewAsType(source, R.id.et_belong_people, "field 'etBelongPeople'", EditText.class);
    target.etCarIdcode = Utils.findRequiredViewAsType(source, R.id.et_car_idcode, "field 'etCarIdcode'", EditText.class);
    target.etCarOffice = Utils.findRequiredViewAsType(source, R.id.et_car_office, "field 'etCarOffice'", EditText.class);
    target.tvCarPushDate = Utils.findRequiredViewAsType(source, R.id.tv_car_push_date, "field 'tvCarPushDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_push_date, "field 'rlCarPushDate' and method 'onViewClicked'");
    target.rlCarPushDate = Utils.castView(view, R.id.rl_car_push_date, "field 'rlCarPushDate'", RelativeLayout.class);
    rlCarPushDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_energy_type, "field 'tvEnergyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_energy_type, "field 'rlEnergyType' and method 'onViewClicked'");
    target.rlEnergyType = Utils.castView(view, R.id.rl_energy_type, "field 'rlEnergyType'", RelativeLayout.class);
    rlEnergyTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQuality = Utils.findRequiredViewAsType(source, R.id.et_quality, "field 'etQuality'", EditText.class);
    target.etAllQuality = Utils.findRequiredViewAsType(source, R.id.et_all_quality, "field 'etAllQuality'", EditText.class);
    target.tvNextcheckDate = Utils.findRequiredViewAsType(source, R.id.tv_nextcheck_date, "field 'tvNextcheckDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nextcheck_date, "field 'rlNextcheckDate' and method 'onViewClicked'");
    target.rlNextcheckDate = Utils.castView(view, R.id.rl_nextcheck_date, "field 'rlNextcheckDate'", RelativeLayout.class);
    rlNextcheckDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'tvCarCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_city, "field 'rlCarCity' and method 'onViewClicked'");
    target.rlCarCity = Utils.castView(view, R.id.rl_car_city, "field 'rlCarCity'", RelativeLayout.class);
    rlCarCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCarBrand = Utils.findRequiredViewAsType(source, R.id.et_car_brand, "field 'etCarBrand'", EditText.class);
    target.etCarUsetype = Utils.findRequiredViewAsType(source, R.id.et_car_usetype, "field 'etCarUsetype'", EditText.class);
    // rlCarUsetype is bound as a RelativeLayout but gets no listener here, unlike the other rl
    // rows. A tap on it reaches onViewClicked only if the activity attaches a listener itself.
    target.rlCarUsetype = Utils.findRequiredViewAsType(source, R.id.rl_car_usetype, "field 'rlCarUsetype'", RelativeLayout.class);
    target.etRoadPermitNumber = Utils.findRequiredViewAsType(source, R.id.et_road_permit_number, "field 'etRoadPermitNumber'", EditText.class);
    // linearBaseInfo is a container. It is bound only so the activity can reach it as a whole, not
    // for clicks.
    target.linearBaseInfo = Utils.findRequiredViewAsType(source, R.id.linear_base_info, "field 'linearBaseInfo'", LinearLayout.class);
    target.imgDriveLicenseFront = Utils.findRequiredViewAsType(source, R.id.img_drive_license_front, "field 'imgDriveLicenseFront'", ImageView.class);
    // Each document photo has a delete text and a surrounding layout, and both route to
    // onViewClicked. The activity separates delete from pick or preview only by comparing ids, for
    // example tv_delete_drive_license_front against rl_drive_license_front.
    view = Utils.findRequiredView(source, R.id.tv_delete_drive_license_front, "field 'tvDeleteDriveLicenseFront' and method 'onViewClicked'");
    target.tvDeleteDriveLicenseFront = Utils.castView(view, R.id.tv_delete_drive_license_front, "field 'tvDeleteDriveLicenseFront'", TextView.class);
    tvDeleteDriveLicenseFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout holding the front licence image is a separate click target from its delete text.
    // If the delete text sits inside this layout, the delete text's own listener handles the tap
    // first.
    view = Utils.findRequiredView(source, R.id.rl_drive_license_front, "field 'rlDriveLicenseFront' and method 'onViewClicked'");
    target.rlDriveLicenseFront = Utils.castView(view, R.id.rl_drive_license_front, "field 'rlDriveLicenseFront'", RelativeLayout.class);
    rlDriveLicenseFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same image, delete-text and layout pattern as the front side, here for the back side. It
    // adds two more click sources that share onViewClicked.
    target.imgDriveLicenseBack = Utils.findRequiredViewAsType(source, R.id.img_drive_license_back, "field 'imgDriveLicenseBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_drive_license_back, "field 'tvDeleteDriveLicenseBack' and method 'onViewClicked'");
    target.tvDeleteDriveLicenseBack = Utils.castView(view, R.id.tv_delete_drive_license_back, "field 'tvDeleteDriveLicenseBack'", TextView.class);
    tvDeleteDriveLicenseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drive_license_back, "field 'rlDriveLicenseBack' and method 'onViewClicked'");
    target.rlDriveLicenseBack = Utils.castView(view, R.id.rl_drive_license_back, "field 'rlDriveLicenseBack'", RelativeLayout.class);
    rlDriveLicenseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Road-permit photo group, bound with the same three-view pattern as the licence photos.
    target.imgRoadPermitLicense = Utils.findRequiredViewAsType(source, R.id.img_road_permit_license, "field 'imgRoadPermitLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_road_permit_license, "field 'tvDeleteRoadPermitLicense' and method 'onViewClicked'");
    target.tvDeleteRoadPermitLicense = Utils.castView(view, R.id.tv_delete_road_permit_license, "field 'tvDeleteRoadPermitLicense'", TextView.class);
    tvDeleteRoadPermitLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_road_permit_license, "field 'rlRoadPermitLicense' and method 'onViewClicked'");
    target.rlRoadPermitLicense = Utils.castView(view, R.id.rl_road_permit_license, "field 'rlRoadPermitLicense'", RelativeLayout.class);
    rlRoadPermitLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Vehicle photo group. imgCar itself has no listener, so taps are handled by the delete text
    // or the enclosing rlCar layout.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_car, "field 'tvDeleteCar' and method 'onViewClicked'");
    target.tvDeleteCar = Utils.castView(view, R.id.tv_delete_car, "field 'tvDeleteCar'", TextView.class);
    tvDeleteCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onViewClicked'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    rlCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the photo section, bound without a listener so the activity can treat the
    // section as one view.
    target.linearCertificateInfo = Utils.findRequiredViewAsType(source, R.id.linear_certificate_info, "field 'linearCertificateInfo'", LinearLayout.class);
    // Insurance-policy photo group, the last of the five image, delete-text and layout sets in
    // this form.
    target.imgInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.img_insurance_policy, "field 'imgInsurancePolicy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_insurance_policy, "field 'tvDeleteInsurancePolicy' and method 'onViewClicked'");
    target.tvDeleteInsurancePolicy = Utils.castView(view, R.id.tv_delete_insurance_policy, "field 'tvDeleteInsurancePolicy'", TextView.class);
    tvDeleteInsurancePolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_policy, "field 'rlInsurancePolicy' and method 'onViewClicked'");
    target.rlInsurancePolicy = Utils.castView(view, R.id.rl_insurance_policy, "field 'rlInsurancePolicy'", RelativeLayout.class);
    rlInsurancePolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The insurance policy type and number are free-text inputs. Only the company and the validity
    // dates below are chosen through clickable rows.
    target.etInsurancePolicyType = Utils.findRequiredViewAsType(source, R.id.et_insurance_policy_type, "field 'etInsurancePolicyType'", EditText.class);
    target.etInsurancePolicyNo = Utils.findRequiredViewAsType(source, R.id.et_insurance_policy_no, "field 'etInsurancePolicyNo'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    rlCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etInsuranceMoney is an EditText, so any numeric parsing or range check is left to the
    // activity.
    target.etInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.et_insurance_money, "field 'etInsuranceMoney'", EditText.class);
    // The start and end validity dates are separate click targets with separate text views. Any
    // ordering check between them is not made here.
    target.tvCarValidityDateStart = Utils.findRequiredViewAsType(source, R.id.tv_car_validity_date_start, "field 'tvCarValidityDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_validity_date_start, "field 'rlCarValidityDateStart' and method 'onViewClicked'");
    target.rlCarValidityDateStart = Utils.castView(view, R.id.rl_car_validity_date_start, "field 'rlCarValidityDateStart'", RelativeLayout.class);
    rlCarValidityDateStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarValidityDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_car_validity_date_end, "field 'tvCarValidityDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_validity_date_end, "field 'rlCarValidityDateEnd' and method 'onViewClicked'");
    target.rlCarValidityDateEnd = Utils.castView(view, R.id.rl_car_validity_date_end, "field 'rlCarValidityDateEnd'", RelativeLayout.class);
    rlCarValidityDateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button shares onViewClicked with every row and delete text, so submission logic
    // lives in the same id switch as the pickers.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.linear_insurance_info, "field 'linearInsuranceInfo'", LinearLayout.class);
    // tvCustomer is a TextView yet is clickable, and it is bound through the same two-step lookup
    // as the layouts.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarCompany = Utils.findRequiredViewAsType(source, R.id.tv_car_company, "field 'tvCarCompany'", TextView.class);
    // This is the last binding. Only after it returns is every activity field non-null and every
    // ClickView field set, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.rl_car_company, "field 'rlCarCompany' and method 'onViewClicked'");
    target.rlCarCompany = Utils.castView(view, R.id.rl_car_company, "field 'rlCarCompany'", RelativeLayout.class);
    rlCarCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the references created by the constructor. It must run on the same instance after a
   * constructor that finished, and it can run only once.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is nulled a few lines below, while the activity is
    // still needed to clear its view fields.
    CarInfoActivity target = this.target;
    // A second call finds target null and throws instead of silently repeating the work, so
    // callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-view work, so even if a later step throws, a retry fails fast on the
    // guard above.
    this.target = null;

    // All 55 view fields on the activity are set to null. Any activity code that touches one of
    // them after unbind, such as a late callback, will get a NullPointerException.
    target.etCarNo = null;
    target.tvCarplateColor = null;
    target.rlCarpalteColor = null;
    target.tvCarType = null;
    target.rlCarType = null;
    target.tvRegisterDate = null;
    target.rlRegisterDate = null;
    target.etBelongPeople = null;
    target.etCarIdcode = null;
    target.etCarOffice = null;
    target.tvCarPushDate = null;
    target.rlCarPushDate = null;
    target.tvEnergyType = null;
    target.rlEnergyType = null;
    target.etQuality = null;
    target.etAllQuality = null;
    target.tvNextcheckDate = null;
    target.rlNextcheckDate = null;
    target.tvCarCity = null;
    target.rlCarCity = null;
    target.etCarBrand = null;
    target.etCarUsetype = null;
    // rlCarUsetype is cleared here like the others, although it has no matching ClickView entry
    // below, because no listener was attached to it.
    target.rlCarUsetype = null;
    target.etRoadPermitNumber = null;
    target.linearBaseInfo = null;
    target.imgDriveLicenseFront = null;
    target.tvDeleteDriveLicenseFront = null;
    target.rlDriveLicenseFront = null;
    target.imgDriveLicenseBack = null;
    target.tvDeleteDriveLicenseBack = null;
    target.rlDriveLicenseBack = null;
    target.imgRoadPermitLicense = null;
    target.tvDeleteRoadPermitLicense = null;
    target.rlRoadPermitLicense = null;
    target.imgCar = null;
    target.tvDeleteCar = null;
    target.rlCar = null;
    target.linearCertificateInfo = null;
    target.imgInsurancePolicy = null;
    target.tvDeleteInsurancePolicy = null;
    target.rlInsurancePolicy = null;
    target.etInsurancePolicyType = null;
    target.etInsurancePolicyNo = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.etInsuranceMoney = null;
    target.tvCarValidityDateStart = null;
    target.rlCarValidityDateStart = null;
    target.tvCarValidityDateEnd = null;
    target.rlCarValidityDateEnd = null;
    target.btnCommit = null;
    target.linearInsuranceInfo = null;
    target.tvCustomer = null;
    target.tvCarCompany = null;
    target.rlCarCompany = null;

    // Removing each listener breaks the chain from view to listener to the captured activity. Each
    // ClickView field is then nulled so this object no longer holds the views either.
    rlCarpalteColorClickView.setOnClickListener(null);
    rlCarpalteColorClickView = null;
    rlCarTypeClickView.setOnClickListener(null);
    rlCarTypeClickView = null;
    rlRegisterDateClickView.setOnClickListener(null);
    rlRegisterDateClickView = null;
    rlCarPushDateClickView.setOnClickListener(null);
    rlCarPushDateClickView = null;
    rlEnergyTypeClickView.setOnClickListener(null);
    rlEnergyTypeClickView = null;
    rlNextcheckDateClickView.setOnClickListener(null);
    rlNextcheckDateClickView = null;
    rlCarCityClickView.setOnClickListener(null);
    rlCarCityClickView = null;
    tvDeleteDriveLicenseFrontClickView.setOnClickListener(null);
    tvDeleteDriveLicenseFrontClickView = null;
    rlDriveLicenseFrontClickView.setOnClickListener(null);
    rlDriveLicenseFrontClickView = null;
    tvDeleteDriveLicenseBackClickView.setOnClickListener(null);
    tvDeleteDriveLicenseBackClickView = null;
    rlDriveLicenseBackClickView.setOnClickListener(null);
    rlDriveLicenseBackClickView = null;
    tvDeleteRoadPermitLicenseClickView.setOnClickListener(null);
    tvDeleteRoadPermitLicenseClickView = null;
    rlRoadPermitLicenseClickView.setOnClickListener(null);
    rlRoadPermitLicenseClickView = null;
    tvDeleteCarClickView.setOnClickListener(null);
    tvDeleteCarClickView = null;
    rlCarClickView.setOnClickListener(null);
    rlCarClickView = null;
    tvDeleteInsurancePolicyClickView.setOnClickListener(null);
    tvDeleteInsurancePolicyClickView = null;
    rlInsurancePolicyClickView.setOnClickListener(null);
    rlInsurancePolicyClickView = null;
    rlCompanyClickView.setOnClickListener(null);
    rlCompanyClickView = null;
    rlCarValidityDateStartClickView.setOnClickListener(null);
    rlCarValidityDateStartClickView = null;
    rlCarValidityDateEndClickView.setOnClickListener(null);
    rlCarValidityDateEndClickView = null;
    // The commit button's listener is removed like the rest, so a tap arriving after unbind does
    // not reach onViewClicked.
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    tvCustomerClickView.setOnClickListener(null);
    tvCustomerClickView = null;
    // This is the last of the 23 listeners attached in the constructor. After it, this object
    // holds no references to the activity or its views.
    rlCarCompanyClickView.setOnClickListener(null);
    rlCarCompanyClickView = null;
  }
}
