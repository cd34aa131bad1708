/*
 * Carries a login attempt as a phone number and an SMS verification code, both Strings stored
 * without any format check.
 */
package com.telrerio.freightdriverclient.bean.param;

public class LoginParamBean {

    private String phone;
    private String code;//短信验证码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
