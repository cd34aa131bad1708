// Stand-in for the AMap navigation SDK (com.amap.api.navi): only the members this app calls; routes are computed here.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean afterRouteAutoGray;

    public void setAfterRouteAutoGray(boolean afterRouteAutoGray) {
        this.afterRouteAutoGray = afterRouteAutoGray;
    }

    public boolean isAfterRouteAutoGray() {
        return afterRouteAutoGray;
    }
}
