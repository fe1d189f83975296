/*
 * Wraps one StockPriceBean as the payload of a BaseResp; stockPrice stays null until set.
 */
package com.torlador.library.bean;

public class StockPriceResp extends BaseResp {
    private StockPriceBean stockPrice;

    public StockPriceBean getStockPrice() {
        return stockPrice;
    }

    public void setStockPrice(StockPriceBean stockPrice) {
        this.stockPrice = stockPrice;
    }
}
