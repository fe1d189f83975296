/*
 * One entry of the list that TradeApi.queryCapitalFlow and queryHistoryCapitalFlow return inside
 * BaseListBean. Time, amount and balance are kept as text, so sorting or summing entries needs
 * parsing first.
 */
package com.torlador.library.bean;

public class CapitalFlowBean {

    private String flwTm;
    private String flwAmt;
    private String capFlwTypINm;
    /**
     * The only numeric field; an int defaults to 0, so an unset value cannot be told apart from a
     * real 0.
     */
    private int flwTvrFlgId;
    private String avalBalAmt;

    public String getFlwTm() {
        return flwTm;
    }

    public void setFlwTm(String flwTm) {
        this.flwTm = flwTm;
    }

    public String getFlwAmt() {
        return flwAmt;
    }

    public void setFlwAmt(String flwAmt) {
        this.flwAmt = flwAmt;
    }

    public String getCapFlwTypINm() {
        return capFlwTypINm;
    }

    public void setCapFlwTypINm(String capFlwTypINm) {
        this.capFlwTypINm = capFlwTypINm;
    }

    public int getFlwTvrFlgId() {
        return flwTvrFlgId;
    }

    public void setFlwTvrFlgId(int flwTvrFlgId) {
        this.flwTvrFlgId = flwTvrFlgId;
    }

    public String getAvalBalAmt() {
        return avalBalAmt;
    }

    public void setAvalBalAmt(String avalBalAmt) {
        this.avalBalAmt = avalBalAmt;
    }
}
