/*
 * Connects the registration fragment's inflated layout to the fragment. The constructor looks up
 * views by id and stores 43 of them in the fragment's fields. It also attaches a debouncing click
 * listener to 27 views, and each listener forwards the clicked view to target.onViewClicked. Nine
 * of the clickable views are also fragment fields: btnNext, rlCarPerson and the seven tvDelete
 * labels. The other 18 are reachable only through this binding's own ...ClickView fields. unbind()
 * undoes both halves by nulling the fragment's fields and then detaching every listener, after
 * which the binding cannot be used again.
 */
package com.telrerio.freightdriverclient.ui.register;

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
 * Binds CommitPersonFragment's fields to its layout and routes every row, photo slot, delete label
 * and the next button to onViewClicked; unbind() clears them and may run only once.
 */
public class CommitPersonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(); a null here is how a repeated
   * unbind() is detected.
   */
  private CommitPersonFragment target;

  /**
   * Each ...ClickView field holds one view that received a listener, 27 in all. They let unbind()
   * reach views that the fragment has no field for, and detach their listeners.
   */
  private View rlCityClickView;

  /**
   * Duplicates target.btnNext on purpose. unbind() nulls the fragment's field before it clears
   * listeners, so this own copy is what lets the listener still be removed.
   */
  private View btnNextClickView;

  private View rlSexClickView;

  private View rlIdcardFrontClickView;

  private View rlIdcardBackClickView;

  private View rlDriverClickView;

  private View rlIdcardHoldClickView;

  private View rlLicenseClickView;

  /**
   * Same view as target.rlCarPerson, kept here for the same reason as btnNextClickView.
   */
  private View rlCarPersonClickView;

  private View rlApplyDateClickView;

  private View rlValidityDateStartClickView;

  private View rlValidityDateEndClickView;

  private View rlPushDateClickView;

  private View rlTakeFirstDateClickView;

  private View rlCertificateValidityDateStartClickView;

  private View rlCertificateValidityDateEndClickView;

  private View rlCertificateClickView;

  private View rlReportDateClickView;

  private View rlCompanyClickView;

  private View tvDeleteIdcardFrontClickView;

  private View tvDeleteIdcardBackClickView;

  private View tvDeleteDriverClickView;

  private View tvDeleteIdcardHoldClickView;

  private View tvDeleteLicenseClickView;

  private View tvDeleteCarPersonClickView;

  private View tvDeleteCertificateClickView;

  private View rlBirthdayClickView;

  /**
   * source must be the root of the fragment's inflated layout, because every id below is searched
   * under it. target is final so the anonymous listeners can capture it. They therefore hold the
   * fragment directly rather than reading this.target.
   */
  public CommitPersonFragment_ViewBinding(final CommitPersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is not under source. A layout missing any of these ids therefore fails here at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // castView throws if the found view is not a Button. The same reference then goes to the
    // fragment field, the ClickView holder and the listener.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable runnable has run on the main
    // thread, and that flag is shared by all such listeners. For example, a double tap on next, or
    // a tap on next followed at once by a row, reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class passes the tapped view v itself, not a fixed id, so one
        // fragment method receives all 27 sources.
        target.onViewClicked(v);
      }
    });
    // These 28 plain fields use findRequiredViewAsType, which does the find and the type check in
    // one call. No listener is attached to any of them.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etIdcardNo = Utils.findRequiredViewAsType(source, R.id.et_idcard_no, "field 'etIdcardNo'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The img fields get no listener here; the rl_ rows and tv_delete labels with matching names
    // are bound separately further down.
    target.imgIdcardFront = Utils.findRequiredViewAsType(source, R.id.img_idcard_front, "field 'imgIdcardFront'", ImageView.class);
    target.imgIdcardBack = Utils.findRequiredViewAsType(source, R.id.img_idcard_back, "field 'imgIdcardBack'", ImageView.class);
    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'imgDriver'", ImageView.class);
    target.imgIdcardHold = Utils.findRequiredViewAsType(source, R.id.img_idcard_hold, "field 'imgIdcardHold'", ImageView.class);
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    target.imgCarPerson = Utils.findRequiredViewAsType(source, R.id.img_car_person, "field 'imgCarPerson'", ImageView.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", EditText.class);
    target.etDriverNo = Utils.findRequiredViewAsType(source, R.id.et_driver_no, "field 'etDriverNo'", EditText.class);
    target.etOffice = Utils.findRequiredViewAsType(source, R.id.et_office, "field 'etOffice'", EditText.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvValidityDateStart = Utils.findRequiredViewAsType(source, R.id.tv_validity_date_start, "field 'tvValidityDateStart'", TextView.class);
    target.tvValidityDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_validity_date_end, "field 'tvValidityDateEnd'", TextView.class);
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", EditText.class);
    target.imgCertificate = Utils.findRequiredViewAsType(source, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
    target.etCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificate_no, "field 'etCertificateNo'", EditText.class);
    target.tvPushDate = Utils.findRequiredViewAsType(source, R.id.tv_push_date, "field 'tvPushDate'", TextView.class);
    target.tvTakeFirstDate = Utils.findRequiredViewAsType(source, R.id.tv_take_first_date, "field 'tvTakeFirstDate'", TextView.class);
    target.tvCertificateValidityDateStart = Utils.findRequiredViewAsType(source, R.id.tv_certificate_validity_date_start, "field 'tvCertificateValidityDateStart'", TextView.class);
    target.tvCertificateValidityDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_certificate_validity_date_end, "field 'tvCertificateValidityDateEnd'", TextView.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The delete labels are each both a field and a click source, bound with the same find, cast,
    // store and listen steps as btnNext.
    view = Utils.findRequiredView(source, R.id.tv_delete_idcard_front, "field 'tvDeleteIdcardFront' and method 'onViewClicked'");
    target.tvDeleteIdcardFront = Utils.castView(view, R.id.tv_delete_idcard_front, "field 'tvDeleteIdcardFront'", TextView.class);
    tvDeleteIdcardFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_idcard_back, "field 'tvDeleteIdcardBack' and method 'onViewClicked'");
    target.tvDeleteIdcardBack = Utils.castView(view, R.id.tv_delete_idcard_back, "field 'tvDeleteIdcardBack'", TextView.class);
    tvDeleteIdcardBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_driver, "field 'tvDeleteDriver' and method 'onViewClicked'");
    target.tvDeleteDriver = Utils.castView(view, R.id.tv_delete_driver, "field 'tvDeleteDriver'", TextView.class);
    tvDeleteDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_idcard_hold, "field 'tvDeleteIdcardHold' and method 'onViewClicked'");
    target.tvDeleteIdcardHold = Utils.castView(view, R.id.tv_delete_idcard_hold, "field 'tvDeleteIdcardHold'", TextView.class);
    tvDeleteIdcardHoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_license, "field 'tvDeleteLicense' and method 'onViewClicked'");
    target.tvDeleteLicense = Utils.castView(view, R.id.tv_delete_license, "field 'tvDeleteLicense'", TextView.class);
    tvDeleteLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_car_person is the only rl_ row typed and stored as a fragment field, as a RelativeLayout.
    // If the layout declares it as another type, castView throws here.
    view = Utils.findRequiredView(source, R.id.rl_car_person, "field 'rlCarPerson' and method 'onViewClicked'");
    target.rlCarPerson = Utils.castView(view, R.id.rl_car_person, "field 'rlCarPerson'", RelativeLayout.class);
    rlCarPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_car_person, "field 'tvDeleteCarPerson' and method 'onViewClicked'");
    target.tvDeleteCarPerson = Utils.castView(view, R.id.tv_delete_car_person, "field 'tvDeleteCarPerson'", TextView.class);
    tvDeleteCarPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_certificate, "field 'tvDeleteCertificate' and method 'onViewClicked'");
    target.tvDeleteCertificate = Utils.castView(view, R.id.tv_delete_certificate, "field 'tvDeleteCertificate'", TextView.class);
    tvDeleteCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two tip labels and the four LinearLayout containers are plain fields with no listener.
    target.tvCarPersonTip1 = Utils.findRequiredViewAsType(source, R.id.tv_car_person_tip1, "field 'tvCarPersonTip1'", TextView.class);
    target.tvCarPersonTip2 = Utils.findRequiredViewAsType(source, R.id.tv_car_person_tip2, "field 'tvCarPersonTip2'", TextView.class);
    target.linearBaseInfo = Utils.findRequiredViewAsType(source, R.id.linear_base_info, "field 'linearBaseInfo'", LinearLayout.class);
    target.linearDriverLicenseInfo = Utils.findRequiredViewAsType(source, R.id.linear_driver_license_info, "field 'linearDriverLicenseInfo'", LinearLayout.class);
    target.linearCertificateInfo = Utils.findRequiredViewAsType(source, R.id.linear_certificate_info, "field 'linearCertificateInfo'", LinearLayout.class);
    target.linearCertificateInfoContent = Utils.findRequiredViewAsType(source, R.id.linear_certificate_info_content, "field 'linearCertificateInfoContent'", LinearLayout.class);
    // The rows below only take clicks; they have no field, so only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    // The description passed above mentions only the method, so if rl_city is missing the
    // exception reports that onViewClicked could not be bound.
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard_front, "method 'onViewClicked'");
    rlIdcardFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard_back, "method 'onViewClicked'");
    rlIdcardBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driver, "method 'onViewClicked'");
    rlDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard_hold, "method 'onViewClicked'");
    rlIdcardHoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "method 'onViewClicked'");
    rlLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows from rl_apply_date through rl_report_date, plus rl_company, are wired exactly like
    // rl_city. Any difference in what a tap does is decided inside target.onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_apply_date, "method 'onViewClicked'");
    rlApplyDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_validity_date_start, "method 'onViewClicked'");
    rlValidityDateStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_validity_date_end, "method 'onViewClicked'");
    rlValidityDateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push_date, "method 'onViewClicked'");
    rlPushDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_first_date, "method 'onViewClicked'");
    rlTakeFirstDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certificate_validity_date_start, "method 'onViewClicked'");
    rlCertificateValidityDateStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certificate_validity_date_end, "method 'onViewClicked'");
    rlCertificateValidityDateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certificate, "method 'onViewClicked'");
    rlCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report_date, "method 'onViewClicked'");
    rlReportDateClickView = view;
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
    // rl_birthday is bound last. The bind order matters only for which missing id is reported
    // first, since findRequiredView throws on the first one it fails to find.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep using the fragment after this.target is cleared on the
    // next lines.
    CommitPersonFragment target = this.target;
    // On a second call this.target is already null, so the method throws instead of touching the
    // fragment or the released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call fails at the check above even if something
    // below were to throw.
    this.target = null;

    // All 43 fields set by the constructor are nulled, so the fragment holds no views after
    // unbinding; reading any of them afterwards yields null.
    target.btnNext = null;
    target.etUsername = null;
    target.etUserphone = null;
    target.tvCity = null;
    target.etAddress = null;
    target.etIdcardNo = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.imgIdcardFront = null;
    target.imgIdcardBack = null;
    target.imgDriver = null;
    target.imgIdcardHold = null;
    target.imgLicense = null;
    target.imgCarPerson = null;
    target.etCarType = null;
    target.etDriverNo = null;
    target.etOffice = null;
    target.tvApplyDate = null;
    target.tvValidityDateStart = null;
    target.tvValidityDateEnd = null;
    target.etOrganization = null;
    target.imgCertificate = null;
    target.etCertificateNo = null;
    target.tvPushDate = null;
    target.tvTakeFirstDate = null;
    target.tvCertificateValidityDateStart = null;
    target.tvCertificateValidityDateEnd = null;
    target.tvReportDate = null;
    target.tvCompany = null;
    target.tvDeleteIdcardFront = null;
    target.tvDeleteIdcardBack = null;
    target.tvDeleteDriver = null;
    target.tvDeleteIdcardHold = null;
    target.tvDeleteLicense = null;
    target.rlCarPerson = null;
    target.tvDeleteCarPerson = null;
    target.tvDeleteCertificate = null;
    target.tvCarPersonTip1 = null;
    target.tvCarPersonTip2 = null;
    target.linearBaseInfo = null;
    target.linearDriverLicenseInfo = null;
    target.linearCertificateInfo = null;
    target.linearCertificateInfoContent = null;

    // The listeners captured target themselves, so clearing this.target alone would leave each
    // view referencing the fragment. setOnClickListener(null) drops those 27 references, and each
    // holder is nulled after use. The order follows the field declarations, not the constructor.
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
    rlIdcardFrontClickView.setOnClickListener(null);
    rlIdcardFrontClickView = null;
    rlIdcardBackClickView.setOnClickListener(null);
    rlIdcardBackClickView = null;
    rlDriverClickView.setOnClickListener(null);
    rlDriverClickView = null;
    rlIdcardHoldClickView.setOnClickListener(null);
    rlIdcardHoldClickView = null;
    rlLicenseClickView.setOnClickListener(null);
    rlLicenseClickView = null;
    rlCarPersonClickView.setOnClickListener(null);
    rlCarPersonClickView = null;
    rlApplyDateClickView.setOnClickListener(null);
    rlApplyDateClickView = null;
    rlValidityDateStartClickView.setOnClickListener(null);
    rlValidityDateStartClickView = null;
    rlValidityDateEndClickView.setOnClickListener(null);
    rlValidityDateEndClickView = null;
    rlPushDateClickView.setOnClickListener(null);
    rlPushDateClickView = null;
    rlTakeFirstDateClickView.setOnClickListener(null);
    rlTakeFirstDateClickView = null;
    rlCertificateValidityDateStartClickView.setOnClickListener(null);
    rlCertificateValidityDateStartClickView = null;
    rlCertificateValidityDateEndClickView.setOnClickListener(null);
    rlCertificateValidityDateEndClickView = null;
    rlCertificateClickView.setOnClickListener(null);
    rlCertificateClickView = null;
    rlReportDateClickView.setOnClickListener(null);
    rlReportDateClickView = null;
    rlCompanyClickView.setOnClickListener(null);
    rlCompanyClickView = null;
    // The delete labels' fragment fields were already nulled above, which is why the ClickView
    // copies are needed to detach their listeners.
    tvDeleteIdcardFrontClickView.setOnClickListener(null);
    tvDeleteIdcardFrontClickView = null;
    tvDeleteIdcardBackClickView.setOnClickListener(null);
    tvDeleteIdcardBackClickView = null;
    tvDeleteDriverClickView.setOnClickListener(null);
    tvDeleteDriverClickView = null;
    tvDeleteIdcardHoldClickView.setOnClickListener(null);
    tvDeleteIdcardHoldClickView = null;
    tvDeleteLicenseClickView.setOnClickListener(null);
    tvDeleteLicenseClickView = null;
    tvDeleteCarPersonClickView.setOnClickListener(null);
    tvDeleteCarPersonClickView = null;
    tvDeleteCertificateClickView.setOnClickListener(null);
    tvDeleteCertificateClickView = null;
    // After this pair the binding holds no views. Binding the fragment again needs a new instance,
    // since this one now throws on unbind().
    rlBirthdayClickView.setOnClickListener(null);
    rlBirthdayClickView = null;
  }
}
