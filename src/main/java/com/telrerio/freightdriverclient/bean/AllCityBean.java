/*
 * A plain data holder for one city name; the name reads null until set.
 */
package com.telrerio.freightdriverclient.bean;

public class AllCityBean {

    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
