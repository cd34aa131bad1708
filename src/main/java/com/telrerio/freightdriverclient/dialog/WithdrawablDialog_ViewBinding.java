/*
 * Binds a WithdrawablDialog's two bank inputs, amount label and commit button from its window, and
 * routes commit clicks to onViewClicked. unbind nulls those fields, detaches the commit listener
 * and may run only once.
 */
package com.telrerio.freightdriverclient.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class WithdrawablDialog_ViewBinding implements Unbinder {
  private WithdrawablDialog target;

  private View btnCommitView;

  public WithdrawablDialog_ViewBinding(WithdrawablDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be attached to
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawablDialog_ViewBinding(final WithdrawablDialog target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.tvMoneyWithdrawabl = Utils.findRequiredViewAsType(source, R.id.tv_money_withdrawabl, "field 'tvMoneyWithdrawabl'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debounced, so a quick double tap on commit submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawablDialog target = this.target;
    // A second unbind throws here instead of hitting the nulled button reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankNum = null;
    target.etBankName = null;
    target.tvMoneyWithdrawabl = null;
    target.btnCommit = null;

    // Detaching the listener drops the button's path back to the dialog through the anonymous
    // handler.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
