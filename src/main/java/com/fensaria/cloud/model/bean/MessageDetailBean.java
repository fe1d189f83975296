/*
 * Holds one message as read-only fields: title, HTML body, numeric type with its label, time and
 * jump target.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

/**
 * One message. Serializable so it can be passed to MessageDetailActivity. messageType 2 is a link
 * whose target is messageJump ("page?key=value").
 */
public class MessageDetailBean implements Serializable {

    private String messageTitle;//标题
    /**
     * The body is HTML markup, so it has to be rendered as HTML rather than shown as plain text.
     */
    private String messageContent;//内容(html)
    /**
     * The type is compared with 2 to decide whether messageJump is followed.
     */
    private int messageType;//消息类型
    private String messageTypeNm;//类型名称
    private String createTime;//时间
    private String messageJump;//跳转

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageTypeNm() {
        return messageTypeNm;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessageJump() {
        return messageJump;
    }
}
