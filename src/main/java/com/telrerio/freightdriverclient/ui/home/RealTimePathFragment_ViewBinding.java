/*
 * Binds the fragment's map view field by id from the inflated view. unbind nulls that field and
 * drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.telrerio.freightdriverclient.R;

public class RealTimePathFragment_ViewBinding implements Unbinder {
  private RealTimePathFragment target;

  public RealTimePathFragment_ViewBinding(RealTimePathFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    RealTimePathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
