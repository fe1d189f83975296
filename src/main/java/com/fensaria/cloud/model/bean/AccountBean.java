/*
 * Holds an account's figures: a long id and seven double amounts (total assets, several amounts
 * with short names, balance and stock asset), each with a plain getter and setter and no logic.
 * Being Serializable, an instance can go into an Intent extra or Bundle as it is.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {

    /**
     * No field is checked or derived from another; totalAssets, tzAmount and the others are stored
     * exactly as set, so any link between them has to hold wherever the values come from.
     */
    private long id;
    private double totalAssets;
    private double pzAmount;
    private double fxAmount;
    private double djAmount;
    private double tzAmount;//投资总资产
    private double balance;
    private double stockAsset;//股票资产/元

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(double totalAssets) {
        this.totalAssets = totalAssets;
    }

    public double getPzAmount() {
        return pzAmount;
    }

    public void setPzAmount(double pzAmount) {
        this.pzAmount = pzAmount;
    }

    public double getFxAmount() {
        return fxAmount;
    }

    public void setFxAmount(double fxAmount) {
        this.fxAmount = fxAmount;
    }

    public double getDjAmount() {
        return djAmount;
    }

    public void setDjAmount(double djAmount) {
        this.djAmount = djAmount;
    }

    public double getTzAmount() {
        return tzAmount;
    }

    public void setTzAmount(double tzAmount) {
        this.tzAmount = tzAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getStockAsset() {
        return stockAsset;
    }

    public void setStockAsset(double stockAsset) {
        this.stockAsset = stockAsset;
    }
}
