/*
 * Binds the login screen's views to LoginActivity. The constructor looks up each required view by
 * id in a source view, assigns it to the activity's field with a type check, and routes clicks on
 * five views to the activity's one onViewClicked handler through debouncing listeners. The clicked
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once; afterwards the activity's bound fields are null.
 */
package com.telrerio.freightdriverclient.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private LoginActivity target;

  /**
   * These five references keep the clicked views reachable after binding so unbind can remove
   * their listeners; tvUserAgreementView has no matching field on the activity.
   */
  private View btnLoginView;

  private View tvGetCodeView;

  private View tvCustomerView;

  private View tvUserYisiView;

  private View tvUserAgreementView;

  /**
   * Binds against the activity window's decor view, so each id is searched across the whole window
   * content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // All five listeners call the same onViewClicked, which must tell the views apart by the view
    // passed in; the debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_yinsi, "field 'tvUserYisi' and method 'onViewClicked'");
    target.tvUserYisi = Utils.castView(view, R.id.tv_user_yinsi, "field 'tvUserYisi'", TextView.class);
    tvUserYisiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the view is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.cbAgree = null;
    target.btnLogin = null;
    target.tvGetCode = null;
    target.tvCustomer = null;
    target.tvUserYisi = null;

    // Clearing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives it no longer holds the activity through them.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    tvUserYisiView.setOnClickListener(null);
    tvUserYisiView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
  }
}
