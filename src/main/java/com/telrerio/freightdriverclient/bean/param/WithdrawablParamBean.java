/*
 * Carries a withdrawal application: the driver number, the receiving bank's name and card number,
 * and the orders to be paid out. Each order is wrapped in a WayBillsBean that holds only its id.
 * Written with Gson, the list becomes an array of objects such as [{"id":"a"},{"id":"b"}], not a
 * bare array of ids.
 */
package com.telrerio.freightdriverclient.bean.param;

import java.util.List;

public class WithdrawablParamBean {

    private String driverNum;
    private String beneficiaryBankName;//开户行
    private String receivingBankCard;//收款卡号
    private List<WayBillsBean> wayBills;//提现的订单

    public String getDriverNum() {
        return driverNum;
    }

    public void setDriverNum(String driverNum) {
        this.driverNum = driverNum;
    }

    public String getBeneficiaryBankName() {
        return beneficiaryBankName;
    }

    public void setBeneficiaryBankName(String beneficiaryBankName) {
        this.beneficiaryBankName = beneficiaryBankName;
    }

    public String getReceivingBankCard() {
        return receivingBankCard;
    }

    public void setReceivingBankCard(String receivingBankCard) {
        this.receivingBankCard = receivingBankCard;
    }

    public List<WayBillsBean> getWayBills() {
        return wayBills;
    }

    public void setWayBills(List<WayBillsBean> wayBills) {
        this.wayBills = wayBills;
    }

    public static class WayBillsBean {

        private String id;//订单id

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
