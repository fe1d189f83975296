/*
 * Read-only holder of a contract's total asset value and current cash. With no setters, values can
 * only arrive through field-level deserialization.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

/**
 * Live figures of a contract (TradeBean.wfcurrpercent). Serializable because it travels inside a
 * TradeBean.
 */
public class AssetsBean implements Serializable {

    private double assetValue;//合约总资产
    private double currentCash;//合约现金

    public double getAssetValue() {
        return assetValue;
    }

    public double getCurrentCash() {
        return currentCash;
    }
}
