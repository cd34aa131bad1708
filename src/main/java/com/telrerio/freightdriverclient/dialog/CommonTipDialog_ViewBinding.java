/*
 * Connects a CommonTipDialog to its layout by looking up each view by id and storing it in the
 * dialog's fields. It routes clicks on the acknowledge, cancel and confirm views to onViewClicked.
 * The three clickable views are also kept here so that unbind can detach their listeners after it
 * clears the dialog's fields. unbind may be called only once, after construction.
 */
package com.telrerio.freightdriverclient.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class CommonTipDialog_ViewBinding implements Unbinder {
  private CommonTipDialog target;

  private View tvKnowView;
  private View tvCancelView;
  private View tvConfirmView;

  public CommonTipDialog_ViewBinding(CommonTipDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be set on its
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommonTipDialog_ViewBinding(final CommonTipDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled. A
    // double tap therefore cannot fire a callback twice or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonTipDialog target = this.target;
    // A second unbind finds target null and throws here instead of failing later on the cleared
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the dialog's null-checked setters become no-ops.
    target.tvTitle = null;
    target.tvTip = null;
    target.tvKnow = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.linearBottom = null;

    // Removing the listeners means the views no longer reach the dialog through the anonymous
    // click handlers.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
