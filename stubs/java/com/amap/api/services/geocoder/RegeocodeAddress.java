// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls; answers are computed here.
package com.amap.api.services.geocoder;

/** Region names and codes of a point; empty strings for a point outside the known regions. */
public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final String cityCode;
    private final String formatAddress;

    RegeocodeAddress(String province, String city, String district, String adCode, String cityCode, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
