/*
 * Carries one position report: the driver's code and name, the waybill number and the coordinates.
 * The longitude and latitude are Strings, so no numeric range or precision is applied here. Gson,
 * which LHRequest uses for JSON bodies, names each key after its field, so the latitude goes out
 * under the key dimensionality.
 */
package com.telrerio.freightdriverclient.bean.param;

public class UploadLocationParamBean {

    private String driverCode;//司机编号
    private String driverName;
    private String wayBillNum;//运单号
    private String longitude;//经度
    private String dimensionality;//纬度

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getWayBillNum() {
        return wayBillNum;
    }

    public void setWayBillNum(String wayBillNum) {
        this.wayBillNum = wayBillNum;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDimensionality() {
        return dimensionality;
    }

    public void setDimensionality(String dimensionality) {
        this.dimensionality = dimensionality;
    }
}
