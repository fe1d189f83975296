package com.fensaria.cloud.model.bean;

/**
 * One stock held in a contract. checked is set only on the client, when the stock is picked for
 * conversion.
 */
public class StockBean {

    private String stockCode;//股票代码
    private String stockName;//股票名称
    private double price;//现价
    private int qty;//持仓数量
    private int availableQty;//可用数量
    private double costValue;//成本价
    private double stockBalance;//市值
    private double loss;//盈亏
    private double lossRatio;//盈亏比例(%)
    private boolean checked;//界面标识，是否选中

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

    public double getLossRatio() {
        return lossRatio;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
