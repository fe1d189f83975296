package com.torlador.library.bean;

/**
 * 成交单. orderSideName is "买入" or "卖出"; turnoverTime is "date time".
 */
public class ExecutionOrderBean {

    private String stockName;
    private String stockCode;
    //成交价格
    private double price;
    //成交数量
    private int qty;
    private String orderSideName;
    //成交时间
    private String turnoverTime;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getOrderSideName() {
        return orderSideName;
    }

    public void setOrderSideName(String orderSideName) {
        this.orderSideName = orderSideName;
    }

    public String getTurnoverTime() {
        return turnoverTime;
    }

    public void setTurnoverTime(String turnoverTime) {
        this.turnoverTime = turnoverTime;
    }
}
