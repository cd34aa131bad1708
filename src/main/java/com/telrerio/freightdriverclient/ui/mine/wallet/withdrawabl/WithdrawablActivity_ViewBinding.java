/*
 * Binds the activity's views in the ButterKnife style. It finds the tab layout and the view pager
 * under a root view and assigns them to the activity's fields, and unbind sets both back to null.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.R;

public class WithdrawablActivity_ViewBinding implements Unbinder {
  private WithdrawablActivity target;

  @UiThread
  public WithdrawablActivity_ViewBinding(WithdrawablActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawablActivity_ViewBinding(final WithdrawablActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view is not of the expected type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawablActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
