/*
 * Mutable holder of one vehicle record made of text fields, int fields, one double amount and one
 * nested picture object, each exposed through a plain getter and setter pair. No method reads or
 * changes any field but its own, so values may be set in any order and no combination of them is
 * checked. Fields never set keep Java defaults: null for the strings and the nested object, 0 for
 * the int fields and 0.0 for the amount.
 */
package com.telrerio.freightdriverclient.bean.param;

import com.telrerio.freightdriverclient.bean.VehiclePicBean;

public class RegisterCarParamBean {

    private String company;
    /**
     * Status-like values here are primitive ints, so an unset field reads 0 and cannot be told
     * apart from one explicitly set to 0.
     */
    private int approvalStatus;
    /**
     * Date and time values in this class are Strings held exactly as given, with no parsing or
     * format check, so a malformed date is stored and returned unchanged.
     */
    private String approvalTime;
    /**
     * Start and End fields (approval time, issue date, next annual inspection, register date) are
     * independent of each other; nothing checks that a start precedes its end or that both sides
     * are set, so a range with only one side filled is kept as is.
     */
    private String approvalTimeEnd;
    private String approvalTimeStart;
    private String carrier;
    private String createTime;
    /**
     * User fields are ints, so a record built without setting them reports user 0 for both creator
     * and updater.
     */
    private int createUser;
    private String dataScope;
    private String dateOfExpiry;
    private int distributionStatus;
    private String effectiveDate;
    private String expirationTime;
    private String fleetDataScope;
    /**
     * Gross mass is text, not a number, so "10" and "10.0" are kept as different values and no
     * arithmetic happens here.
     */
    private String grossMass;
    /**
     * Primitive id defaults to 0, so a record never given an id still reports 0 rather than null.
     */
    private int id;
    /**
     * Stored as a binary double, so a decimal amount such as 0.1 is held as the nearest double and
     * may not print back digit for digit once arithmetic has been done on it.
     */
    private double insuranceAmount;
    private String insuranceCompany;
    private String insurancePolicyNumber;
    private String insuranceType;
    /**
     * Kept as an int rather than a boolean, so any int value can be stored; no range such as 0 or
     * 1 is enforced.
     */
    private int isDeleted;
    private String issueDate;
    private String issueDateEnd;
    private String issueDateStart;
    private String issuingOrganizations;
    private String nextAnnualInspection;
    private String nextAnnualInspectionEnd;
    private String nextAnnualInspectionStart;
    private String numbering;
    private String owner;
    /**
     * Held as the plain string passed in and returned unchanged by the getter; nothing in this
     * class masks or transforms it.
     */
    private String password;
    private String phoneNumber;
    private String registerDate;
    private String registerDateEnd;
    private String registerDateStart;
    private String remark;
    private String roadTransportCertificateNumber;
    /**
     * Like the other int fields, status has no enum or range check, so any int is accepted.
     */
    private int status;
    private String submissionTime;
    private String submitterAccount;
    private String updateTime;
    private int updateUser;
    private int uploadStatus;
    private String useCharacter;
    private String vehicleBrand;
    private String vehicleCity;
    private String vehicleColor;
    private String vehicleEnergyType;
    private String vehicleNumber;
    /**
     * Holds a reference to a VehiclePicBean rather than a copy, so the object returned by the
     * getter is the same one stored here.
     */
    private VehiclePicBean vehiclePic;
    private String vehiclePlateColorOde;
    private int vehicleSource;
    private String vehicleTonnage;
    private String vehicleType;
    private String vehicleVin;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getApprovalTimeEnd() {
        return approvalTimeEnd;
    }

    public void setApprovalTimeEnd(String approvalTimeEnd) {
        this.approvalTimeEnd = approvalTimeEnd;
    }

    public String getApprovalTimeStart() {
        return approvalTimeStart;
    }

