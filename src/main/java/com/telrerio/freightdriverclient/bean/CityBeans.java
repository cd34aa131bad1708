/*
 * Carries a single list of strings; the getter and setter pass the same list reference through
 * without copying it, and it is null until set.
 */
package com.telrerio.freightdriverclient.bean;

import java.util.List;

public class CityBeans {

    private List<String> provinceCityList;

    public List<String> getProvinceCityList() {
        return provinceCityList;
    }

    public void setProvinceCityList(List<String> provinceCityList) {
        this.provinceCityList = provinceCityList;
    }
}
