/*
 * Ties MyWalletActivity's six annotated views to its layout. Clicks on the account-flow text and
 * on the withdraw button both go to the same onViewClicked, which tells them apart by view id. The
 * two clickable views are kept in their own fields so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View tvAccountFlowView;

  private View btnWithdrawablView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvCanWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal, "field 'tvCanWithdrawal'", TextView.class);
    target.tvCanWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_title, "field 'tvCanWithdrawalTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // One lookup serves both the field and the listener. Its message names both, so a missing id
    // reports what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_account_flow, "field 'tvAccountFlow' and method 'onViewClicked'");
    target.tvAccountFlow = Utils.castView(view, R.id.tv_account_flow, "field 'tvAccountFlow'", TextView.class);
    tvAccountFlowView = view;
    // The clicked view is passed on as p0 so onViewClicked can switch on its id. Debouncing drops
    // a repeat tap before the main thread has run again, which keeps a double tap from opening two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawabl, "field 'btnWithdrawabl' and method 'onViewClicked'");
    target.btnWithdrawabl = Utils.castView(view, R.id.btn_withdrawabl, "field 'btnWithdrawabl'", Button.class);
    btnWithdrawablView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanWithdrawal = null;
    target.tvCanWithdrawalTitle = null;
    target.tvCount = null;
    target.tvMoney = null;
    target.tvAccountFlow = null;
    target.btnWithdrawabl = null;

    // Removing each listener keeps the released views from referring back to the activity.
    tvAccountFlowView.setOnClickListener(null);
    tvAccountFlowView = null;
    btnWithdrawablView.setOnClickListener(null);
    btnWithdrawablView = null;
  }
}
