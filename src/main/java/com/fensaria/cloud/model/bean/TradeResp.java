/*
 * Wraps the quote a screen needs before applying for a contract, read-only through getters.
 */
package com.fensaria.cloud.model.bean;

/**
 * A contract with what applying for it costs: payAmount against the cash balance, and the points
 * it earns.
 */
public class TradeResp extends BaseResp {

    private TradeBean trade;
    /**
     * Compare this with balance, e.g. payAmount 3000 against balance 2000 leaves 1000 short.
     */
    private double payAmount;//支付金额
    private double balance;//账户余额
    private int integrals;//可得积分

    public TradeBean getTrade() {
        return trade;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getBalance() {
        return balance;
    }

    public int getIntegrals() {
        return integrals;
    }
}
