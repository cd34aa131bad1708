/*
 * Holds a driver's registration record as plain mutable state: identity, licence and qualification
 * details, bank account, contract period, emergency contact, audit fields and a nested
 * DriverPicBean. Each field has one getter that returns it and one setter that overwrites it, with
 * no validation, conversion or cross-field checks. Callers can therefore fill it through the
 * setters in any order and read every value back unchanged. A new instance, built by the implicit
 * no-argument constructor, holds 0 in every int, 0.0 in the double and null in every reference
 * field.
 */
package com.telrerio.freightdriverclient.bean.param;

import com.telrerio.freightdriverclient.bean.DriverPicBean;

/**
 * The get/set names follow the JavaBeans pattern, so introspection-based tools see getIsDeleted
 * and setIsDeleted as a property named isDeleted and getRegistStatus as registStatus. Renaming any
 * accessor changes the property name those tools report.
 */
public class RegisterDriverParamBean {

    private String accountRegistrationUnit;
    /**
     * This is a coded int, and no allowed range is enforced here. Because an unset int reads 0, a
     * caller cannot tell an explicit 0 from a field that was never set.
     */
    private int approvalStatus;
    /**
     * The balance is a whole number: setBalance(150) makes getBalance() return 150. It cannot hold
     * 12.5, whereas withdrawalAmount can, and nothing here converts between the two or compares
     * them.
     */
    private int balance;
    private String bankAccountName;
    /**
     * The card number is kept as a String, so leading zeros and long digit runs survive exactly as
     * supplied. No format or length is checked.
     */
    private String bankCardNumber;
    private String bankName;
    private String bankPhone;
    /**
     * This coded int is independent of vehicleId; setting one leaves the other unchanged.
     */
    private int boundVehicleType;
    private int carriageNumber;
    /**
     * This and the other date or time fields are plain Strings stored exactly as given. Nothing is
     * parsed, so the format is whatever the caller supplies, and an invalid date is accepted like
     * any other text.
     */
    private String certificationTime;
    /**
     * company is numeric, while contractSigningCompany below is free text. The class does not link
     * the two.
     */
    private int company;
    private String contractSigningCompany;
    /**
     * In the audit fields, createTime and updateTime are Strings and createUser and updateUser are
     * ints. This class never fills them itself, so each stays null or 0 until its setter is
     * called.
     */
    private String createTime;
    private int createUser;
    private String dataScope;
    private String dateIssue;
    private String driverDateBirth;
    private String driverLicenseNumber;
    /**
     * The licence validity window is two separate Strings. Nothing checks that the start precedes
     * the end, or that either one is set.
     */
    private String driverLicenseValidEnd;
    private String driverLicenseValidStart;
    private String driverName;
    /**
     * driverPic is null until setDriverPic is called. The setter keeps the very object passed in,
     * so later changes made to that DriverPicBean show through getDriverPic.
     */
    private DriverPicBean driverPic;
    private int driverSex;
    private String drivingAddress;
    private String drivingCity;
    private String drivingLicense;
    private String drivingModel;
    private String drivingPhone;
    private String education;
    /**
     * The contract period is another pair of independent Strings whose order is not compared, as
     * with the licence and qualification windows.
     */
    private String effectiveEndContract;
    private String effectiveStartContract;
    private String emergencyContactAddress;
    private String emergencyContactName;
    private String emergencyContactPhone;
    private String entryTime;
    private String filingData;
    private String firstApplication;
    private String firstCollectionData;
    private String fleetDataScope;
    /**
     * The numeric id defaults to 0 on a new instance. StartServeParamBean carries its id as a
     * String instead.
     */
    private int id;
    /**
     * This deletion marker is an int rather than a boolean. Any int is accepted, and a fresh
     * instance reads 0.
     */
    private int isDeleted;
    private String issuingAgency;
    private String issuingAuthority;
    private int joinType;
    private int maritalStatus;
    private String nationality;
    private String numbering;
    private int occupationType;
    private String otherLanguage;
    /**
     * The password is held and returned as the same plain String reference. No hashing or masking
     * happens in this class.
     */
    private String password;
    private String permanentResidence;
    /**
     * phoneNumber is separate from drivingPhone, bankPhone and emergencyContactPhone. Each is set
     * on its own, and none is copied into another.
     */
    private String phoneNumber;
    private String qualificationNumber;
    /**
     * The qualification validity bounds are independent Strings, and neither is checked against
     * the other.
     */
    private String qualificationValidEnd;
    private String qualificationValidStart;
    /**
     * registStatus is one of several int status codes, along with approvalStatus, serviceStatus
     * and status. Each has its own setter, and none updates another.
     */
    private int registStatus;
    private String registerTime;
    /**
     * registerTimeStart and registerTimeEnd form a pair of range bounds alongside the single
     * registerTime value. All three are independent Strings, and none is derived from the others.
     */
    private String registerTimeEnd;
    private String registerTimeStart;
    private String remark;
    private int serviceStatus;
    private String signingDate;
    private int status;
    private int submissionChannel;
    private String submissionTime;
    private String updateTime;
    private int updateUser;
    /**
     * vehicleId reads 0 on a fresh instance, the same value it has when it was never assigned.
     */
    private int vehicleId;
    /**
     * The amount is a double, so fractions are kept but binary rounding applies:
     * setWithdrawalAmount(0.1 + 0.2) stores 0.30000000000000004.
     */
    private double withdrawalAmount;

