/*
 * BaseResp subclass carrying a single read-only page URL string.
 */
package com.fensaria.cloud.model.bean;

/**
 * The address of an H5 page, such as the trading agreement.
 */
public class H5Resp extends BaseResp {

    private String url;//页面地址

    public String getUrl() {
        return url;
    }
}
