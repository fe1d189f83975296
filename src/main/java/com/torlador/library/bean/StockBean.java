/*
 * Code and name of one stock, the pair a lookup by code returns.
 */
package com.torlador.library.bean;

/**
 * A stock found by its six-digit code.
 */
public class StockBean {

    private String stockCode;
    private String stockName;

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }
}
