/*
 * Holds the driver's bound vehicle: approval state, licence and registration data, owner and
 * company, insurance, and the photo set in a nested VehiclePicBean. Many choices appear twice,
 * once as a code and once as a display name, and the company appears both as company and as
 * carrier. VehicleBean and VehiclePicBean both implement Serializable, so a whole instance, photos
 * included, can travel in an Intent extra. Adding a field of a non-serializable type would make
 * writing the extra fail.
 */
package com.telrerio.freightdriverclient.bean;

import java.io.Serializable;

/**
 * 绑定车辆信息（我的信息、车辆信息页面；车辆信息修改时整体作为请求体提交）。
 * 日期均为 "yyyy-MM-dd HH:mm:ss" 文本。
 */
public class VehicleBean implements Serializable {

    /**
     * An unset value reads 0, which is none of the three states. When the state is 3, remark
     * carries the reason.
     */
    private int approvalStatus;//审核状态 1通过 2审核中 3驳回
    private String remark;//驳回原因/备注
    private String vehicleNumber;//车牌号
    /**
     * These fields come in code and name pairs: vehiclePlateColorOde with vehicleColorName,
     * vehicleType with vehicleName, and vehicleEnergyType with vehicleEnergyTypeName. Change both
     * halves of a pair together, or the code that is saved and the name that is shown will
     * disagree.
     */
    private String vehiclePlateColorOde;//车牌颜色编码
    private String vehicleColorName;//车牌颜色名称
    private String vehicleType;//车辆类型编码
    private String vehicleName;//车辆类型名称
    private String vehicleEnergyType;//能源类型编码
    private String vehicleEnergyTypeName;//能源类型名称
    /**
     * Dates are fixed-width text in the class comment's pattern, so two non-null dates order
     * correctly with String.compareTo.
     */
    private String registerDate;//注册日期
    /**
     * The owner id is text, so compare it with equals, not ==.
     */
    private String owner;//所有人(司机id)
    private String ownerName;//所有人姓名
    private String vehicleVin;//车辆识别代号
    private String issuingOrganizations;//发证机关
    private String issueDate;//发证日期
    /**
     * Tonnage and mass are text, so any arithmetic or comparison on them needs parsing, which
     * fails on empty or non-numeric values.
     */
    private String vehicleTonnage;//核定载质量
    private String grossMass;//总质量
    private String nextAnnualInspection;//下次年检时间
    private String roadTransportCertificateNumber;//道路运输证号
    private String vehicleCity;//车辆所在城市
    private String vehicleBrand;//品牌
    private String useCharacter;//使用性质
    /**
     * company is the id that is submitted, while carrier and carrierName hold what was read. A
     * CompanyBean record's int id needs String.valueOf before it goes into either field.
     */
    private String company;//所属公司id(提交)
    private String carrier;//所属公司id
    private String carrierName;//所属公司名称
    private String insuranceType;//险种
    private String insurancePolicyNumber;//保单号
    /**
     * Split the same way as company: insuranceCompany is the code that is submitted and
     * insuranceCompanyName is the name that is shown. A VehicleColorBean record's code and name
     * fit these two.
     */
    private String insuranceCompany;//保险公司编码(提交)
    private String insuranceCompanyName;//保险公司名称
    /**
     * A double, so it reads 0.0 when unset and an empty amount cannot be told apart from zero.
     */
    private double insuranceAmount;//保险金额
    /**
     * effectiveDate and dateOfExpiry mark the start and end of cover. Both are text in the same
     * pattern, so they compare with String.compareTo.
     */
    private String effectiveDate;//保险生效日期
    private String dateOfExpiry;//保险截止日期
    /**
     * Null until set, so calling getVehiclePic().getDrivingFront() on a fresh instance throws
     * NullPointerException; check it first.
     */
    private VehiclePicBean vehiclePic;//车辆照片

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehiclePlateColorOde() {
        return vehiclePlateColorOde;
    }

    public void setVehiclePlateColorOde(String vehiclePlateColorOde) {
        this.vehiclePlateColorOde = vehiclePlateColorOde;
    }

    public String getVehicleColorName() {
        return vehicleColorName;
    }

    public void setVehicleColorName(String vehicleColorName) {
        this.vehicleColorName = vehicleColorName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public String getVehicleEnergyTypeName() {
        return vehicleEnergyTypeName;
    }

    public void setVehicleEnergyTypeName(String vehicleEnergyTypeName) {
        this.vehicleEnergyTypeName = vehicleEnergyTypeName;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    public String getIssuingOrganizations() {
        return issuingOrganizations;
    }

    public void setIssuingOrganizations(String issuingOrganizations) {
        this.issuingOrganizations = issuingOrganizations;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    public String getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(String grossMass) {
        this.grossMass = grossMass;
    }

    public String getNextAnnualInspection() {
        return nextAnnualInspection;
    }

    public void setNextAnnualInspection(String nextAnnualInspection) {
        this.nextAnnualInspection = nextAnnualInspection;
    }

    public String getRoadTransportCertificateNumber() {
        return roadTransportCertificateNumber;
    }

    public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
        this.roadTransportCertificateNumber = roadTransportCertificateNumber;
    }

    public String getVehicleCity() {
        return vehicleCity;
    }

    public void setVehicleCity(String vehicleCity) {
        this.vehicleCity = vehicleCity;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getInsurancePolicyNumber() {
        return insurancePolicyNumber;
    }

    public void setInsurancePolicyNumber(String insurancePolicyNumber) {
        this.insurancePolicyNumber = insurancePolicyNumber;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    /**
     * Returns the nested object itself, so setting its fields changes this vehicle's photos as
     * well.
     */
    public VehiclePicBean getVehiclePic() {
        return vehiclePic;
    }

    public void setVehiclePic(VehiclePicBean vehiclePic) {
        this.vehiclePic = vehiclePic;
    }
}
