/*
 * Holds the full detail of one order: parties and phones, the route with its coordinates, cargo,
 * freight, stage times, photos, vehicle and driver, and both ratings. It does no work of its own;
 * values go in through setters and come back out through getters. Because it is Serializable,
 * every field type must stay serializable for the Intent extra to be written, and this includes
 * the runtime List class behind ddPicture.
 */
package com.telrerio.freightdriverclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情；作为 Intent 的 Serializable 附加数据传给导航页。时间均为 "yyyy-MM-dd HH:mm:ss" 文本。
 */
public class OrderInfoBean implements Serializable {

    /**
     * An int, so an unset id reads 0 and cannot be told apart from a real 0.
     */
    private int id;//订单id
    private String waybillNum;//运单号
    /**
     * Uses the codes listed on OrderListBean.RecordsBean.stateOrder, from 1 for waiting to be
     * taken to 10 for rejected. An unset value reads 0, which is none of them.
     */
    private int stateOrder;//订单状态（同 OrderListBean）
    private String fleetName;//车队/订单来源
    private String fleetPhone;//车队电话
    private String shipper;//发货人
    private String shipperPhone;//发货人电话
    private String consignee;//收货人
    private String consigneePhone;//收货人电话
    /**
     * groundOne and destination are the readable place names; their coordinates sit in the four
     * text fields further down.
     */
    private String groundOne;//起始地
    private String destination;//目的地
    private String cargoName;//货物名称
    /**
     * The weight is kept as text, so any arithmetic on it needs parsing first, and parsing fails
     * on empty or non-numeric text.
     */
    private String cargoWeight;//货物重量
    private String remark;//备注
    /**
     * A double, so it reads 0.0 when unset, the same as a real zero freight. Summing several
     * amounts can also pick up binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double freightDriverReceives;//司机应收运费
    private String unit;//单位
    /**
     * The six stage times run in field order: received, going to pick up, at the loading point,
     * transport begun, at the destination, driver confirmed. They are fixed-width text in the
     * class comment's pattern, so two non-null times order correctly with String.compareTo.
     */
    private String orderReceiveTime;//接单时间
    private String goTakeGoodsTime;//去接货时间
    private String arrivalAtLoadingPointTime;//到达装货点时间
    private String beganTransportTime;//开始运输时间
    private String arriveDestinationTime;//到达目的地时间
    private String driverConfirmTime;//司机确认时间
    /**
     * A list of photo addresses. It may be null as well as empty, so check both before indexing
     * into it.
     */
    private List<String> ddPicture;//到达/回单照片
    private String vehicleNumber;//车牌号
    private String vehiclePlateColor;//车牌颜色
    private String driverName;//司机姓名
    private String driverPhone;//司机电话
    private String drivingLicense;//司机证件号
    /**
     * Coordinates arrive as text. The dimension fields hold latitude and the longitude fields hold
     * longitude, so the origin is the pair (dimensionOrigin, longitudePlaceOrigin).
     * Double.parseDouble throws on null or non-numeric text, so parse with care before any map
     * use.
     */
    private String dimensionOrigin;//起始地纬度
    private String longitudePlaceOrigin;//起始地经度
    /**
     * The destination pair is (destinationDimension, longitudeDestination), in the same
     * latitude-then-longitude order as the origin pair above.
     */
    private String destinationDimension;//目的地纬度
    private String longitudeDestination;//目的地经度
    /**
     * Float scores that read 0 when unset, so an unrated order and a score of 0 look the same.
     */
    private float driverSatisfaction;//司机评分
    private String driverEvaluationDetails;//司机评价
    private float shipperSatisfaction;//货方评分
    private String detailsShipperEvaluation;//货方评价
    /**
     * Held as an int rather than a boolean. By the field comment only 1 means clocked in, and the
     * unset default 0 reads as not clocked in.
     */
    private int isClockIn;//是否已到达装货点打卡 0否 1是

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public int getStateOrder() {
        return stateOrder;
    }

