/*
 * Holds the two ids as the request body. There are no getters, so the fields are read by the JSON
 * serializer.
 */
package com.fensaria.cloud.model.request;

/**
 * Body of the CMS request, sent as JSON: which channel, and which content in it.
 */
public class CMSParm {

    private String channelId;//栏目id
    private String contentId;//内容id

    public CMSParm(String channelId, String contentId) {
        this.channelId = channelId;
        this.contentId = contentId;
    }
}
