/*
 * Body of TradeApi.queryCanBuyAmount: an int buyQty beside what BaseResp carries.
 */
package com.torlador.library.bean;

public class CanBuyAmountBean extends BaseResp {

    private int buyQty;

    public int getBuyQty() {
        return buyQty;
    }

    public void setBuyQty(int buyQty) {
        this.buyQty = buyQty;
    }
}
