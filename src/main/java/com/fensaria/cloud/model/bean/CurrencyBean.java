/*
 * Read-only code and name pair filled by deserialization. Picks should be compared by code, since
 * name is only the label shown to the user.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

/**
 * One currency of the calculator: its code (sent as from/to) and its display name. Serializable
 * so a picked currency can be returned in an Intent.
 */
public class CurrencyBean implements Serializable {

    private String code;//币种代码
    private String name;//币种名称

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
