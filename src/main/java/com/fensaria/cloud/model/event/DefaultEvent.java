/*
 * Holds a payload and a tag as a mutable pair set through setters. The payload is an Object, so a
 * subscriber must cast it to the type it expects.
 */
package com.fensaria.cloud.model.event;

/**
 * What EventBus carries: a payload and the tag subscribers filter on.
 */
public class DefaultEvent {

    private Object event;
    private String tag;

    public Object getEvent() {
        return event;
    }

    public void setEvent(Object event) {
        this.event = event;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
