/*
 * Carries the request for marking a transport as arrived: an id, the list of arrival photo strings
 * and the piece count. The piece count is kept as a String rather than a number, so the caller
 * decides its format.
 */
package com.telrerio.freightdriverclient.bean.param;

import java.util.List;

public class ArriveTransportParamBean {

    private String id;
    private List<String> ddPicture;//到达照片
    private String unitNumber;//件数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getDdPicture() {
        return ddPicture;
    }

    public void setDdPicture(List<String> ddPicture) {
        this.ddPicture = ddPicture;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }
}
