/*
 * Binds NavigationActivity's navigation view and slide toggle by id, looking them up in either the
 * activity's decor view or a given root, and clears both fields on unbind. findRequiredViewAsType
 * throws when a view is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.amap.api.navi.AMapNaviView;
import com.telrerio.freightdriverclient.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.amapNaviView, "field 'mAMapNaviView'", AMapNaviView.class);
    target.slideArrive = Utils.findRequiredViewAsType(source, R.id.slide_arrive, "field 'slideArrive'", SlideToggleView.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.slideArrive = null;
  }
}
