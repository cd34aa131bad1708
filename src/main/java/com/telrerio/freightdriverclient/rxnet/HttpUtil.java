/*
 * Starts a request builder. get and post both return the same kind of new LHRequest, so the HTTP
 * method is chosen only by the send method called at the end.
 */
package com.telrerio.freightdriverclient.rxnet;

import java.lang.reflect.Type;

/**
 * 网络请求入口，请求方式由 LHRequest 的 getrequest/post/postrequest/upload 决定
 */
public class HttpUtil {

    public static <T> LHRequest<T> get(String tag, Type type) {
        return new LHRequest<T>(tag, type);
    }

    public static <T> LHRequest<T> post(String tag, Type type) {
        return new LHRequest<T>(tag, type);
    }
}
