/*
 * Mutable holder of five text values, each read and written through its own getter and setter pair
 * with no checks, conversion or defaults, so a field never set reads back as null.
 */
package com.telrerio.freightdriverclient.bean.param;

public class FeedBackParamBean {

    /**
     * Every field is a String, so number-like values such as the serial number or phone keep their
     * exact text, leading zeros included, and nothing here validates them.
     */
    private String wayBillNum;
    private String complaint;
    private String complaintPhone;
    private String detailComplaint;
    private String serialNumber;

    public String getWayBillNum() {
        return wayBillNum;
    }

    public void setWayBillNum(String wayBillNum) {
        this.wayBillNum = wayBillNum;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getComplaintPhone() {
        return complaintPhone;
    }

    public void setComplaintPhone(String complaintPhone) {
        this.complaintPhone = complaintPhone;
    }

    public String getDetailComplaint() {
        return detailComplaint;
    }

    public void setDetailComplaint(String detailComplaint) {
        this.detailComplaint = detailComplaint;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