    public String getAccountRegistrationUnit() {
        return accountRegistrationUnit;
    }

    public void setAccountRegistrationUnit(String accountRegistrationUnit) {
        this.accountRegistrationUnit = accountRegistrationUnit;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public int getBalance() {
        return balance;
    }

    /**
     * Any int is stored, negatives included; no bounds are applied.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public int getBoundVehicleType() {
        return boundVehicleType;
    }

    public void setBoundVehicleType(int boundVehicleType) {
        this.boundVehicleType = boundVehicleType;
    }

    public int getCarriageNumber() {
        return carriageNumber;
    }

    public void setCarriageNumber(int carriageNumber) {
        this.carriageNumber = carriageNumber;
    }

    public String getCertificationTime() {
        return certificationTime;
    }

    public void setCertificationTime(String certificationTime) {
        this.certificationTime = certificationTime;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public String getContractSigningCompany() {
        return contractSigningCompany;
    }

    public void setContractSigningCompany(String contractSigningCompany) {
        this.contractSigningCompany = contractSigningCompany;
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

    public String getDateIssue() {
        return dateIssue;
    }

    public void setDateIssue(String dateIssue) {
        this.dateIssue = dateIssue;
    }

    public String getDriverDateBirth() {
        return driverDateBirth;
    }

    public void setDriverDateBirth(String driverDateBirth) {
        this.driverDateBirth = driverDateBirth;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public String getDriverLicenseValidEnd() {
        return driverLicenseValidEnd;
    }

    public void setDriverLicenseValidEnd(String driverLicenseValidEnd) {
        this.driverLicenseValidEnd = driverLicenseValidEnd;
    }

    public String getDriverLicenseValidStart() {
        return driverLicenseValidStart;
    }

    public void setDriverLicenseValidStart(String driverLicenseValidStart) {
        this.driverLicenseValidStart = driverLicenseValidStart;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public DriverPicBean getDriverPic() {
        return driverPic;
    }

    /**
     * The setter accepts null, which clears the nested bean. No copy is made of the object passed
     * in.
     */
    public void setDriverPic(DriverPicBean driverPic) {
        this.driverPic = driverPic;
    }

    public int getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(int driverSex) {
        this.driverSex = driverSex;
    }

    public String getDrivingAddress() {
        return drivingAddress;
    }

    public void setDrivingAddress(String drivingAddress) {
        this.drivingAddress = drivingAddress;
    }

    public String getDrivingCity() {
        return drivingCity;
    }

    public void setDrivingCity(String drivingCity) {
        this.drivingCity = drivingCity;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getDrivingModel() {
        return drivingModel;
    }

    public void setDrivingModel(String drivingModel) {
        this.drivingModel = drivingModel;
    }

    public String getDrivingPhone() {
        return drivingPhone;
    }

    public void setDrivingPhone(String drivingPhone) {
        this.drivingPhone = drivingPhone;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEffectiveEndContract() {
        return effectiveEndContract;
    }

    public void setEffectiveEndContract(String effectiveEndContract) {
        this.effectiveEndContract = effectiveEndContract;
    }

    public String getEffectiveStartContract() {
        return effectiveStartContract;
    }

    public void setEffectiveStartContract(String effectiveStartContract) {
        this.effectiveStartContract = effectiveStartContract;
    }

    public String getEmergencyContactAddress() {
        return emergencyContactAddress;
    }

    public void setEmergencyContactAddress(String emergencyContactAddress) {
        this.emergencyContactAddress = emergencyContactAddress;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getFilingData() {
        return filingData;
    }

    public void setFilingData(String filingData) {
        this.filingData = filingData;
    }

    public String getFirstApplication() {
        return firstApplication;
    }

    public void setFirstApplication(String firstApplication) {
        this.firstApplication = firstApplication;
    }

    public String getFirstCollectionData() {
        return firstCollectionData;
    }

    public void setFirstCollectionData(String firstCollectionData) {
        this.firstCollectionData = firstCollectionData;
    }

    public String getFleetDataScope() {
        return fleetDataScope;
    }

    public void setFleetDataScope(String fleetDataScope) {
        this.fleetDataScope = fleetDataScope;
    }

    public int getId() {
        return id;
    }

    /**
     * The setter overwrites the id unconditionally, including with 0 or negative values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    /**
     * Any int is taken here, not only 0 and 1.
     */
    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIssuingAgency() {
        return issuingAgency;
    }

    public void setIssuingAgency(String issuingAgency) {
        this.issuingAgency = issuingAgency;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNumbering() {
        return numbering;
    }

    public void setNumbering(String numbering) {
        this.numbering = numbering;
    }

    public int getOccupationType() {
        return occupationType;
    }

    public void setOccupationType(int occupationType) {
        this.occupationType = occupationType;
    }

    public String getOtherLanguage() {
        return otherLanguage;
    }

    public void setOtherLanguage(String otherLanguage) {
        this.otherLanguage = otherLanguage;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPermanentResidence() {
        return permanentResidence;
    }

    public void setPermanentResidence(String permanentResidence) {
        this.permanentResidence = permanentResidence;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getQualificationNumber() {
        return qualificationNumber;
    }

    public void setQualificationNumber(String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public String getQualificationValidEnd() {
        return qualificationValidEnd;
    }

    public void setQualificationValidEnd(String qualificationValidEnd) {
        this.qualificationValidEnd = qualificationValidEnd;
    }

    public String getQualificationValidStart() {
        return qualificationValidStart;
    }

    public void setQualificationValidStart(String qualificationValidStart) {
        this.qualificationValidStart = qualificationValidStart;
    }

    public int getRegistStatus() {
        return registStatus;
    }

    public void setRegistStatus(int registStatus) {
        this.registStatus = registStatus;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterTimeEnd() {
        return registerTimeEnd;
    }

    public void setRegisterTimeEnd(String registerTimeEnd) {
        this.registerTimeEnd = registerTimeEnd;
    }

    public String getRegisterTimeStart() {
        return registerTimeStart;
    }

    /**
     * The start bound is not compared with registerTimeEnd, so callers may set the two bounds in
     * either order.
     */
    public void setRegisterTimeStart(String registerTimeStart) {
        this.registerTimeStart = registerTimeStart;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getSigningDate() {
        return signingDate;
    }

    public void setSigningDate(String signingDate) {
        this.signingDate = signingDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubmissionChannel() {
        return submissionChannel;
    }

    public void setSubmissionChannel(int submissionChannel) {
        this.submissionChannel = submissionChannel;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public void setSubmissionTime(String submissionTime) {
        this.submissionTime = submissionTime;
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

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    /**
     * The value is stored as is; negative amounts, NaN and infinity are not rejected.
     */
    public void setWithdrawalAmount(double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }


}
