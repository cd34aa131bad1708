/*
 * Holds a driver's picture entries as strings, one field per document or photo, plus its own id
 * and the owning driver's id. Every field has a plain getter and setter that read or assign it
 * directly; nothing is checked, derived or copied. It implements Serializable without declaring a
 * serialVersionUID, so the Java runtime computes one from the class's structure. Adding, removing
 * or retyping a field changes that value and stops previously serialized instances from being read
 * back.
 */
package com.telrerio.freightdriverclient.bean;

import java.io.Serializable;

public class DriverPicBean implements Serializable {

    private int id;
    /**
     * Int link to the owning driver, 0 until set; nothing here ties it to DriverInfo's id, even
     * when this object sits in DriverInfo's driverPic field.
     */
    private int driverId;

    private String drivingLicenseFront;// 驾驶执照正面
    private String drivingLicenseBack; // 驾驶执照反面
    /**
     * A third licence string, separate from the front and back fields; each of the three is set on
     * its own.
     */
    private String driverLicense;
    private String qualificationPhotos;
    private String driverPhoto;
    private String holdPhoto;
    private String bankCardPhoto;
    private String contractAttachment;
    private String driverVehicle;

    public String getDriverVehicle() {
        return driverVehicle;
    }

    public void setDriverVehicle(String driverVehicle) {
        this.driverVehicle = driverVehicle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getDrivingLicenseFront() {
        return drivingLicenseFront;
    }

    public void setDrivingLicenseFront(String drivingLicenseFront) {
        this.drivingLicenseFront = drivingLicenseFront;
    }

    public String getDrivingLicenseBack() {
        return drivingLicenseBack;
    }

    public void setDrivingLicenseBack(String drivingLicenseBack) {
        this.drivingLicenseBack = drivingLicenseBack;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getQualificationPhotos() {
        return qualificationPhotos;
    }

    public void setQualificationPhotos(String qualificationPhotos) {
        this.qualificationPhotos = qualificationPhotos;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public String getHoldPhoto() {
        return holdPhoto;
    }

    public void setHoldPhoto(String holdPhoto) {
        this.holdPhoto = holdPhoto;
    }

    public String getBankCardPhoto() {
        return bankCardPhoto;
    }

    public void setBankCardPhoto(String bankCardPhoto) {
        this.bankCardPhoto = bankCardPhoto;
    }

    public String getContractAttachment() {
        return contractAttachment;
    }

    public void setContractAttachment(String contractAttachment) {
        this.contractAttachment = contractAttachment;
    }
}
