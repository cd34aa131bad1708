/*
 * Wraps a list of company records, each pairing an int id with a full name.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

/**
 * 所属公司列表。
 */
public class CompanyBean {

    /**
     * Null until set, so a reader must handle null as well as an empty list.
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
         * An int, so an unset id reads 0.
         */
        private int id;//公司id
        private String enterpriseFullName;//公司全称

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEnterpriseFullName() {
            return enterpriseFullName;
        }

        public void setEnterpriseFullName(String enterpriseFullName) {
            this.enterpriseFullName = enterpriseFullName;
        }
    }
}
