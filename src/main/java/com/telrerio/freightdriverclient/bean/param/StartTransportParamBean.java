/*
 * Carries the request for starting a transport: an id and a list of start photo strings. The
 * setter keeps the list it is given, so later changes to that list are seen here.
 */
package com.telrerio.freightdriverclient.bean.param;

import java.util.List;

public class StartTransportParamBean {

    private String id;
    private List<String> ksPicture;//开始运输照片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getKsPicture() {
        return ksPicture;
    }

    public void setKsPicture(List<String> ksPicture) {
        this.ksPicture = ksPicture;
    }
}
