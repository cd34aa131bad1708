/*
 * Keeps fixed app settings as constants: a support phone number, the location SDK's identifiers
 * and environment, and the default server address.
 */
package com.telrerio.freightdriverclient.rxnet;

/**
 * 配置信息
 */
public class Configure {

    // 客服电话
    public static final String CUSTOMER_PHONE = "400-800-1234";

    // 网络货运定位SDK配置
    public static final String LOCATION_APPID = "demo-app-id";
    public static final String LOCATION_APPSECURITY = "demo-app-security";
    public static final String LOCATION_ENTERPRISESENDERCODE = "demo-sender-code";
    public static final String LOCATION_ENVIRONMENT = "debug";

    // 默认服务器地址
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8686/";

    /**
     * 服务器地址，可由系统属性 freight.baseUrl 指定
     */
    public static String getBaseUrl() {
        // The property is read afresh on every call, so RetrofitManager.getService picks up a
        // changed value the next time it runs.
        return System.getProperty("freight.baseUrl", DEFAULT_BASE_URL);
    }
}
