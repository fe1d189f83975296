/*
 * Public-field holder for an announcement title and text; no getters, and no BaseResp fields.
 */
package com.fensaria.cloud.model.bean;

public class CMSResp {

    //cms公告标题
    public String title;
    //cms公告内容
    public String txt;
}
