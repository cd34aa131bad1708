/*
 * Connects the fragment to its views from one root view. Each id is looked up, cast to the
 * declared class and written into the fragment's field, and each clickable view gets a
 * DebouncingOnClickListener that hands the clicked view to target.onViewClicked. The binding keeps
 * its own reference to every clickable view, because the rl_ rows have no field on the fragment
 * and unbind nulls the other fields before it detaches listeners. unbind reverses the work in that
 * order after clearing target, so an instance can be unbound only once.
 */
package com.telrerio.freightdriverclient.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

/**
 * Binds CommitCarFragment's fields to its layout and routes every row, photo slot, delete label and
 * the commit button to onViewClicked; unbind() clears them and may run only once.
 */
public class CommitCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null before anything else, and that null is how a
   * second unbind call is detected.
   */
  private CommitCarFragment target;

  /**
   * Each ...ClickView field, 22 in all, holds a view that was given a click listener; unbind
   * dereferences every one of them, so all must be set when it runs.
   */
  private View btnCommitClickView;

  /**
   * The rl_ rows from here down to rlRoadPermitLicense have no matching fragment field, so this
   * reference is the only handle unbind has on them.
   */
  private View rlCarClickView;

  private View rlCarCityClickView;

  private View rlCarCompanyClickView;

  private View rlCarPushDateClickView;

  private View rlCarTypeClickView;

  private View rlCarValidityDateEndClickView;

  private View rlCarValidityDateStartClickView;

  private View rlCarpalteColorClickView;

  private View rlCompanyClickView;

  private View rlDriveLicenseBackClickView;

  private View rlDriveLicenseFrontClickView;

  private View rlEnergyTypeClickView;

  private View rlInsurancePolicyClickView;

  private View rlNextcheckDateClickView;

  private View rlRegisterDateClickView;

  private View rlRoadPermitLicenseClickView;

  /**
   * The delete labels are also stored on the fragment, but are kept here too because unbind nulls
   * the fragment's fields before it removes their listeners.
   */
  private View tvDeleteCarClickView;

  private View tvDeleteDriveLicenseBackClickView;

  private View tvDeleteDriveLicenseFrontClickView;

  private View tvDeleteInsurancePolicyClickView;

  private View tvDeleteRoadPermitLicenseClickView;

  /**
   * Precondition: source must contain every id below with the expected view class; the first
   * missing or mistyped view throws IllegalStateException naming the field and stops binding
   * there, leaving only the fields before it set.
   */
  public CommitCarFragment_ViewBinding(final CommitCarFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it sets the field if there is one,
    // receives the listener, and is then stored in its ClickView field.
    View view;
    // The description string appears only in the exception message, where it names the fragment
    // field so that a layout mismatch can be traced.
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.tvCarplateColor = Utils.findRequiredViewAsType(source, R.id.tv_carplate_color, "field 'tvCarplateColor'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
    target.etCarIdcode = Utils.findRequiredViewAsType(source, R.id.et_car_idcode, "field 'etCarIdcode'", EditText.class);
    target.etCarOffice = Utils.findRequiredViewAsType(source, R.id.et_car_office, "field 'etCarOffice'", EditText.class);
    target.etRoadPermitNumber = Utils.findRequiredViewAsType(source, R.id.et_road_permit_number, "field 'etRoadPermitNumber'", EditText.class);
    target.tvCarPushDate = Utils.findRequiredViewAsType(source, R.id.tv_car_push_date, "field 'tvCarPushDate'", TextView.class);
    target.tvEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_energy_type, "field 'tvEnergyType'", TextView.class);
    target.etQuality = Utils.findRequiredViewAsType(source, R.id.et_quality, "field 'etQuality'", EditText.class);
    target.etAllQuality = Utils.findRequiredViewAsType(source, R.id.et_all_quality, "field 'etAllQuality'", EditText.class);
    target.tvNextcheckDate = Utils.findRequiredViewAsType(source, R.id.tv_nextcheck_date, "field 'tvNextcheckDate'", TextView.class);
    target.tvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'tvCarCity'", TextView.class);
    target.tvCarCompany = Utils.findRequiredViewAsType(source, R.id.tv_car_company, "field 'tvCarCompany'", TextView.class);
    target.etBelongPeople = Utils.findRequiredViewAsType(source, R.id.et_belong_people, "field 'etBelongPeople'", EditText.class);
    target.etCarBrand = Utils.findRequiredViewAsType(source, R.id.et_car_brand, "field 'etCarBrand'", EditText.class);
    target.etCarUsetype = Utils.findRequiredViewAsType(source, R.id.et_car_usetype, "field 'etCarUsetype'", EditText.class);
    // The four image views get no listener of their own here; only their fields are set.
    target.imgDriveLicenseFront = Utils.findRequiredViewAsType(source, R.id.img_drive_license_front, "field 'imgDriveLicenseFront'", ImageView.class);
    target.imgDriveLicenseBack = Utils.findRequiredViewAsType(source, R.id.img_drive_license_back, "field 'imgDriveLicenseBack'", ImageView.class);
    target.imgRoadPermitLicense = Utils.findRequiredViewAsType(source, R.id.img_road_permit_license, "field 'imgRoadPermitLicense'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.etInsurancePolicyType = Utils.findRequiredViewAsType(source, R.id.et_insurance_policy_type, "field 'etInsurancePolicyType'", EditText.class);
    target.etInsurancePolicyNo = Utils.findRequiredViewAsType(source, R.id.et_insurance_policy_no, "field 'etInsurancePolicyNo'", EditText.class);
    target.etInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.et_insurance_money, "field 'etInsuranceMoney'", EditText.class);
    // Validity start and end are separate TextViews, each with its own clickable row bound further
    // down.
    target.tvCarValidityDateStart = Utils.findRequiredViewAsType(source, R.id.tv_car_validity_date_start, "field 'tvCarValidityDateStart'", TextView.class);
    target.tvCarValidityDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_car_validity_date_end, "field 'tvCarValidityDateEnd'", TextView.class);
    target.imgInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.img_insurance_policy, "field 'imgInsurancePolicy'", ImageView.class);
    // Views that are both a field and a click target are found untyped first and then cast, so the
    // same reference can also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onViewClicked tells the sources apart by their ids.
        target.onViewClicked(v);
      }
    });
    // The five delete labels follow the same pattern as the commit button: a field plus a click
    // route.
    view = Utils.findRequiredView(source, R.id.tv_delete_car, "field 'tvDeleteCar' and method 'onViewClicked'");
    target.tvDeleteCar = Utils.castView(view, R.id.tv_delete_car, "field 'tvDeleteCar'", TextView.class);
    tvDeleteCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_drive_license_back, "field 'tvDeleteDriveLicenseBack' and method 'onViewClicked'");
    target.tvDeleteDriveLicenseBack = Utils.castView(view, R.id.tv_delete_drive_license_back, "field 'tvDeleteDriveLicenseBack'", TextView.class);
    tvDeleteDriveLicenseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_drive_license_front, "field 'tvDeleteDriveLicenseFront' and method 'onViewClicked'");
    target.tvDeleteDriveLicenseFront = Utils.castView(view, R.id.tv_delete_drive_license_front, "field 'tvDeleteDriveLicenseFront'", TextView.class);
    tvDeleteDriveLicenseFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_insurance_policy, "field 'tvDeleteInsurancePolicy' and method 'onViewClicked'");
    target.tvDeleteInsurancePolicy = Utils.castView(view, R.id.tv_delete_insurance_policy, "field 'tvDeleteInsurancePolicy'", TextView.class);
    tvDeleteInsurancePolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_road_permit_license, "field 'tvDeleteRoadPermitLicense' and method 'onViewClicked'");
    target.tvDeleteRoadPermitLicense = Utils.castView(view, R.id.tv_delete_road_permit_license, "field 'tvDeleteRoadPermitLicense'", TextView.class);
    tvDeleteRoadPermitLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows below only take clicks; they have no field, so only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'onViewClicked'");
    rlCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same single route to onViewClicked, which receives this row as its argument.
    view = Utils.findRequiredView(source, R.id.rl_car_city, "method 'onViewClicked'");
    rlCarCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_company, "method 'onViewClicked'");
    rlCarCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_push_date, "method 'onViewClicked'");
    rlCarPushDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onViewClicked'");
    rlCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The end-date row is bound before the start-date row; the order makes no difference because
    // each listener is independent.
    view = Utils.findRequiredView(source, R.id.rl_car_validity_date_end, "method 'onViewClicked'");
    rlCarValidityDateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_validity_date_start, "method 'onViewClicked'");
    rlCarValidityDateStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is used exactly as spelled; changing it here without changing the layout makes
    // findRequiredView throw at bind time.
    view = Utils.findRequiredView(source, R.id.rl_carpalte_color, "method 'onViewClicked'");
    rlCarpalteColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
    rlCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and front license rows each reach onViewClicked with their own view, so the handler
    // can tell the two sides apart.
    view = Utils.findRequiredView(source, R.id.rl_drive_license_back, "method 'onViewClicked'");
    rlDriveLicenseBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drive_license_front, "method 'onViewClicked'");
    rlDriveLicenseFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_energy_type, "method 'onViewClicked'");
    rlEnergyTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_policy, "method 'onViewClicked'");
    rlInsurancePolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nextcheck_date, "method 'onViewClicked'");
    rlNextcheckDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_date, "method 'onViewClicked'");
    rlRegisterDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click route; after it, every clickable view has its listener and its ClickView field
    // set.
    view = Utils.findRequiredView(source, R.id.rl_road_permit_license, "method 'onViewClicked'");
    rlRoadPermitLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    CommitCarFragment target = this.target;
    // A second call finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views; fragment code that reads them after unbind
    // gets null, so such code has to check first.
    target.etCarNo = null;
    target.tvCarplateColor = null;
    target.tvCarType = null;
    target.tvRegisterDate = null;
    target.etCarIdcode = null;
    target.etCarOffice = null;
    target.etRoadPermitNumber = null;
    target.tvCarPushDate = null;
    target.tvEnergyType = null;
    target.etQuality = null;
    target.etAllQuality = null;
    target.tvNextcheckDate = null;
    target.tvCarCity = null;
    target.tvCarCompany = null;
    target.etBelongPeople = null;
    target.etCarBrand = null;
    target.etCarUsetype = null;
    target.imgDriveLicenseFront = null;
    target.imgDriveLicenseBack = null;
    target.imgRoadPermitLicense = null;
    target.imgCar = null;
    target.tvCompany = null;
    target.etInsurancePolicyType = null;
    target.etInsurancePolicyNo = null;
    target.etInsuranceMoney = null;
    target.tvCarValidityDateStart = null;
    target.tvCarValidityDateEnd = null;
    target.imgInsurancePolicy = null;
    // btnCommit and the delete labels are nulled here as well, but their listeners can still be
    // reached through the ClickView fields below.
    target.btnCommit = null;
    target.tvDeleteCar = null;
    target.tvDeleteDriveLicenseBack = null;
    target.tvDeleteDriveLicenseFront = null;
    target.tvDeleteInsurancePolicy = null;
    target.tvDeleteRoadPermitLicense = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer call into the fragment.
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    rlCarClickView.setOnClickListener(null);
    rlCarClickView = null;
    rlCarCityClickView.setOnClickListener(null);
    rlCarCityClickView = null;
    rlCarCompanyClickView.setOnClickListener(null);
    rlCarCompanyClickView = null;
    rlCarPushDateClickView.setOnClickListener(null);
    rlCarPushDateClickView = null;
    rlCarTypeClickView.setOnClickListener(null);
    rlCarTypeClickView = null;
    rlCarValidityDateEndClickView.setOnClickListener(null);
    rlCarValidityDateEndClickView = null;
    rlCarValidityDateStartClickView.setOnClickListener(null);
    rlCarValidityDateStartClickView = null;
    rlCarpalteColorClickView.setOnClickListener(null);
    rlCarpalteColorClickView = null;
    rlCompanyClickView.setOnClickListener(null);
    rlCompanyClickView = null;
    rlDriveLicenseBackClickView.setOnClickListener(null);
    rlDriveLicenseBackClickView = null;
    rlDriveLicenseFrontClickView.setOnClickListener(null);
    rlDriveLicenseFrontClickView = null;
    rlEnergyTypeClickView.setOnClickListener(null);
    rlEnergyTypeClickView = null;
    rlInsurancePolicyClickView.setOnClickListener(null);
    rlInsurancePolicyClickView = null;
    rlNextcheckDateClickView.setOnClickListener(null);
    rlNextcheckDateClickView = null;
    rlRegisterDateClickView.setOnClickListener(null);
    rlRegisterDateClickView = null;
    rlRoadPermitLicenseClickView.setOnClickListener(null);
    rlRoadPermitLicenseClickView = null;
    // The delete labels come last and are detached and forgotten in the same way.
    tvDeleteCarClickView.setOnClickListener(null);
    tvDeleteCarClickView = null;
    tvDeleteDriveLicenseBackClickView.setOnClickListener(null);
    tvDeleteDriveLicenseBackClickView = null;
    tvDeleteDriveLicenseFrontClickView.setOnClickListener(null);
    tvDeleteDriveLicenseFrontClickView = null;
    tvDeleteInsurancePolicyClickView.setOnClickListener(null);
    tvDeleteInsurancePolicyClickView = null;
    tvDeleteRoadPermitLicenseClickView.setOnClickListener(null);
    tvDeleteRoadPermitLicenseClickView = null;
  }
}