    public void setApprovalTimeStart(String approvalTimeStart) {
        this.approvalTimeStart = approvalTimeStart;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getDataScope() {
        return dataScope;
    }

    public void setDataScope(String dataScope) {
        this.dataScope = dataScope;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public int getDistributionStatus() {
        return distributionStatus;
    }

    public void setDistributionStatus(int distributionStatus) {
        this.distributionStatus = distributionStatus;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getFleetDataScope() {
        return fleetDataScope;
    }

    public void setFleetDataScope(String fleetDataScope) {
        this.fleetDataScope = fleetDataScope;
    }

    public String getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(String grossMass) {
        this.grossMass = grossMass;
    }

    /**
     * Returns 0 until setId is called, since the field is a primitive int.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0.0 when the amount was never set.
     */
    public double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getInsurancePolicyNumber() {
        return insurancePolicyNumber;
    }

    public void setInsurancePolicyNumber(String insurancePolicyNumber) {
        this.insurancePolicyNumber = insurancePolicyNumber;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    /**
     * Returns whatever int was last set, 0 by default.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getIssueDateEnd() {
        return issueDateEnd;
    }

    public void setIssueDateEnd(String issueDateEnd) {
        this.issueDateEnd = issueDateEnd;
    }

    public String getIssueDateStart() {
        return issueDateStart;
    }

    public void setIssueDateStart(String issueDateStart) {
        this.issueDateStart = issueDateStart;
    }

    public String getIssuingOrganizations() {
        return issuingOrganizations;
    }

    public void setIssuingOrganizations(String issuingOrganizations) {
        this.issuingOrganizations = issuingOrganizations;
    }

    public String getNextAnnualInspection() {
        return nextAnnualInspection;
    }

    public void setNextAnnualInspection(String nextAnnualInspection) {
        this.nextAnnualInspection = nextAnnualInspection;
    }

    public String getNextAnnualInspectionEnd() {
        return nextAnnualInspectionEnd;
    }

    public void setNextAnnualInspectionEnd(String nextAnnualInspectionEnd) {
        this.nextAnnualInspectionEnd = nextAnnualInspectionEnd;
    }

    public String getNextAnnualInspectionStart() {
        return nextAnnualInspectionStart;
    }

    public void setNextAnnualInspectionStart(String nextAnnualInspectionStart) {
        this.nextAnnualInspectionStart = nextAnnualInspectionStart;
    }

    public String getNumbering() {
        return numbering;
    }

    public void setNumbering(String numbering) {
        this.numbering = numbering;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Returns exactly what setPassword stored, or null if it was never called.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getRegisterDateEnd() {
        return registerDateEnd;
    }

    public void setRegisterDateEnd(String registerDateEnd) {
        this.registerDateEnd = registerDateEnd;
    }

    public String getRegisterDateStart() {
        return registerDateStart;
    }

    public void setRegisterDateStart(String registerDateStart) {
        this.registerDateStart = registerDateStart;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoadTransportCertificateNumber() {
        return roadTransportCertificateNumber;
    }

    public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
        this.roadTransportCertificateNumber = roadTransportCertificateNumber;
    }

    /**
     * Returns the last status set, or 0 by default.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public void setSubmissionTime(String submissionTime) {
        this.submissionTime = submissionTime;
    }

    public String getSubmitterAccount() {
        return submitterAccount;
    }

    public void setSubmitterAccount(String submitterAccount) {
        this.submitterAccount = submitterAccount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleCity() {
        return vehicleCity;
    }

    public void setVehicleCity(String vehicleCity) {
        this.vehicleCity = vehicleCity;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Returns the stored picture reference, which is null until setVehiclePic is called, so
     * callers must check it before reading its members.
     */
    public VehiclePicBean getVehiclePic() {
        return vehiclePic;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * object show up through getVehiclePic; passing null clears the picture.
     */
    public void setVehiclePic(VehiclePicBean vehiclePic) {
        this.vehiclePic = vehiclePic;
    }

    public String getVehiclePlateColorOde() {
        return vehiclePlateColorOde;
    }

    public void setVehiclePlateColorOde(String vehiclePlateColorOde) {
        this.vehiclePlateColorOde = vehiclePlateColorOde;
    }

    public int getVehicleSource() {
        return vehicleSource;
    }

    public void setVehicleSource(int vehicleSource) {
        this.vehicleSource = vehicleSource;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    /**
     * Stores the tonnage text without converting it to a number.
     */
    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    /**
     * Stores the VIN as given, with no length, character or case check, so spaces and lower-case
     * letters are kept.
     */
    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }
}
