// Stand-in for the AMap navigation SDK (com.amap.api.navi): only the members this app calls; routes are computed here.
package com.amap.api.navi.model;

/** A callback parameter type of AMapNaviListener; never produced here. */
public class AMapNaviCameraInfo {
}
