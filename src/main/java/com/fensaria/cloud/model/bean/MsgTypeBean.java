/*
 * Holds one feedback type as a string id and the name shown for it.
 */
package com.fensaria.cloud.model.bean;

/**
 * 意见反馈类型. The id is kept as text, as the screen stores it as a view tag String.
 */
public class MsgTypeBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
