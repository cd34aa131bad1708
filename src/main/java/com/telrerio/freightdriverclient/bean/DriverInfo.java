/*
 * Holds one driver's record as mutable fields: personal and contact details, licence and
 * qualification data, company and vehicle links, bank details, numeric status codes, emergency
 * contact, contract terms and four money amounts. Every field is private and is reached only
 * through a getter and setter that read or assign it directly. None of these accessors validates,
 * converts or links one field to another. Two fields hold nested objects, the auth info and a
 * DriverPicBean, which are passed in and out by reference. Dates and times are kept as plain
 * strings and codes as bare ints, so whoever fills the object decides their format and meaning.
 */
package com.telrerio.freightdriverclient.bean;

/**
 * No constructor is declared, so the default one leaves every reference field null, every int 0
 * and every double 0.0 until a setter runs.
 */
public class DriverInfo {

    /**
     * Null until setAuthInfo runs; the getter returns the very instance that was stored, so
     * changes made through it appear in this record too.
     */
    private AuthInfoBean authInfo;//认证信息
    /**
     * As an int, an id that was never set reads as 0, which this class cannot tell apart from a
     * real id of 0.
     */
    private int id;
    private String driverName;
    /**
     * drivingPhone and phoneNumber are two unrelated fields; setting one never fills or checks the
     * other, and neither setter checks the number's format.
     */
    private String drivingPhone;
    private String phoneNumber;
    private String numbering;
    /**
     * Stored exactly as passed and returned unchanged; the accessors apply no transformation of
     * any kind.
     */
    private String password;
    /**
     * First of four money amounts, with totalBalance, withdrawalOf and withdrawalAmount; each is
     * stored on its own and no method computes one from the others, so keeping them consistent
     * rests with the code that sets them.
     */
    private double balance;
    private String drivingCity;
    /**
     * registerTime is a single text value, while registerTimeStart and registerTimeEnd are two
     * further strings with their own setters; none is parsed, and nothing checks that start comes
     * before end.
     */
    private String registerTime;
    private String registerTimeStart;
    private String registerTimeEnd;
    private String drivingAddress;
    private String drivingLicense;
    private String driverDateBirth;
    /**
     * A bare int code: any int is accepted, this class does not define what each value means, and
     * an unset value reads as 0. The other int codes below, such as joinType, occupationType and
     * the status fields, follow the same rule.
     */
    private int driverSex;
    private int joinType;
    private String drivingModel;
    /**
     * Text rather than a number, so leading zeros and letters are kept as entered.
     */
    private String driverLicenseNumber;
    private String firstApplication;
    /**
     * Validity start and end are independent strings; no setter compares them, so an end earlier
     * than the start is stored as given.
     */
    private String driverLicenseValidStart;
    private String driverLicenseValidEnd;
    /**
     * issuingAuthority and issuingAgency are separate strings with separate accessors; setting one
     * leaves the other as it was.
     */
    private String issuingAuthority;
    private String issuingAgency;
    private String qualificationNumber;
    private String dateIssue;
    private String firstCollectionData;
    /**
     * Same pattern as the licence validity pair: two unparsed strings with no ordering check
     * between them.
     */
    private String qualificationValidStart;
    private String qualificationValidEnd;
    private int occupationType;
    /**
     * company is an int and companyName a string, each with its own setter; changing one does not
     * update the other, so both need setting to stay in step.
     */
    private int company;
    private String companyName;
    /**
     * Int link to a vehicle, 0 when unset; it is kept apart from boundVehicleType, which has its
     * own setter.
     */
    private int vehicleId;
    private String filingData;
    private String submissionTime;
    /**
     * Int with no bounds check, so negative values or 0 are stored as given; 0 is also the unset
     * default.
     */
    private int carriageNumber;
    private String entryTime;
    /**
     * Bank details are four independent strings; keeping the card number as text preserves leading
     * zeros and long digit runs that an int would drop or overflow.
     */
    private String bankCardNumber;
    private String bankName;
    private String bankAccountName;
    private String bankPhone;
    private String remark;
    private int submissionChannel;
    private String certificationTime;
    /**
     * serviceStatus and approvalStatus are separate int codes; updating one never changes the
     * other, and either can hold any int.
     */
    private int serviceStatus;
    private int approvalStatus;
    private int boundVehicleType;
    /**
     * Emergency contact name, address and phone are three separate strings, each set on its own
     * with no check that they are filled together.
     */
    private String emergencyContactName;
    private String emergencyContactAddress;
    private String emergencyContactPhone;
    private String permanentResidence;
    private String education;
    private String nationality;
    private int maritalStatus;
    private String accountRegistrationUnit;
    /**
     * Null until setDriverPic runs; the same DriverPicBean instance is returned, so edits made
     * elsewhere to its picture fields show here as well.
     */
    private DriverPicBean driverPic;
    private String contractSigningCompany;//合同签署录入信息
    private String signingDate;//签署日期
    /**
     * Contract start and end are unparsed strings like the other date pairs, with no ordering
     * check between them.
     */
    private String effectiveStartContract;//有效时间开始
    private String effectiveEndContract;//有效时间结束

