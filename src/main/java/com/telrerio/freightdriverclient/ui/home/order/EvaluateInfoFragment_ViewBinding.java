/*
 * Wires EvaluateInfoFragment's rating bars, texts, layouts and evaluate button to views found
 * under a given root, and clears them again on unbind. Each lookup is required, so a missing id or
 * a wrong view type fails at bind time with a message naming the field.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.telrerio.freightdriverclient.R;

public class EvaluateInfoFragment_ViewBinding implements Unbinder {
  private EvaluateInfoFragment target;

  private View btnDriverEvaluteView;

  /**
   * Takes the root view explicitly, so lookups search only under source.
   */
  public EvaluateInfoFragment_ViewBinding(final EvaluateInfoFragment target, View source) {
    this.target = target;

    target.ratingbarDriver = Utils.findRequiredViewAsType(source, R.id.ratingbar_driver, "field 'ratingbarDriver'", RatingBar.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.ratingbarCustomer = Utils.findRequiredViewAsType(source, R.id.ratingbar_customer, "field 'ratingbarCustomer'", RatingBar.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.linearDriverShow = Utils.findRequiredViewAsType(source, R.id.linear_driver_show, "field 'linearDriverShow'", LinearLayout.class);
    // Found as a plain View first, so the same object can be cast into the field and also given
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_driver_evalute, "field 'btnDriverEvalute' and method 'onViewClicked'");
    target.btnDriverEvalute = Utils.castView(view, R.id.btn_driver_evalute, "field 'btnDriverEvalute'", Button.class);
    btnDriverEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.linearDriverOperate = Utils.findRequiredViewAsType(source, R.id.linear_driver_operate, "field 'linearDriverOperate'", LinearLayout.class);
    target.linearCustomerShow = Utils.findRequiredViewAsType(source, R.id.linear_customer_show, "field 'linearCustomerShow'", LinearLayout.class);
    target.linearCustomerOperate = Utils.findRequiredViewAsType(source, R.id.linear_customer_operate, "field 'linearCustomerOperate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateInfoFragment target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbarDriver = null;
    target.tvDriver = null;
    target.ratingbarCustomer = null;
    target.tvCustomer = null;
    target.linearDriverShow = null;
    target.btnDriverEvalute = null;
    target.linearDriverOperate = null;
    target.linearCustomerShow = null;
    target.linearCustomerOperate = null;

    // Removes the listener so the button no longer calls into the fragment after unbind.
    btnDriverEvaluteView.setOnClickListener(null);
    btnDriverEvaluteView = null;
  }
}
