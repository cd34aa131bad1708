// Stand-in for the AMap navigation SDK (com.amap.api.navi): only the members this app calls; routes are computed here.
package com.amap.api.navi.model;

/** Guidance progress, handed to onNaviInfoUpdate for each fix. */
public class NaviInfo {
}
