/*
 * Carries the login access token. Being Serializable, it fits into Intent or Bundle extras; the
 * token reads null until set.
 */
package com.telrerio.freightdriverclient.bean;

import java.io.Serializable;

/**
 * 认证信息：登录接口返回的令牌。
 */
public class AuthInfoBean implements Serializable {

    private String accessToken;//登录令牌，请求头 Authorization: bearer <accessToken>

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
