// Stand-in for the national freight platform's location SDK (com.hdgq.locationlib): only the members this app calls.
package com.hdgq.locationlib;

import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the app with the platform (init), then starts and stops the tracking of shipping
 * notes. Every call answers through its listener, at once, on the calling thread.
 * Failure codes: "400" a required value is empty, "401" not initialised, "404" stop of a note not started.
 */
public final class LocationOpenApi {

    private static boolean sInitialized;
    /** Running notes, by shipping note number and serial number. */
    private static final Map<String, ShippingNoteInfo> RUNNING = new LinkedHashMap<>();

    private LocationOpenApi() {
    }

    public static synchronized void init(Context context, String appId, String appSecurity,
                                         String enterpriseSenderCode, String environment,
                                         OnResultListener listener) {
        String missing = context == null ? "context"
                : TextUtils.isEmpty(appId) ? "appId"
                : TextUtils.isEmpty(appSecurity) ? "appSecurity"
                : TextUtils.isEmpty(enterpriseSenderCode) ? "enterpriseSenderCode"
                : TextUtils.isEmpty(environment) ? "environment" : null;
        if (missing != null) {
            listener.onFailure("400", missing + "不能为空");
            return;
        }
        sInitialized = true;
        listener.onSuccess();
    }

    /**
     * Starts tracking the notes; a note already running stays running.
     */
    public static synchronized void start(Context context, ShippingNoteInfo[] shippingNoteInfos,
                                          OnResultListener listener) {
        String error = check(shippingNoteInfos);
        if (error != null) {
            fail(listener, error);
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            RUNNING.put(key(info), info);
        }
        listener.onSuccess();
    }

    /**
     * Stops tracking the notes; all of them must be running.
     */
    public static synchronized void stop(Context context, ShippingNoteInfo[] shippingNoteInfos,
                                         OnResultListener listener) {
        String error = check(shippingNoteInfos);
        if (error != null) {
            fail(listener, error);
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            if (!RUNNING.containsKey(key(info))) {
                listener.onFailure("404", "运单未开始:" + info.getShippingNoteNumber());
                return;
            }
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            RUNNING.remove(key(info));
        }
        listener.onSuccess();
    }

    /** The notes being tracked now, in start order. */
    public static synchronized List<ShippingNoteInfo> getRunningShippingNotes() {
        return new ArrayList<>(RUNNING.values());
    }

    /** "code|message" of the first problem, or null. */
    private static String check(ShippingNoteInfo[] infos) {
        if (!sInitialized) {
            return "401|SDK未初始化";
        }
        if (infos == null || infos.length == 0) {
            return "400|运单信息不能为空";
        }
        for (ShippingNoteInfo info : infos) {
            if (info == null || TextUtils.isEmpty(info.getShippingNoteNumber())) {
                return "400|运单号不能为空";
            }
            if (TextUtils.isEmpty(info.getSerialNumber())) {
                return "400|分单号不能为空";
            }
            if (TextUtils.isEmpty(info.getStartCountrySubdivisionCode())) {
                return "400|起点行政区编号不能为空";
            }
            if (TextUtils.isEmpty(info.getEndCountrySubdivisionCode())) {
                return "400|终点行政区编号不能为空";
            }
        }
        return null;
    }

    private static void fail(OnResultListener listener, String error) {
        int bar = error.indexOf('|');
        listener.onFailure(error.substring(0, bar), error.substring(bar + 1));
    }

    private static String key(ShippingNoteInfo info) {
        return info.getShippingNoteNumber() + "/" + info.getSerialNumber();
    }
}
