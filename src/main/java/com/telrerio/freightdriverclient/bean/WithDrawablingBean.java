/*
 * Models one page of withdrawal applications: the records on the page and the total page count.
 * Each RecordsBean is one application with its amount, times, status code and the waybills it
 * covers, and each WayBillsBean is one waybill within it. The records also carry a collapse flag
 * kept on the client. The waybills carry their own copies of the application's status, times and
 * serial number, which are separate fields and do not follow later changes to the parent. All
 * classes are plain holders with no logic.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

/**
 * 提现申请分页（按类型）。
 */
public class WithDrawablingBean {

    private List<RecordsBean> records;//当前页记录
    /**
     * This is the total number of pages, not the index of the current page. A reader that pages
     * through results compares its own page number against it.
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

    /**
     * One withdrawal application. The type is kept exactly as sent, so any value outside the four
     * listed in its comment has no meaning here, including the default 0 when nothing sets it.
     */
    public static class RecordsBean {

        private String withdrawalNum;//申请单号
        private List<WayBillsBean> wayBills;//申请包含的订单
        private double withdrawalAmount;//提现金额
        private String dismissReason;//驳回原因
        private String auditTime;//处理时间
        private String submissionTime;//申请时间
        private String transactionSerialNum;//交易流水号
        private int type;//类型 1已申请 2处理中 3已驳回 4已付款
        /**
         * This flag is not part of the application data. It starts false, so every new record
         * begins expanded, and only setClick changes it.
         */
        private boolean click;//本地：是否收起

        public String getWithdrawalNum() {
            return withdrawalNum;
        }

        public void setWithdrawalNum(String withdrawalNum) {
            this.withdrawalNum = withdrawalNum;
        }

        public List<WayBillsBean> getWayBills() {
            return wayBills;
        }

        public void setWayBills(List<WayBillsBean> wayBills) {
            this.wayBills = wayBills;
        }

        public double getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(double withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }

        public String getDismissReason() {
            return dismissReason;
        }

        public void setDismissReason(String dismissReason) {
            this.dismissReason = dismissReason;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getSubmissionTime() {
            return submissionTime;
        }

        public void setSubmissionTime(String submissionTime) {
            this.submissionTime = submissionTime;
        }

        public String getTransactionSerialNum() {
            return transactionSerialNum;
        }

        public void setTransactionSerialNum(String transactionSerialNum) {
            this.transactionSerialNum = transactionSerialNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        /**
         * One waybill within an application. freightDriverReceives is the amount for this waybill
         * alone; the application's amount is withdrawalAmount on the parent record.
         */
        public static class WayBillsBean {

            private String waybillNum;//运单号
            private String orderCompletionTime;//完成时间
            private double freightDriverReceives;//司机应收运费
            /**
             * This field and the next three share names and types with fields of RecordsBean but
             * are independent copies. They start at 0 or null and keep whatever was set, even if
             * the parent record changes later.
             */
            private int type;//本地：所属申请的类型
            private String auditTime;//本地：处理时间
            private String submissionTime;//本地：申请时间
            private String transactionSerialNum;//本地：交易流水号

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public String getSubmissionTime() {
                return submissionTime;
            }

            public void setSubmissionTime(String submissionTime) {
                this.submissionTime = submissionTime;
            }

            public String getTransactionSerialNum() {
                return transactionSerialNum;
            }

            public void setTransactionSerialNum(String transactionSerialNum) {
                this.transactionSerialNum = transactionSerialNum;
            }
        }
    }
}
