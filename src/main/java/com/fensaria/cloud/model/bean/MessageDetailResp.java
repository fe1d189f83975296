/*
 * Extends BaseResp with one MessageDetailBean under message, which stays null until set.
 */
package com.fensaria.cloud.model.bean;

public class MessageDetailResp extends BaseResp {

    private MessageDetailBean message;

    public MessageDetailBean getMessage() {
        return message;
    }

    public void setMessage(MessageDetailBean message) {
        this.message = message;
    }
}
