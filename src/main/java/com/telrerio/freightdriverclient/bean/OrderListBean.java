/*
 * Holds one page of orders: that page's records plus the total page count. Each record carries
 * summary data for one order, such as route, cargo, parties, addresses, coordinates and two stage
 * times. The nested record shares many field names with OrderInfoBean but not all of them. Neither
 * class here is Serializable, so a record cannot go into an Intent extra as a Serializable; its
 * values have to be copied into a type that is.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

/**
 * 订单分页（我的订单、货源大厅）。
 */
public class OrderListBean {

    /**
     * Null until set. An empty page and a missing list are different cases for callers.
     */
    private List<RecordsBean> records;//当前页记录
    /**
     * The total page count. After loading page n, more pages remain only while n is less than
     * pages; for example, page 2 with pages 3 leaves one more.
     */
    private int pages;//总页数

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Static nested, so a record can be created without any outer OrderListBean instance.
     */
    public static class RecordsBean {

        private int id;//订单id
        private String waybillNum;//运单号
        /**
         * Codes 3, 4 and 5 are the stages between taken (2) and waiting for driver confirmation
         * (6). An unset value reads 0, which is outside the listed range.
         */
        private int stateOrder;//订单状态 1待接单 2已接单 3去接货点的路上 4装货中 5运输中 6待司机确认 7待货方确认 8已完成 9已取消 10已驳回
        private String unit;//单位
        private String fleetName;//车队/订单来源
        private String groundOne;//起始地
        private String destination;//目的地
        /**
         * shipmentTime and receivingTime exist only here; OrderInfoBean has neither, but it has
         * later stage times that this record lacks.
         */
        private String shipmentTime;//发货时间
        private String receivingTime;//收货时间
        private String cargoName;//货物名称
        private String cargoWeight;//货物重量
        private String remark;//备注
        private String shipper;//发货人
        private String shipperPhone;//发货人电话
        /**
         * shipperSite, consigneeSite and subdivisionNum also have no counterpart in OrderInfoBean.
         */
        private String shipperSite;//发货地址
        private String consignee;//收货人
        private String consigneePhone;//收货人电话
        private String consigneeSite;//收货地址
        private String subdivisionNum;//分单号
        /**
         * Coordinates are text, with latitude in the dimension fields and longitude in the
         * longitude fields. Parse them before use, since parsing fails on null or non-numeric
         * text.
         */
        private String dimensionOrigin;//起始地纬度
        private String longitudePlaceOrigin;//起始地经度
        private String destinationDimension;//目的地纬度
        private String longitudeDestination;//目的地经度
        /**
         * Only two stage times are present here: when the order was received and when transport
         * began.
         */
        private String orderReceiveTime;//接单时间
        private String beganTransportTime;//开始运输时间
        /**
         * Photos taken at the start of transport, whereas OrderInfoBean's ddPicture holds arrival
         * and receipt photos. This list may be null or empty.
         */
        private List<String> ksPicture;//开始运输照片
        private String driverName;//司机姓名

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFleetName() {
            return fleetName;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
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

        public String getShipmentTime() {
            return shipmentTime;
        }

        public void setShipmentTime(String shipmentTime) {
            this.shipmentTime = shipmentTime;
        }

        public String getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(String receivingTime) {
            this.receivingTime = receivingTime;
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

        public String getShipperSite() {
            return shipperSite;
        }

        public void setShipperSite(String shipperSite) {
            this.shipperSite = shipperSite;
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

        public String getConsigneeSite() {
            return consigneeSite;
        }

        public void setConsigneeSite(String consigneeSite) {
            this.consigneeSite = consigneeSite;
        }

        public String getSubdivisionNum() {
            return subdivisionNum;
        }

        public void setSubdivisionNum(String subdivisionNum) {
            this.subdivisionNum = subdivisionNum;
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

        public String getOrderReceiveTime() {
            return orderReceiveTime;
        }

        public void setOrderReceiveTime(String orderReceiveTime) {
            this.orderReceiveTime = orderReceiveTime;
        }

        public String getBeganTransportTime() {
            return beganTransportTime;
        }

        public void setBeganTransportTime(String beganTransportTime) {
            this.beganTransportTime = beganTransportTime;
        }

        /**
         * Returns the list by reference, so edits made through it change this record.
         */
        public List<String> getKsPicture() {
            return ksPicture;
        }

        public void setKsPicture(List<String> ksPicture) {
            this.ksPicture = ksPicture;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }
    }
}
