/*
 * Holds one driver account record as plain mutable state: private fields, each read and written by
 * a matching getter and setter with no checks, conversion or derived values. Nothing here ties
 * fields to each other, so callers that set related values, such as vehicleId, vehicle and
 * vehicleNumber, or balance and totalBalance, must keep them consistent themselves. Dates and
 * times are kept as Strings exactly as given, and coded states are plain ints whose meanings
 * appear only in the field comments. Because the class implements Serializable, a whole instance,
 * including its nested bean objects, can be passed through Java serialization.
 */
package com.telrerio.freightdriverclient.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field therefore changes it, and instances serialized before the change
 * can no longer be read back. Serializing an instance also requires DriverPicBean, AuthInfoBean
 * and VehicleBean to be Serializable whenever those fields are non-null; otherwise writeObject
 * throws NotSerializableException.
 */
public class LoginResultBean implements Serializable {

    /**
     * createUser : 创建人
     * createTime : 创建时间
     * updateUser : 修改人
     * updateTime : 修改时间
     * status : 状态
     * isDeleted : 是否删除
     * dataScope : 数据范围
     * fleetDataScope : 车队数据范围
     * drivingPhone : 手机号码
     * phoneNumber : 手机号码
     * numbering : 编号
     *
     */

    private String createUser;
    /**
     * The time fields here and below are Strings with no parsing or format check, so they hold
     * whatever text the caller or deserializer supplies, and they sort only as text.
     */
    private String createTime;
    private String updateUser;
    private String updateTime;
    /**
     * status and isDeleted are primitive ints, so a fresh instance, or one filled from data that
     * omits them, reads 0. The class gives these values no meaning of its own.
     */
    private int status;
    private int isDeleted;
    private String dataScope;
    private String fleetDataScope;
    /**
     * Because id is an int rather than an Integer, an unset id reads as 0 instead of null, and
     * callers cannot tell a missing id from an id of zero.
     */
    private int id;
    private String driverName;
    /**
     * drivingPhone and phoneNumber carry the same description in the field notes but are stored
     * separately. Setting one never changes the other.
     */
    private String drivingPhone;
    private String phoneNumber;
    private String numbering;
    /**
     * The password is held as a plain String like every other field. As a non-transient field it
     * is written out whenever the bean is serialized.
     */
    private String password;

    /**
     * 账户余额
     */
    private double balance;
    /**
     * 可提现余额
     */
    private double withdrawalAmount;
    //营业执照道路经营地址
    private String drivingCity;
    //账户注册时间
    private String registerTime;
    /**
     * The start and end values for a registration-time query are independent Strings. Nothing
     * checks that the start precedes the end or that either one is set.
     */
    private String registerTimeStart;//查询注册时间开始时间
    private String registerTimeEnd;//查询注册时间结束时间
    //营业执照道路经营地址详细地址
    private String drivingAddress;
    //行驶证
    private String drivingLicense;
    private String driverDateBirth;//生日
    /**
     * The default value 0 is not among the listed codes 1, 2 and -1. For example, new
     * LoginResultBean().getDriverSex() returns 0, not -1, so code mapping this field should decide
     * how to treat 0.
     */
    private int driverSex;//性别 (1:先生 2:女士 -1:未知)
    /**
     * Here the int default 0 matches the listed "unknown" code, so an unset joinType and an
     * explicit unknown look the same.
     */
    private int joinType;//加入方式 （0-未知、1-自主加入、2-系统邀请加入）
    private String drivingModel;//准驾车型
    private String driverLicenseNumber;//驾驶证号码
    private String firstApplication;//初次领证的时间

    /**
     * 驾驶证有效起始时间
     */
    private String driverLicenseValidStart;
    /**
     * 驾驶证有效结束时间
     */
    private String driverLicenseValidEnd;
    /**
     * 资格证发证机关
     */
    private String issuingAuthority;
    /**
     * 资格证 发证机关
     */
    private String issuingAgency;
    /**
     * 资格证编号
     */
    private String qualificationNumber;

    /**
     * 备案证发证日期
     */
    private String dateIssue;
    /**
     * 初次领证失效时间
     */
    private String firstCollectionData;
    /**
     * 资格证有效起始时间
     */
    private String qualificationValidStart;
    /**
     * 资格证有效截止时间
     */
    private String qualificationValidEnd;
    /**
     * 备案截止时间
     */
    private String filingData;
    /*最近提交时间*/
    private String submissionTime;
    /**
     * 开票比例
     */
    private double withdrawalOf;
    /**
     * The default 0 falls outside the listed codes 1 to 3, so an unset occupationType matches none
     * of them.
     */
    private int occupationType;//司机类型 1:共享司机 2:自有车辆司机 3:非自有车辆司机
    /**
     * company holds an id and companyName holds a name. Setting one does not look up or update the
     * other.
     */
    private int company;//所属公司id
    private String companyName;//所属公司名称
    /**
     * vehicleId is stored separately from the nested vehicle object and from vehicleNumber, and no
     * setter keeps the three in step.
     */
    private int vehicleId;//所属车辆
    /**
     * carriageNumber is a plain int count, and its setter accepts any value, including negative
     * ones.
     */
    private int carriageNumber;//开票次数
    private String entryTime;//入职时间
    private String remark;//备注

