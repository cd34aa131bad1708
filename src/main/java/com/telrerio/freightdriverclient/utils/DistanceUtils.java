/*
 * Tests whether two map coordinates lie less than 500 metres apart in AMapUtils straight-line
 * distance; exactly 500 gives false.
 */
package com.telrerio.freightdriverclient.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class DistanceUtils {
    // 两点直线距离是否小于500米
    public  static  boolean getDistance(LatLng start, LatLng end){
        if (AMapUtils.calculateLineDistance(start, end) < 500){
            return true;
        }else {
            return false;
        }

    }
}
