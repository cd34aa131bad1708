package com.telrerio.freightdriverclient.rxnet;

/**
 * 接口返回数据 {"code": int, "success": boolean, "msg": String, "data": T}
 */
public class LHResponse<T> {

    public int code;
    public String msg;
    public boolean success;
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * token失效
     */
    public boolean isTokenTimeOut() {
        return code == 401;
    }
}
