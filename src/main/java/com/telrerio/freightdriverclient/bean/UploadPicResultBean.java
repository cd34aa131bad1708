/*
 * Holds the single address returned by an image upload; it reads null until set.
 */
package com.telrerio.freightdriverclient.bean;

/**
 * 图片上传结果。
 */
public class UploadPicResultBean {

    private String url;//上传后的图片地址

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
