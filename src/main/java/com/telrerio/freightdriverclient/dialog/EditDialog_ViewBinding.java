/*
 * Binds an EditDialog's count field, unit label and confirm view from its window, and sends
 * confirm clicks to the no-argument onViewClicked. The confirm view is kept here so that unbind
 * can remove its listener after nulling the dialog's fields.
 */
package com.telrerio.freightdriverclient.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class EditDialog_ViewBinding implements Unbinder {
  private EditDialog target;

  private View tvConfirmView;

  public EditDialog_ViewBinding(EditDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be attached to
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  public EditDialog_ViewBinding(final EditDialog target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, if the id is missing or the view has the wrong
    // type.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debounced, so a fast double tap on confirm reaches the listener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared
    // confirm view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCount = null;
    target.tvUnit = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
