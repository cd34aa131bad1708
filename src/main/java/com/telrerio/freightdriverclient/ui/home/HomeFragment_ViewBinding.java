package com.telrerio.freightdriverclient.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.widget.NoScrollViewPager;

/**
 * Assigns HomeFragment's pager, city label and tab strip from the inflated view, failing with the
 * field name if one is missing or of the wrong type; unbind sets them back to null.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvLocationCity = null;
    target.slTab = null;
  }
}
