/*
 * One holding row of quantities, prices and profit figures, all supplied by the server. The class
 * computes nothing from them.
 */
package com.torlador.library.bean;

/**
 * 持仓. availableQty is the part of qty that can be sold today; lossRatio is in percent.
 */
public class SharesBean {

    private String stockCode;
    private String stockName;
    //现价
    private double price;
    //持仓数量
    private int qty;
    //可用数量
    private int availableQty;
    //成本价
    private double costValue;
    //当前市值
    private double stockBalance;
    //盈亏
    private double loss;
    //盈亏比例
    private double lossRatio;
    //持仓成本
    private double cost;

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public double getCostValue() {
        return costValue;
    }

    public double getStockBalance() {
        return stockBalance;
    }

    public double getLoss() {
        return loss;
    }

    /**
     * Returned as sent, for example 12.5 for 12.5 percent rather than 0.125, so a caller must not
     * scale it again.
     */
    public double getLossRatio() {
        return lossRatio;
    }

    public double getCost() {
        return cost;
    }
}
