/*
 * Holds the addresses of five vehicle photos as text. It is Serializable because VehicleBean keeps
 * one in a field, and serializing a VehicleBean writes this object along with it.
 */
package com.telrerio.freightdriverclient.bean;

import java.io.Serializable;

/**
 * 车辆照片（图片地址）。
 */
public class VehiclePicBean implements Serializable {

    /**
     * Each address is null until set, so check for a missing photo before using its address.
     */
    private String drivingFront;//行驶证正面
    private String drivingBack;//行驶证反面
    private String roadTransportPermit;//道路运输证
    private String fortyFivePic;//车辆45度照
    private String policyPhoto;//保单照片

    public String getDrivingFront() {
        return drivingFront;
    }

    public void setDrivingFront(String drivingFront) {
        this.drivingFront = drivingFront;
    }

    public String getDrivingBack() {
        return drivingBack;
    }

    public void setDrivingBack(String drivingBack) {
        this.drivingBack = drivingBack;
    }

    public String getRoadTransportPermit() {
        return roadTransportPermit;
    }

    public void setRoadTransportPermit(String roadTransportPermit) {
        this.roadTransportPermit = roadTransportPermit;
    }

    public String getFortyFivePic() {
        return fortyFivePic;
    }

    public void setFortyFivePic(String fortyFivePic) {
        this.fortyFivePic = fortyFivePic;
    }

    public String getPolicyPhoto() {
        return policyPhoto;
    }

    public void setPolicyPhoto(String policyPhoto) {
        this.policyPhoto = policyPhoto;
    }
}