    /**
     * A stored value of its own, not a sum computed from balance or the withdrawal fields; it
     * changes only through setTotalBalance.
     */
    private double totalBalance;

    private double withdrawalOf;//可提现金额

    /**
     * The accessors for withdrawalOf come before some field declarations below; Java allows
     * members in any order, so this placement has no effect on behaviour.
     */
    public double getWithdrawalOf() {
        return withdrawalOf;
    }

    public void setWithdrawalOf(double withdrawalOf) {
        this.withdrawalOf = withdrawalOf;
    }
    /**
     * Plain string with no tie to the nationality or education fields; each is set separately.
     */
    private String otherLanguage;

    /**
     * Separate from withdrawalOf: its own double with its own accessors, so changing either leaves
     * the other as it was.
     */
    private double withdrawalAmount;

    public AuthInfoBean getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfoBean authInfo) {
        this.authInfo = authInfo;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDrivingPhone() {
        return drivingPhone;
    }

    public void setDrivingPhone(String drivingPhone) {
        this.drivingPhone = drivingPhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNumbering() {
        return numbering;
    }

    public void setNumbering(String numbering) {
        this.numbering = numbering;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getDrivingCity() {
        return drivingCity;
    }

    public void setDrivingCity(String drivingCity) {
        this.drivingCity = drivingCity;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterTimeStart() {
        return registerTimeStart;
    }

    public void setRegisterTimeStart(String registerTimeStart) {
        this.registerTimeStart = registerTimeStart;
    }

    public String getRegisterTimeEnd() {
        return registerTimeEnd;
    }

    public void setRegisterTimeEnd(String registerTimeEnd) {
        this.registerTimeEnd = registerTimeEnd;
    }

    public String getDrivingAddress() {
        return drivingAddress;
    }

    public void setDrivingAddress(String drivingAddress) {
        this.drivingAddress = drivingAddress;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getDriverDateBirth() {
        return driverDateBirth;
    }

    public void setDriverDateBirth(String driverDateBirth) {
        this.driverDateBirth = driverDateBirth;
    }

    public int getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(int driverSex) {
        this.driverSex = driverSex;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public String getDrivingModel() {
        return drivingModel;
    }

    public void setDrivingModel(String drivingModel) {
        this.drivingModel = drivingModel;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }



    public String getFirstApplication() {
        return firstApplication;
    }

    public void setFirstApplication(String firstApplication) {
        this.firstApplication = firstApplication;
    }

    public String getDriverLicenseValidStart() {
        return driverLicenseValidStart;
    }

    public void setDriverLicenseValidStart(String driverLicenseValidStart) {
        this.driverLicenseValidStart = driverLicenseValidStart;
    }

    public String getDriverLicenseValidEnd() {
        return driverLicenseValidEnd;
    }

    public void setDriverLicenseValidEnd(String driverLicenseValidEnd) {
        this.driverLicenseValidEnd = driverLicenseValidEnd;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getIssuingAgency() {
        return issuingAgency;
    }

    public void setIssuingAgency(String issuingAgency) {
        this.issuingAgency = issuingAgency;
    }

    public String getQualificationNumber() {
        return qualificationNumber;
    }

    public void setQualificationNumber(String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public String getDateIssue() {
        return dateIssue;
    }

    public void setDateIssue(String dateIssue) {
        this.dateIssue = dateIssue;
    }

    public String getFirstCollectionData() {
        return firstCollectionData;
    }

    public void setFirstCollectionData(String firstCollectionData) {
        this.firstCollectionData = firstCollectionData;
    }

    public String getQualificationValidStart() {
        return qualificationValidStart;
    }

    public void setQualificationValidStart(String qualificationValidStart) {
        this.qualificationValidStart = qualificationValidStart;
    }

    public String getQualificationValidEnd() {
        return qualificationValidEnd;
    }

    public void setQualificationValidEnd(String qualificationValidEnd) {
        this.qualificationValidEnd = qualificationValidEnd;
    }

    public String getFilingData() {
        return filingData;
    }

    public void setFilingData(String filingData) {
        this.filingData = filingData;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public void setSubmissionTime(String submissionTime) {
        this.submissionTime = submissionTime;
    }

    public int getOccupationType() {
        return occupationType;
    }

    public void setOccupationType(int occupationType) {
        this.occupationType = occupationType;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getCarriageNumber() {
        return carriageNumber;
    }

    public void setCarriageNumber(int carriageNumber) {
        this.carriageNumber = carriageNumber;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public int getSubmissionChannel() {
        return submissionChannel;
    }

    public void setSubmissionChannel(int submissionChannel) {
        this.submissionChannel = submissionChannel;
    }

    public String getCertificationTime() {
        return certificationTime;
    }

    public void setCertificationTime(String certificationTime) {
        this.certificationTime = certificationTime;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public int getBoundVehicleType() {
        return boundVehicleType;
    }

    public void setBoundVehicleType(int boundVehicleType) {
        this.boundVehicleType = boundVehicleType;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public String getEmergencyContactAddress() {
        return emergencyContactAddress;
    }

    public void setEmergencyContactAddress(String emergencyContactAddress) {
        this.emergencyContactAddress = emergencyContactAddress;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getOtherLanguage() {
        return otherLanguage;
    }

    public void setOtherLanguage(String otherLanguage) {
        this.otherLanguage = otherLanguage;
    }

    public String getAccountRegistrationUnit() {
        return accountRegistrationUnit;
    }

    public void setAccountRegistrationUnit(String accountRegistrationUnit) {
        this.accountRegistrationUnit = accountRegistrationUnit;
    }

    public String getPermanentResidence() {
        return permanentResidence;
    }

    public void setPermanentResidence(String permanentResidence) {
        this.permanentResidence = permanentResidence;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getContractSigningCompany() {
        return contractSigningCompany;
    }

    public void setContractSigningCompany(String contractSigningCompany) {
        this.contractSigningCompany = contractSigningCompany;
    }

    public String getSigningDate() {
        return signingDate;
    }

    public void setSigningDate(String signingDate) {
        this.signingDate = signingDate;
    }

    public String getEffectiveStartContract() {
        return effectiveStartContract;
    }

    public void setEffectiveStartContract(String effectiveStartContract) {
        this.effectiveStartContract = effectiveStartContract;
    }

    public String getEffectiveEndContract() {
        return effectiveEndContract;
    }

    public void setEffectiveEndContract(String effectiveEndContract) {
        this.effectiveEndContract = effectiveEndContract;
    }

    public DriverPicBean getDriverPic() {
        return driverPic;
    }

    public void setDriverPic(DriverPicBean driverPic) {
        this.driverPic = driverPic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
