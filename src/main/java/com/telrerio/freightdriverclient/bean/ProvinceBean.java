/*
 * A plain data holder for one province name; the name reads null until it is set.
 */
package com.telrerio.freightdriverclient.bean;

public class ProvinceBean {

    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
