// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls; answers are computed here.
package com.amap.api.services.geocoder;

/** The region code of a point; an empty string for a point outside the known regions. */
public class RegeocodeAddress {
    private final String adCode;

    RegeocodeAddress(String adCode) {
        this.adCode = adCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
