/*
 * Extends BaseResp with one nested MyTradeBean and three numeric values, all stored and returned
 * as set; trade reads null and the numbers 0 until assigned.
 */
package com.torlador.library.bean;

public class TradeInfoResp extends BaseResp {
    private int lxc;
    /**
     * payed is a double, so amounts carry binary rounding.
     */
    private double payed;
    private MyTradeBean trade;
    private int usedDay;

    public int getLxc() {
        return lxc;
    }

    public void setLxc(int lxc) {
        this.lxc = lxc;
    }

    public MyTradeBean getTrade() {
        return trade;
    }

    public void setTrade(MyTradeBean trade) {
        this.trade = trade;
    }

    public double getPayed() {
        return payed;
    }

    public void setPayed(double payed) {
        this.payed = payed;
    }

    public int getUsedDay() {
        return usedDay;
    }

    public void setUsedDay(int usedDay) {
        this.usedDay = usedDay;
    }
}
