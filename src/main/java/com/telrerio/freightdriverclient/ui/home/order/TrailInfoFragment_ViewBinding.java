/*
 * Connects a TrailInfoFragment to its views: the constructor looks up the order-source text and
 * the map view by id, failing if either is missing or of another type, and unbind clears both
 * fields, throwing if called a second time.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telrerio.freightdriverclient.R;

public class TrailInfoFragment_ViewBinding implements Unbinder {
    private TrailInfoFragment target;

    public TrailInfoFragment_ViewBinding(TrailInfoFragment target, View source) {
        this.target = target;

        target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        TrailInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderSource = null;
        target.mapView = null;
    }
}
