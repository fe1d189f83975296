/*
 * Read-only group label with its currency list, filled by deserialization. Nothing here replaces a
 * missing list with an empty one.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * A named group of currencies. The list must not be null.
 */
public class CurrencyGroupBean {

    private String groupName;
    private List<CurrencyBean> list;

    public String getGroupName() {
        return groupName;
    }

    public List<CurrencyBean> getList() {
        return list;
    }
}
