/*
 * Holds a failed request's code and message together with the LHRequest that failed, so a failure
 * handler can reach that request's tag, context and listeners.
 */
package com.telrerio.freightdriverclient.rxnet;

/**
 * 请求失败信息
 */
public class HttpFailure {

    private int code;
    private String msg;
    private LHRequest request;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LHRequest getRequest() {
        return request;
    }

    public void setRequest(LHRequest request) {
        this.request = request;
    }
}
