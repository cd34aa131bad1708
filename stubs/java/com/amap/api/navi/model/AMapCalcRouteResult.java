// Stand-in for the AMap navigation SDK (com.amap.api.navi): only the members this app calls; routes are computed here.
package com.amap.api.navi.model;

/** The outcome of a route calculation, handed to onCalculateRouteSuccess or onCalculateRouteFailure. */
public class AMapCalcRouteResult {
}
