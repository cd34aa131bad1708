/*
 * Holds a list of vehicle type records, each a text code paired with a text name.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

/**
 * 车辆类型列表。
 */
public class VehicleTypeBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String code;//编码
        /**
         * The name field here is nameOne rather than name, so code written for the color or energy
         * lists cannot read it the same way. The code fits VehicleBean.vehicleType and nameOne
         * fits vehicleName.
         */
        private String nameOne;//名称

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNameOne() {
            return nameOne;
        }

        public void setNameOne(String nameOne) {
            this.nameOne = nameOne;
        }
    }
}
