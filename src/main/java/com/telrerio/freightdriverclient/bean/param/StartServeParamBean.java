/*
 * Carries the inputs for starting service on a waybill: a record id, the driver phone, the waybill
 * number and a longitude/latitude position. Each field sits behind a plain getter and setter with
 * no checks.
 */
package com.telrerio.freightdriverclient.bean.param;

public class StartServeParamBean {


    private String id;
    private String drivingPhone;
    private String waybillNum;
    /**
     * The coordinates are doubles with no range check. When unset, both read 0.0, which is
     * indistinguishable from a real position at 0,0.
     */
    private double longitude;
    private double latitude;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrivingPhone() {
        return drivingPhone;
    }

    public void setDrivingPhone(String drivingPhone) {
        this.drivingPhone = drivingPhone;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
