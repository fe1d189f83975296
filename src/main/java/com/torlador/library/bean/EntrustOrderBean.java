/*
 * A pending order row as read from the server, plus a selection flag that only the client sets.
 */
package com.torlador.library.bean;

/**
 * 委托单. orderSide is "BUY" or "SELL"; entrustTime is "date time". selected is kept on the client
 * only, for the cancel list.
 */
public class EntrustOrderBean {

    //系统委托单号
    private String pcId;
    private String stockName;
    private String stockCode;
    //委托价格
    private double entrustPrice;
    //委托数量
    private int entrustQty;
    //委托状态
    private String entrustStateNm;
    private String orderSide;
    private String entrustTime;

    /**
     * Not part of the reply, so it starts false on every parsed row. In this class setSelected is
     * its only writer, and each row keeps its own state.
     */
    private boolean selected;

    public String getPcId() {
        return pcId;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public double getEntrustPrice() {
        return entrustPrice;
    }

    public int getEntrustQty() {
        return entrustQty;
    }

    public String getEntrustStateNm() {
        return entrustStateNm;
    }

    public String getOrderSide() {
        return orderSide;
    }

    public String getEntrustTime() {
        return entrustTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
