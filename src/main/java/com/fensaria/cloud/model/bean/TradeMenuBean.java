/*
 * Holds one contract operation as a numeric id and a display name; the id identifies the operation
 * and the name is its label.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

/**
 * One operation a contract offers (TradeBean.dictdatas), e.g. 11603 合约扩容. Serializable because
 * it travels inside a TradeBean.
 */
public class TradeMenuBean implements Serializable {

    private int id;//操作id
    private String name;//操作名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
