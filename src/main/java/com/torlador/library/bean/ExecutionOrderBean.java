/*
 * A filled trade as shown in the execution list: stock, price, quantity, side label and time, all
 * read-only.
 */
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
    /**
     * Holds a display label for the side, unlike EntrustOrderBean.orderSide, which holds a code.
     */
    private String orderSideName;
    //成交时间
    private String turnoverTime;

    public String getStockName() {
        return stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getOrderSideName() {
        return orderSideName;
    }

    public String getTurnoverTime() {
        return turnoverTime;
    }
}
