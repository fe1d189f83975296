/*
 * Extends BaseResp with the message categories as MessageTypeBean entries under messageGroup; the
 * list stays null until set.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

public class MessageGroupResp extends BaseResp {

    private List<MessageTypeBean> messageGroup;

    public List<MessageTypeBean> getMessageGroup() {
        return messageGroup;
    }

    public void setMessageGroup(List<MessageTypeBean> messageGroup) {
        this.messageGroup = messageGroup;
    }
}
