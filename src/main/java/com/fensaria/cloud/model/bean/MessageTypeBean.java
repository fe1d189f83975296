/*
 * Holds one message category: its name, a numeric type, the latest MessageDetailBean in it, and a
 * read flag. Unlike the other beans it implements neither Serializable nor Parcelable, so it
 * cannot go into an Intent extra as it is; the read flag can be changed through setRead.
 */
package com.fensaria.cloud.model.bean;

public class MessageTypeBean {

    private String typeName;
    private int messageType;
    private MessageDetailBean latelyMessage;
    private boolean read;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public MessageDetailBean getLatelyMessage() {
        return latelyMessage;
    }

    public void setLatelyMessage(MessageDetailBean latelyMessage) {
        this.latelyMessage = latelyMessage;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
