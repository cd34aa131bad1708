/*
 * Holds one page of completed orders not yet withdrawn: that page's records and the total page
 * count. Beside the order data, each record has a local checked flag, so several records can be
 * marked at once.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

/**
 * 未提现的已完成订单分页。
 */
public class UnWithdrawablBean {

    private List<RecordsBean> records;//当前页记录
    /**
     * Compare the page just loaded with this total to know whether more remain; loading page 3
     * when pages is 3 means the end.
     */
    private int pages;//总页数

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

    public static class RecordsBean {

        private int id;//订单id
        private String waybillNum;//运单号
        private String orderCompletionTime;//完成时间
        /**
         * A double, so totalling several amounts can pick up binary rounding; for example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double freightDriverReceives;//司机应收运费
        /**
         * Defaults to false, so each freshly built record starts unticked.
         */
        private boolean checked;//本地勾选状态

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

        public String getOrderCompletionTime() {
            return orderCompletionTime;
        }

        public void setOrderCompletionTime(String orderCompletionTime) {
            this.orderCompletionTime = orderCompletionTime;
        }

        public double getFreightDriverReceives() {
            return freightDriverReceives;
        }

        public void setFreightDriverReceives(double freightDriverReceives) {
            this.freightDriverReceives = freightDriverReceives;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
