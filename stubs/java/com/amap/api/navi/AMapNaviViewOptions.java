// Stand-in for the AMap navigation SDK (com.amap.api.navi): only the members this app calls; routes are computed here.
package com.amap.api.navi;

/** The navigation view's options; nothing is drawn, so they are taken and not kept. */
public class AMapNaviViewOptions {
    public void setAfterRouteAutoGray(boolean afterRouteAutoGray) {
    }
}
