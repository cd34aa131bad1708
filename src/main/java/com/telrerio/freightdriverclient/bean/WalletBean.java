/*
 * Holds the driver's wallet summary as one object: the withdrawable balance, total income, waybill
 * count and a list of account flow entries. It is a plain holder with no logic, so each value is
 * exactly what was last set, and the list stays null until setRunningWater is called.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

/**
 * 我的钱包。
 */
public class WalletBean {

    private double balance;//可提现余额
    private double grossRevenueCarrier;//总收入
    private int waybillNumber;//运单数
    private List<RunningWaterBean> runningWater;//账户流水

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getGrossRevenueCarrier() {
        return grossRevenueCarrier;
    }

    public void setGrossRevenueCarrier(double grossRevenueCarrier) {
        this.grossRevenueCarrier = grossRevenueCarrier;
    }

    public int getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(int waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public List<RunningWaterBean> getRunningWater() {
        return runningWater;
    }

    public void setRunningWater(List<RunningWaterBean> runningWater) {
        this.runningWater = runningWater;
    }

    /**
     * One account flow entry. The money is a double and the time is a String, both stored as given
     * with no parsing or formatting.
     */
    public static class RunningWaterBean {

        private String name;//流水名称
        private String time;//时间
        private double money;//金额

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
