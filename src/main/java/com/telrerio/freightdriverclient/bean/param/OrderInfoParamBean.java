/*
 * Holds a single waybill number, with no other fields, as the content of a request.
 */
package com.telrerio.freightdriverclient.bean.param;

public class OrderInfoParamBean {

    private String waybillNum;

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }
}
