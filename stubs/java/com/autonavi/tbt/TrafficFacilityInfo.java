// Stand-in for the AMap navigation SDK's com.autonavi.tbt types: only what this app's listener signatures name.
package com.autonavi.tbt;

/** A callback parameter type of AMapNaviListener; never produced here. */
public class TrafficFacilityInfo {
}
