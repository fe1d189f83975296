/*
 * Holds the body that TradeApi.queryUserAssets returns. It receives the whole body, so unlike the
 * BaseResp subclasses it carries its own responCode and responMessage. Every amount and the
 * percentage arrive as text, so callers parse them before any arithmetic. A field never given a
 * value stays null.
 */
package com.torlador.library.bean;

/**
 * 用户资产信息
 */
public class AssetsBean {

    // 总资产
    private String ttAstAmt;
    // 总盈亏额
    private String tProfitLoss;
    // 市值
    private String posMktVal;
    // 可用现金
    private String curBalAmt;
    // 当前最新盈亏额
    private String floatProfitLoss;
    // 盈亏百分比（盈亏额度/本金）
    private String positionPct;

    /**
     * Status code and message live in this class itself because it does not extend BaseResp; read
     * them before relying on the amounts above.
     */
    private String responCode;
    private String responMessage;

    public String getTtAstAmt() {
        return ttAstAmt;
    }

    public void setTtAstAmt(String ttAstAmt) {
        this.ttAstAmt = ttAstAmt;
    }

    /**
     * Accessor names keep the field's lower-case t prefix, which gives gettProfitLoss and
     * settProfitLoss.
     */
    public String gettProfitLoss() {
        return tProfitLoss;
    }

    public void settProfitLoss(String tProfitLoss) {
        this.tProfitLoss = tProfitLoss;
    }

    public String getPosMktVal() {
        return posMktVal;
    }

    public void setPosMktVal(String posMktVal) {
        this.posMktVal = posMktVal;
    }


    public String getCurBalAmt() {
        return curBalAmt;
    }

    public void setCurBalAmt(String curBalAmt) {
        this.curBalAmt = curBalAmt;
    }

    public String getFloatProfitLoss() {
        return floatProfitLoss;
    }

    public void setFloatProfitLoss(String floatProfitLoss) {
        this.floatProfitLoss = floatProfitLoss;
    }

    public String getPositionPct() {
        return positionPct;
    }

    public void setPositionPct(String positionPct) {
        this.positionPct = positionPct;
    }

    public String getResponCode() {
        return responCode;
    }

    public void setResponCode(String responCode) {
        this.responCode = responCode;
    }

    public String getResponMessage() {
        return responMessage;
    }

    public void setResponMessage(String responMessage) {
        this.responMessage = responMessage;
    }
}