    /**
     * The four bank fields are independent Strings, and none is checked against the others or
     * against driverName.
     */
    private String bankCardNumber;//银行卡号
    private String bankName;//银行名字
    private String bankAccountName;//户主姓名
    private String bankPhone;//银行预留电话

    private String certificationTime;//认证时间

    // 1审核中，2.通过 3.驳回
    private int approvalStatus;
    //  0空闲 1服务中 2休息中 3停运中 4认证中
    private int serviceStatus;
    // 绑定车辆类型 0：未知  1：自有车辆  2：非自有车辆 3:共享车辆
    private int boundVehicleType;

    /**
     * totalBalance is stored as given, not computed from balance or withdrawalAmount. Like those
     * fields it is a double, so amounts such as 0.1 are binary approximations when summed or
     * compared.
     */
    private double totalBalance;
    /**
     * The emergency contact fields are independent Strings, and any of them may be null when
     * unset.
     */
    private String emergencyContactName;//紧急联系人姓名
    private String emergencyContactAddress;//紧急联系人地址
    private String emergencyContactPhone;//紧急联系人联系方式

    /*国籍*/
    private String nationality;

    /*婚姻状况：1已婚2未婚*/
    private int maritalStatus;

    /*其他语言种类*/
    private String otherLanguage;

    /*开户注册时的公司*/
    private String accountRegistrationUnit;

    /*户口所在地*/
    private String permanentResidence;

    /*教育状况*/
    private String education;

    /*合同签约招募公司*/
    private String contractSigningCompany;

    /*合同签约时间*/
    private String signingDate;

    /*合同有效起始日*/
    private String effectiveStartContract;

    /*合同有效截止日*/
    private String effectiveEndContract;

    /*司机扫脸图片*/
    private DriverPicBean driverPic;

    /**
     * authInfo：认证企业主体信息
     */
    private AuthInfoBean authInfo;

    /*注册状态: 1未完善 2正在审核 3初审通过 4初审驳回 5通过**/
    private int registStatus;

    /*绑定车辆信息*/
    private VehicleBean vehicle;

    /*司机所属省份*/
    private String enterpriseProvince;

    /*车牌号*/
    private String vehicleNumber;
    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getDataScope() {
        return dataScope;
    }

    public void setDataScope(String dataScope) {
        this.dataScope = dataScope;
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

    /**
     * The value is returned exactly as stored. This class does no rounding or currency handling.
     */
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

    public double getWithdrawalOf() {
        return withdrawalOf;
    }

    public void setWithdrawalOf(double withdrawalOf) {
        this.withdrawalOf = withdrawalOf;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    /**
     * The submissionChannel field is declared after this accessor pair, which Java allows because
     * methods may use fields declared later in the class. As an int it reads 0 until it is set.
     */
    public int getSubmissionChannel() {
        return submissionChannel;
    }

    public void setSubmissionChannel(int submissionChannel) {
        this.submissionChannel = submissionChannel;
    }

    //提现提交渠道
    private int submissionChannel;

    public String getCertificationTime() {
        return certificationTime;
    }

    public void setCertificationTime(String certificationTime) {
        this.certificationTime = certificationTime;
    }

    /**
     * An unset serviceStatus reads 0, which the field comment lists as idle. A bean whose status
     * was never filled in therefore looks like an idle driver.
     */
    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * The default 0 is outside the listed codes 1 to 3, so an unset approvalStatus is neither
     * under review, passed nor rejected.
     */
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * The default 0 matches the listed "unknown" type. This value is separate from occupationType
     * and is not derived from the vehicle field.
     */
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

    /**
     * Only 1 and 2 are listed, so an unset maritalStatus reads 0, which matches neither code.
     */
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

    /**
     * The reference is stored as given, with no copy. Later changes made through the caller's
     * DriverPicBean therefore show up when reading this bean, and the reverse also holds.
     */
    public void setDriverPic(DriverPicBean driverPic) {
        this.driverPic = driverPic;
    }

    public AuthInfoBean getAuthInfo() {
        return authInfo;
    }

    /**
     * As with driverPic, the same AuthInfoBean object is shared with the caller rather than
     * copied.
     */
    public void setAuthInfo(AuthInfoBean authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * The listed registration codes run from 1 to 5, so a default 0 means the status was never
     * set.
     */
    public int getRegistStatus() {
        return registStatus;
    }

    public void setRegistStatus(int registStatus) {
        this.registStatus = registStatus;
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    /**
     * Replacing the vehicle object leaves vehicleId, vehicleNumber and boundVehicleType unchanged,
     * so callers that switch vehicles must update those fields as well.
     */
    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    public String getEnterpriseProvince() {
        return enterpriseProvince;
    }

    public void setEnterpriseProvince(String enterpriseProvince) {
        this.enterpriseProvince = enterpriseProvince;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    /**
     * Storing a new total does not adjust balance or withdrawalAmount, and reading them afterwards
     * returns their earlier values.
     */
    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
