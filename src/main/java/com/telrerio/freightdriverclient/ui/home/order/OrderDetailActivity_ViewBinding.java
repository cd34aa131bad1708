/*
 * Binds OrderDetailActivity's pager and tab strip by id, looking them up in either the activity's
 * decor view or a given root, and clears both fields on unbind. findRequiredViewAsType throws when
 * a view is missing or has another type, and a second unbind throws IllegalStateException.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.widget.NoScrollViewPager;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.slTab = null;
  }
}
