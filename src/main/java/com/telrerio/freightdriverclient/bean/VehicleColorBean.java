/*
 * Holds a list of records, each a text code paired with a text name.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

/**
 * 车牌颜色列表（保险公司列表也用此结构）。
 */
public class VehicleColorBean {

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

        /**
         * A code here fits a code field of VehicleBean, such as vehiclePlateColorOde, and the name
         * fits that field's paired name field.
         */
        private String code;//编码
        private String name;//名称

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
