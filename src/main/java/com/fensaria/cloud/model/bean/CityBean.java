/*
 * Region node with an id and a name. Only the name has a setter, so the client can label the
 * placeholder.
 */
package com.fensaria.cloud.model.bean;

/**
 * A province or city. An empty id marks the "请选择" placeholder built on the client.
 */
public class CityBean {

    /**
     * Passing the placeholder's empty id to loadCity would ask for the provinces, so it must be
     * skipped.
     */
    private String id;
    private String nodeName;//名称

    public String getId() {
        return id;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
}
