package com.telrerio.freightdriverclient.bean.param;

import java.util.List;

/**
 * The order call's body (id, phone, waybill, position) plus the receipt photos and unit count.
 */
public class DriverConfirmParamBean extends StartServeParamBean {

    private List<String> ddPicture;//回单照片
    private String unitNumber;//件数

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
