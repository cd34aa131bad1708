/*
 * Connects EvaluateActivity's view fields and its commit click to views in the activity layout,
 * and clears them again on unbind.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.telrerio.freightdriverclient.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View btnCommitView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Kept in btnCommitView so unbind can detach its click listener later.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debounced, so close repeat taps do not each run onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar = null;
    target.etRemark = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
