/*
 * Routes taps on btn_back_login to RegisterSuccessActivity.onViewClicked through a debouncing
 * listener, and removes that listener on unbind.
 */
package com.telrerio.freightdriverclient.ui.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

/**
 * Routes the "返回登录" button to onViewClicked; it has no field. unbind() may run only once.
 */
public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View btnBackLoginClickView;

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Searches the window's decor view, so the button may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_login, "method 'onViewClicked'");
    btnBackLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the clicked view p0 is discarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackLoginClickView.setOnClickListener(null);
    btnBackLoginClickView = null;
  }
}
