/*
 * Lists the server endpoints as relative paths, each under app/. They have no leading slash, so
 * Retrofit resolves them beneath the base URL's path, which RetrofitManager always ends with a
 * slash. A leading slash would instead replace that path and keep only the host.
 */
package com.telrerio.freightdriverclient.rxnet;

/**
 * 接口地址，相对于 Configure.getBaseUrl()
 */
public class HttpCode {

    public static final String APP_LOGIN = "app/app-login";
    public static final String ARRIVE_AT_LOADING_POINT = "app/arrive-at-loading-point";
    public static final String ARRIVE_TRANSPORT = "app/arrive-transport";
    public static final String CAR_COLOR = "app/car-color";
    public static final String CAR_REGISTER = "app/car-register";
    public static final String CAR_TYPE = "app/car-type";
    public static final String CITY = "app/city";
    public static final String COMPANY = "app/company";
    public static final String DRIVER_CONFIRM = "app/driver-confirm";
    public static final String DRIVER_REGISTER = "app/driver-register";
    public static final String ENERGY_TYPE = "app/energy-type";
    public static final String EVALUATE = "app/evaluate";
    public static final String FEEDBACK = "app/feedback";
    public static final String GET_SMS_CODE = "app/get-sms-code";
    public static final String GO_TAKE_GOODS = "app/go-take-goods";
    public static final String INSURANCE = "app/insurance";
    public static final String MYORDER_LIST = "app/myorder-list";
    public static final String MY_INFO = "app/my-info";
    public static final String MY_WALLET = "app/my-wallet";
    public static final String ORDER_INFO = "app/order-info";
    public static final String PROVINCE = "app/province";
    public static final String START_TRANSPORT = "app/start-transport";
    public static final String START_TRANSPORT_NEW = "app/start-transport-new";
    public static final String SUPPLYHALL = "app/supplyhall";
    public static final String TERMINUSADQUEM = "app/terminusadquem";
    public static final String UPLOAD_IMAGE = "app/upload-image";
    public static final String UPLOAD_LOCATION = "app/upload-location";
    public static final String WITHDRWABL = "app/withdrwabl";
    public static final String WITHDRWABL_LIST = "app/withdrwabl-list";
    public static final String WITHDRWABL_NO_LIST = "app/withdrwabl-no-list";

}
