/*
 * Pairs an id with a driver number as request content. Both are Strings, and each stays null until
 * its setter is called.
 */
package com.telrerio.freightdriverclient.bean.param;

public class ReceiveOrderParamBean {

    private String id;
    private String driverNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverNum() {
        return driverNum;
    }

    public void setDriverNum(String driverNum) {
        this.driverNum = driverNum;
    }
}
