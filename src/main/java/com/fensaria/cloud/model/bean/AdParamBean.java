/*
 * JSON body for the ad request, holding a single write-only ad space id.
 */
package com.fensaria.cloud.model.bean;

/**
 * Body of the ad request, sent as JSON: {"adspaceId":"99"}.
 */
public class AdParamBean {

    //广告位id
    private String adspaceId;

    public void setAdspaceId(String adspaceId) {
        this.adspaceId = adspaceId;
    }
}