    public void setStateOrder(int stateOrder) {
        this.stateOrder = stateOrder;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public String getFleetPhone() {
        return fleetPhone;
    }

    public void setFleetPhone(String fleetPhone) {
        this.fleetPhone = fleetPhone;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getGroundOne() {
        return groundOne;
    }

    public void setGroundOne(String groundOne) {
        this.groundOne = groundOne;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getFreightDriverReceives() {
        return freightDriverReceives;
    }

    public void setFreightDriverReceives(double freightDriverReceives) {
        this.freightDriverReceives = freightDriverReceives;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOrderReceiveTime() {
        return orderReceiveTime;
    }

    public void setOrderReceiveTime(String orderReceiveTime) {
        this.orderReceiveTime = orderReceiveTime;
    }

    public String getGoTakeGoodsTime() {
        return goTakeGoodsTime;
    }

    public void setGoTakeGoodsTime(String goTakeGoodsTime) {
        this.goTakeGoodsTime = goTakeGoodsTime;
    }

    public String getArrivalAtLoadingPointTime() {
        return arrivalAtLoadingPointTime;
    }

    public void setArrivalAtLoadingPointTime(String arrivalAtLoadingPointTime) {
        this.arrivalAtLoadingPointTime = arrivalAtLoadingPointTime;
    }

    public String getBeganTransportTime() {
        return beganTransportTime;
    }

    public void setBeganTransportTime(String beganTransportTime) {
        this.beganTransportTime = beganTransportTime;
    }

    public String getArriveDestinationTime() {
        return arriveDestinationTime;
    }

    public void setArriveDestinationTime(String arriveDestinationTime) {
        this.arriveDestinationTime = arriveDestinationTime;
    }

    public String getDriverConfirmTime() {
        return driverConfirmTime;
    }

    public void setDriverConfirmTime(String driverConfirmTime) {
        this.driverConfirmTime = driverConfirmTime;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this order
     * too.
     */
    public List<String> getDdPicture() {
        return ddPicture;
    }

    /**
     * Keeps the given list by reference, not as a copy, and the list's runtime class must be
     * serializable for the Intent extra.
     */
    public void setDdPicture(List<String> ddPicture) {
        this.ddPicture = ddPicture;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehiclePlateColor() {
        return vehiclePlateColor;
    }

    public void setVehiclePlateColor(String vehiclePlateColor) {
        this.vehiclePlateColor = vehiclePlateColor;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getDimensionOrigin() {
        return dimensionOrigin;
    }

    public void setDimensionOrigin(String dimensionOrigin) {
        this.dimensionOrigin = dimensionOrigin;
    }

    public String getLongitudePlaceOrigin() {
        return longitudePlaceOrigin;
    }

    public void setLongitudePlaceOrigin(String longitudePlaceOrigin) {
        this.longitudePlaceOrigin = longitudePlaceOrigin;
    }

    public String getDestinationDimension() {
        return destinationDimension;
    }

    public void setDestinationDimension(String destinationDimension) {
        this.destinationDimension = destinationDimension;
    }

    public String getLongitudeDestination() {
        return longitudeDestination;
    }

    public void setLongitudeDestination(String longitudeDestination) {
        this.longitudeDestination = longitudeDestination;
    }

    public float getDriverSatisfaction() {
        return driverSatisfaction;
    }

    public void setDriverSatisfaction(float driverSatisfaction) {
        this.driverSatisfaction = driverSatisfaction;
    }

    public String getDriverEvaluationDetails() {
        return driverEvaluationDetails;
    }

    public void setDriverEvaluationDetails(String driverEvaluationDetails) {
        this.driverEvaluationDetails = driverEvaluationDetails;
    }

    public float getShipperSatisfaction() {
        return shipperSatisfaction;
    }

    public void setShipperSatisfaction(float shipperSatisfaction) {
        this.shipperSatisfaction = shipperSatisfaction;
    }

    public String getDetailsShipperEvaluation() {
        return detailsShipperEvaluation;
    }

    public void setDetailsShipperEvaluation(String detailsShipperEvaluation) {
        this.detailsShipperEvaluation = detailsShipperEvaluation;
    }

    public int getIsClockIn() {
        return isClockIn;
    }

    public void setIsClockIn(int isClockIn) {
        this.isClockIn = isClockIn;
    }
}
