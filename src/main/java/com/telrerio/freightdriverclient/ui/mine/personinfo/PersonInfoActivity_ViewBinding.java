/*
 * Binds the person-info screen's layout views to fields of PersonInfoActivity. Clicks on its
 * selectable rows, delete labels, commit button and customer label all go to that activity's
 * single onViewClicked(View) handler. The constructor does all the work: it looks up each view by
 * resource id under a source view, casts it to its declared widget type and stores it on the
 * activity. Clickable views also get a debouncing listener and are remembered in this class's own
 * fields. unbind() reverses this once: it forgets the activity, nulls every view field it set and
 * detaches each listener it installed.
 */
package com.telrerio.freightdriverclient.ui.mine.personinfo;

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
 * Holds the activity and the clickable views between construction and unbind(). An instance is
 * single-use, since unbind() clears target and rejects a second call.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. It is set in the constructor and nulled by unbind(),
   * which treats the null as its already-unbound marker.
   */
  private PersonInfoActivity target;

  /**
   * Each ...ClickTarget field keeps its own reference to a view that got a listener. unbind()
   * nulls the matching activity field first and still needs the view afterwards to remove the
   * listener.
   */
  private View rlCityClickTarget;

  /**
   * This field and the ones below follow the same rule: each is assigned in the constructor right
   * after its view is found and cleared at the end of unbind().
   */
  private View rlBirthdayClickTarget;

  private View rlSexClickTarget;

  private View tvDeleteIdcardFrontClickTarget;

  private View rlIdcardFrontClickTarget;

  private View tvDeleteIdcardBackClickTarget;

  private View rlIdcardBackClickTarget;

  private View tvDeleteDriverClickTarget;

  private View rlDriverClickTarget;

  private View tvDeleteIdcardHoldClickTarget;

  private View rlIdcardHoldClickTarget;

  private View tvDeleteLicenseClickTarget;

  private View rlLicenseClickTarget;

  private View tvDeleteCertificateClickTarget;

  private View rlCertificateClickTarget;

  private View rlApplyDateClickTarget;

  private View rlValidityDateStartClickTarget;

  private View rlValidityDateEndClickTarget;

  private View rlPushDateClickTarget;

  private View rlTakeFirstDateClickTarget;

  private View rlCertificateValidityDateStartClickTarget;

  private View rlCertificateValidityDateEndClickTarget;

  private View rlReportDateClickTarget;

  private View btnCommitClickTarget;

  private View tvCustomerClickTarget;

  private View rlCompanyClickTarget;

  private View tvDeleteCarPersonClickTarget;

  private View rlCarPersonClickTarget;

  /**
   * Binds an activity to its own window: the decor view is the root of everything the activity has
   * set as content, so every id below is searched across the whole window. Calling this before the
   * content view is set makes the first required lookup fail.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in a fixed order against source. An id absent from the layout, or present
   * with an incompatible widget type, makes the constructor throw partway through. Activity fields
   * and listeners handled before that point stay assigned.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It holds the raw View from
    // findRequiredView so the same object can be cast for the activity field, saved in a
    // ClickTarget field and given a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which combines lookup and cast. The quoted text
    // only names the field in the exception message; for example, a missing et_username fails with
    // a message mentioning field 'etUsername'.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Clickable views take two steps instead of one, because the uncast View is needed as the
    // listener host and as the ClickTarget value. castView then checks that it is a RelativeLayout
    // and otherwise fails with a message naming field 'rlCity'.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityClickTarget = view;
    // DebouncingOnClickListener ignores a click that arrives right after an earlier debounced
    // click, so a quick double tap on the city row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the final target parameter, not this.target, so it keeps calling
        // the activity even after unbind() nulls the field. That is why unbind() must also remove
        // each listener.
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etIdcardNo = Utils.findRequiredViewAsType(source, R.id.et_idcard_no, "field 'etIdcardNo'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The birthday and sex rows follow the city row's pattern: the TextView just above each row is
    // bound without a listener, while the enclosing RelativeLayout receives the click.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the field is set for this container, so taps on the container itself are not routed to
    // onViewClicked.
    target.linearBaseInfo = Utils.findRequiredViewAsType(source, R.id.linear_base_info, "field 'linearBaseInfo'", LinearLayout.class);
    // Each document image uses three views: an ImageView for the picture, a delete TextView and
    // the enclosing RelativeLayout. Both the delete label and the row are wired to onViewClicked,
    // so the handler must tell them apart by the clicked view's id.
    target.imgIdcardFront = Utils.findRequiredViewAsType(source, R.id.img_idcard_front, "field 'imgIdcardFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_idcard_front, "field 'tvDeleteIdcardFront' and method 'onViewClicked'");
    target.tvDeleteIdcardFront = Utils.castView(view, R.id.tv_delete_idcard_front, "field 'tvDeleteIdcardFront'", TextView.class);
    tvDeleteIdcardFrontClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The row, not only its delete label, is a click target. A tap on either reaches onViewClicked
    // with that view as the argument, for example id rl_idcard_front versus
    // tv_delete_idcard_front.
    view = Utils.findRequiredView(source, R.id.rl_idcard_front, "field 'rlIdcardFront' and method 'onViewClicked'");
    target.rlIdcardFront = Utils.castView(view, R.id.rl_idcard_front, "field 'rlIdcardFront'", RelativeLayout.class);
    rlIdcardFrontClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back, driver, hold, license, certificate and car-person images repeat this image, delete
    // label and row triple. Adding another needs a new ClickTarget field, a block like this one
    // and matching cleanup lines in unbind().
    target.imgIdcardBack = Utils.findRequiredViewAsType(source, R.id.img_idcard_back, "field 'imgIdcardBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_idcard_back, "field 'tvDeleteIdcardBack' and method 'onViewClicked'");
    target.tvDeleteIdcardBack = Utils.castView(view, R.id.tv_delete_idcard_back, "field 'tvDeleteIdcardBack'", TextView.class);
    tvDeleteIdcardBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard_back, "field 'rlIdcardBack' and method 'onViewClicked'");
    target.rlIdcardBack = Utils.castView(view, R.id.rl_idcard_back, "field 'rlIdcardBack'", RelativeLayout.class);
    rlIdcardBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'imgDriver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_driver, "field 'tvDeleteDriver' and method 'onViewClicked'");
    target.tvDeleteDriver = Utils.castView(view, R.id.tv_delete_driver, "field 'tvDeleteDriver'", TextView.class);
    tvDeleteDriverClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driver, "field 'rlDriver' and method 'onViewClicked'");
    target.rlDriver = Utils.castView(view, R.id.rl_driver, "field 'rlDriver'", RelativeLayout.class);
    rlDriverClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgIdcardHold = Utils.findRequiredViewAsType(source, R.id.img_idcard_hold, "field 'imgIdcardHold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_idcard_hold, "field 'tvDeleteIdcardHold' and method 'onViewClicked'");
    target.tvDeleteIdcardHold = Utils.castView(view, R.id.tv_delete_idcard_hold, "field 'tvDeleteIdcardHold'", TextView.class);
    tvDeleteIdcardHoldClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard_hold, "field 'rlIdcardHold' and method 'onViewClicked'");
    target.rlIdcardHold = Utils.castView(view, R.id.rl_idcard_hold, "field 'rlIdcardHold'", RelativeLayout.class);
    rlIdcardHoldClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_license, "field 'tvDeleteLicense' and method 'onViewClicked'");
    target.tvDeleteLicense = Utils.castView(view, R.id.tv_delete_license, "field 'tvDeleteLicense'", TextView.class);
    tvDeleteLicenseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "field 'rlLicense' and method 'onViewClicked'");
    target.rlLicense = Utils.castView(view, R.id.rl_license, "field 'rlLicense'", RelativeLayout.class);
    rlLicenseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgCertificate = Utils.findRequiredViewAsType(source, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_certificate, "field 'tvDeleteCertificate' and method 'onViewClicked'");
    target.tvDeleteCertificate = Utils.castView(view, R.id.tv_delete_certificate, "field 'tvDeleteCertificate'", TextView.class);
    tvDeleteCertificateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certificate, "field 'rlCertificate' and method 'onViewClicked'");
    target.rlCertificate = Utils.castView(view, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
    rlCertificateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The certificate-info container and the text inputs after it are bound without listeners. In
    // this section, only the date rows below are clickable.
    target.linearCertificateInfo = Utils.findRequiredViewAsType(source, R.id.linear_certificate_info, "field 'linearCertificateInfo'", LinearLayout.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", EditText.class);
    target.etDriverNo = Utils.findRequiredViewAsType(source, R.id.et_driver_no, "field 'etDriverNo'", EditText.class);
    target.etOffice = Utils.findRequiredViewAsType(source, R.id.et_office, "field 'etOffice'", EditText.class);
    // Each date value uses a TextView paired with a clickable RelativeLayout row, the same shape
    // as city and birthday. The text is bound only as a field, and the row is the click target.
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_date, "field 'rlApplyDate' and method 'onViewClicked'");
    target.rlApplyDate = Utils.castView(view, R.id.rl_apply_date, "field 'rlApplyDate'", RelativeLayout.class);
    rlApplyDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Validity start and end are two independent rows with separate ids and ClickTarget fields.
    // This class does not compare or order the two values.
    target.tvValidityDateStart = Utils.findRequiredViewAsType(source, R.id.tv_validity_date_start, "field 'tvValidityDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_validity_date_start, "field 'rlValidityDateStart' and method 'onViewClicked'");
    target.rlValidityDateStart = Utils.castView(view, R.id.rl_validity_date_start, "field 'rlValidityDateStart'", RelativeLayout.class);
    rlValidityDateStartClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvValidityDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_validity_date_end, "field 'tvValidityDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_validity_date_end, "field 'rlValidityDateEnd' and method 'onViewClicked'");
    target.rlValidityDateEnd = Utils.castView(view, R.id.rl_validity_date_end, "field 'rlValidityDateEnd'", RelativeLayout.class);
    rlValidityDateEndClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The driver-license container is bound as a plain field with no listener, like
    // linearBaseInfo.
    target.linearDriverLicenseInfo = Utils.findRequiredViewAsType(source, R.id.linear_driver_license_info, "field 'linearDriverLicenseInfo'", LinearLayout.class);
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", EditText.class);
    target.etCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificate_no, "field 'etCertificateNo'", EditText.class);
    target.tvPushDate = Utils.findRequiredViewAsType(source, R.id.tv_push_date, "field 'tvPushDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_push_date, "field 'rlPushDate' and method 'onViewClicked'");
    target.rlPushDate = Utils.castView(view, R.id.rl_push_date, "field 'rlPushDate'", RelativeLayout.class);
    rlPushDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTakeFirstDate = Utils.findRequiredViewAsType(source, R.id.tv_take_first_date, "field 'tvTakeFirstDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_take_first_date, "field 'rlTakeFirstDate' and method 'onViewClicked'");
    target.rlTakeFirstDate = Utils.castView(view, R.id.rl_take_first_date, "field 'rlTakeFirstDate'", RelativeLayout.class);
    rlTakeFirstDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Certificate validity start and end mirror the license validity pair under distinct ids, so
    // each of the four validity rows reports its own id to onViewClicked.
    target.tvCertificateValidityDateStart = Utils.findRequiredViewAsType(source, R.id.tv_certificate_validity_date_start, "field 'tvCertificateValidityDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_certificate_validity_date_start, "field 'rlCertificateValidityDateStart' and method 'onViewClicked'");
    target.rlCertificateValidityDateStart = Utils.castView(view, R.id.rl_certificate_validity_date_start, "field 'rlCertificateValidityDateStart'", RelativeLayout.class);
    rlCertificateValidityDateStartClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCertificateValidityDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_certificate_validity_date_end, "field 'tvCertificateValidityDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_certificate_validity_date_end, "field 'rlCertificateValidityDateEnd' and method 'onViewClicked'");
    target.rlCertificateValidityDateEnd = Utils.castView(view, R.id.rl_certificate_validity_date_end, "field 'rlCertificateValidityDateEnd'", RelativeLayout.class);
    rlCertificateValidityDateEndClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report_date, "field 'rlReportDate' and method 'onViewClicked'");
    target.rlReportDate = Utils.castView(view, R.id.rl_report_date, "field 'rlReportDate'", RelativeLayout.class);
    rlReportDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The commit button is cast to Button rather than RelativeLayout, yet its clicks go to the
    // same onViewClicked handler as the rows. Submission is therefore told apart only by
    // R.id.btn_commit, and debouncing keeps a quick double tap from invoking the handler twice.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener. Besides the delete labels, the tv_customer label that follows is
    // the only TextView given one.
    target.linearCertificateInfoContent = Utils.findRequiredViewAsType(source, R.id.linear_certificate_info_content, "field 'linearCertificateInfoContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Company follows the value-text plus clickable-row pattern used for city and the dates.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    rlCompanyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The car-person triple is bound last among the images. Its ClickTarget fields sit at the end
    // of the field list and of unbind()'s cleanup, which keeps the three lists in step.
    target.imgCarPerson = Utils.findRequiredViewAsType(source, R.id.img_car_person, "field 'imgCarPerson'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_car_person, "field 'tvDeleteCarPerson' and method 'onViewClicked'");
    target.tvDeleteCarPerson = Utils.castView(view, R.id.tv_delete_car_person, "field 'tvDeleteCarPerson'", TextView.class);
    tvDeleteCarPersonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_person, "field 'rlCarPerson' and method 'onViewClicked'");
    target.rlCarPerson = Utils.castView(view, R.id.rl_car_person, "field 'rlCarPerson'", RelativeLayout.class);
    rlCarPersonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Two tip labels are bound as fields only; they receive no listener and need no ClickTarget
    // entry.
    target.tvCarPersonTip1 = Utils.findRequiredViewAsType(source, R.id.tv_car_person_tip1, "field 'tvCarPersonTip1'", TextView.class);
    target.tvCarPersonTip2 = Utils.findRequiredViewAsType(source, R.id.tv_car_person_tip2, "field 'tvCarPersonTip2'", TextView.class);
  }

  /**
   * Releases the binding in three steps: mark it unbound, clear the activity's view fields, then
   * detach the listeners. Afterwards the activity no longer references the views, and the views'
   * listeners no longer reach the activity's handler.
   */
  @Override
  public void unbind() {
    // Read into a local first, because the field is cleared before the activity's fields are
    // nulled through this reference.
    PersonInfoActivity target = this.target;
    // A second call finds target already null and throws instead of repeating cleanup. By then the
    // ClickTarget fields are also null, so continuing would fail on the first setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above rejects a repeat call even if the cleanup
    // below stops partway.
    this.target = null;

    // Every view field assigned in the constructor is nulled, including the ones without
    // listeners, so the activity holds no references into the released view hierarchy. Any later
    // use of these fields from the activity sees null.
    target.etUsername = null;
    target.etUserphone = null;
    target.tvCity = null;
    target.rlCity = null;
    target.etAddress = null;
    target.etIdcardNo = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvSex = null;
    target.rlSex = null;
    target.linearBaseInfo = null;
    target.imgIdcardFront = null;
    target.tvDeleteIdcardFront = null;
    target.rlIdcardFront = null;
    target.imgIdcardBack = null;
    target.tvDeleteIdcardBack = null;
    target.rlIdcardBack = null;
    target.imgDriver = null;
    target.tvDeleteDriver = null;
    target.rlDriver = null;
    target.imgIdcardHold = null;
    target.tvDeleteIdcardHold = null;
    target.rlIdcardHold = null;
    target.imgLicense = null;
    target.tvDeleteLicense = null;
    target.rlLicense = null;
    target.imgCertificate = null;
    target.tvDeleteCertificate = null;
    target.rlCertificate = null;
    target.linearCertificateInfo = null;
    target.etCarType = null;
    target.etDriverNo = null;
    target.etOffice = null;
    target.tvApplyDate = null;
    target.rlApplyDate = null;
    target.tvValidityDateStart = null;
    target.rlValidityDateStart = null;
    target.tvValidityDateEnd = null;
    target.rlValidityDateEnd = null;
    target.linearDriverLicenseInfo = null;
    target.etOrganization = null;
    target.etCertificateNo = null;
    target.tvPushDate = null;
    target.rlPushDate = null;
    target.tvTakeFirstDate = null;
    target.rlTakeFirstDate = null;
    target.tvCertificateValidityDateStart = null;
    target.rlCertificateValidityDateStart = null;
    target.tvCertificateValidityDateEnd = null;
    target.rlCertificateValidityDateEnd = null;
    target.tvReportDate = null;
    target.rlReportDate = null;
    target.btnCommit = null;
    target.linearCertificateInfoContent = null;
    target.tvCustomer = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.imgCarPerson = null;
    target.tvDeleteCarPerson = null;
    target.rlCarPerson = null;
    target.tvCarPersonTip1 = null;
    target.tvCarPersonTip2 = null;

    // Listeners are removed through the ClickTarget copies because the matching activity fields
    // were just nulled. Removing them breaks the reference from each view to the activity that its
    // listener captured.
    rlCityClickTarget.setOnClickListener(null);
    rlCityClickTarget = null;
    rlBirthdayClickTarget.setOnClickListener(null);
    rlBirthdayClickTarget = null;
    rlSexClickTarget.setOnClickListener(null);
    rlSexClickTarget = null;
    tvDeleteIdcardFrontClickTarget.setOnClickListener(null);
    tvDeleteIdcardFrontClickTarget = null;
    rlIdcardFrontClickTarget.setOnClickListener(null);
    rlIdcardFrontClickTarget = null;
    tvDeleteIdcardBackClickTarget.setOnClickListener(null);
    tvDeleteIdcardBackClickTarget = null;
    rlIdcardBackClickTarget.setOnClickListener(null);
    rlIdcardBackClickTarget = null;
    tvDeleteDriverClickTarget.setOnClickListener(null);
    tvDeleteDriverClickTarget = null;
    rlDriverClickTarget.setOnClickListener(null);
    rlDriverClickTarget = null;
    tvDeleteIdcardHoldClickTarget.setOnClickListener(null);
    tvDeleteIdcardHoldClickTarget = null;
    rlIdcardHoldClickTarget.setOnClickListener(null);
    rlIdcardHoldClickTarget = null;
    tvDeleteLicenseClickTarget.setOnClickListener(null);
    tvDeleteLicenseClickTarget = null;
    rlLicenseClickTarget.setOnClickListener(null);
    rlLicenseClickTarget = null;
    tvDeleteCertificateClickTarget.setOnClickListener(null);
    tvDeleteCertificateClickTarget = null;
    rlCertificateClickTarget.setOnClickListener(null);
    rlCertificateClickTarget = null;
    rlApplyDateClickTarget.setOnClickListener(null);
    rlApplyDateClickTarget = null;
    rlValidityDateStartClickTarget.setOnClickListener(null);
    rlValidityDateStartClickTarget = null;
    rlValidityDateEndClickTarget.setOnClickListener(null);
    rlValidityDateEndClickTarget = null;
    rlPushDateClickTarget.setOnClickListener(null);
    rlPushDateClickTarget = null;
    rlTakeFirstDateClickTarget.setOnClickListener(null);
    rlTakeFirstDateClickTarget = null;
    rlCertificateValidityDateStartClickTarget.setOnClickListener(null);
    rlCertificateValidityDateStartClickTarget = null;
    rlCertificateValidityDateEndClickTarget.setOnClickListener(null);
    rlCertificateValidityDateEndClickTarget = null;
    rlReportDateClickTarget.setOnClickListener(null);
    rlReportDateClickTarget = null;
    // The commit button is detached like the rows, so a click reaching it after unbind() no longer
    // calls onViewClicked.
    btnCommitClickTarget.setOnClickListener(null);
    btnCommitClickTarget = null;
    tvCustomerClickTarget.setOnClickListener(null);
    tvCustomerClickTarget = null;
    rlCompanyClickTarget.setOnClickListener(null);
    rlCompanyClickTarget = null;
    tvDeleteCarPersonClickTarget.setOnClickListener(null);
    tvDeleteCarPersonClickTarget = null;
    // This is the last pair to clean up. Each ClickTarget field must be assigned in the
    // constructor, or its dereference here throws a NullPointerException during unbind().
    rlCarPersonClickTarget.setOnClickListener(null);
    rlCarPersonClickTarget = null;
  }
}
