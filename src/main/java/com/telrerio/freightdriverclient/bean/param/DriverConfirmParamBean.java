package com.telrerio.freightdriverclient.bean.param;

import java.util.List;

public class DriverConfirmParamBean {

    private String id;
    private String drivingPhone;
    private String waybillNum;
    private double longitude;
    private double latitude;
    private List<String> ddPicture;//回单照片
    private String unitNumber;//件数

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

    public List<String> getDdPicture() {
        return ddPicture;
    }

    public void setDdPicture(List<String> ddPicture) {
        this.ddPicture = ddPicture;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }
}
