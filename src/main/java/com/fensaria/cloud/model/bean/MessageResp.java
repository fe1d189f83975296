/*
 * Extends BaseResp with one flag saying whether unread messages exist; it carries no count.
 */
package com.fensaria.cloud.model.bean;

public class MessageResp extends BaseResp {

    private boolean unReadMessage;

    public boolean isUnReadMessage() {
        return unReadMessage;
    }

    public void setUnReadMessage(boolean unReadMessage) {
        this.unReadMessage = unReadMessage;
    }
}
