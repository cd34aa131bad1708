// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls; fixes come from Android's LocationManager.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.RegionTable;

/** A fix (errorCode 0) with its region, or an error report (errorCode != 0). */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String locationDetail = "";
    private String province = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A successful fix copied from an Android fix; the province and city are filled when needAddress. */
    public AMapLocation(Location location, boolean needAddress) {
        super(location);
        if (needAddress) {
            RegionTable.Region r = RegionTable.lookup(location.getLatitude(), location.getLongitude());
            if (r != null) {
                province = r.province;
                city = r.city;
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
