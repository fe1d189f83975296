/*
 * Records one change to a trade: each pre field holds an amount or line before the change and its
 * now counterpart holds the same value after it, next to the type code, summary text and changed
 * amount. The class derives nothing; getters return what the setters stored, or 0, 0.0 and null by
 * default. Unlike TradeBean it does not implement Serializable.
 */
package com.fensaria.cloud.model.bean;

public class TradFlowBean {
	
	private long id;//id
	/**
	 * Numeric code kept apart from typeName; the setters do not keep the two consistent.
	 */
	private int type;//变更类型
	private long bizId;//业务id
	/**
	 * A long, while TradeBean.id is a String, so matching a flow to its trade needs a conversion
	 * rather than a direct comparison.
	 */
	private long tradeId;//配资方案id
	/**
	 * Each pre field below has a now field with the same suffix; add or remove them in pairs so
	 * before and after stay comparable.
	 */
	private double preLeverCapitalAmount;//变更前杠杆资金
	private double preUnLeverCapitalAmount;//变更前非杠杆资金
	private double preWfPercent;//变更前维风百分比
	private double preBorrowAmount;//变更前借款资金
	private double preWfAlertPercent;//变更前警戒线
	/**
	 * A double here, whereas TradeBean keeps its open and alert lines as Strings, so copying
	 * between them needs a parse.
	 */
	private double preWfOpenLine;//变更前接平仓线
	private double preAccountMgAmt;//变更前账户资金
	/**
	 * Values after the change, in the same order as the pre block above.
	 */
	private double nowLeverCapitalAmount;//变更后杠杆资金
	private double nowUnLeverCapitalAmount;//变更后非杠杆资金
	private double nowWfPercent;//变更后维风百分比
	private double nowBorrowAmount;//变更后借款资金
	private double nowWfAlertPercent;//变更后警戒线
	private double nowWfOpenLine;//变更后接平仓线
	private double nowAccountMgAmt;//变更账户资金后
	/**
	 * Both times are plain Strings; no format is parsed or checked here.
	 */
	private String createTime;//创建时间
	private String updateTime;//更新时间
	private String typeName;//概要
	/**
	 * Stored as given rather than computed: with preBorrowAmount 1000 and nowBorrowAmount 1500
	 * this still reads 0.0 unless it is set to 500.
	 */
	private double changedAmount;//发生金额
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public long getBizId() {
		return bizId;
	}
	public void setBizId(long bizId) {
		this.bizId = bizId;
	}
	public long getTradeId() {
		return tradeId;
	}
	public void setTradeId(long tradeId) {
		this.tradeId = tradeId;
	}
	public double getPreLeverCapitalAmount() {
		return preLeverCapitalAmount;
	}
	public void setPreLeverCapitalAmount(double preLeverCapitalAmount) {
		this.preLeverCapitalAmount = preLeverCapitalAmount;
	}
	public double getPreUnLeverCapitalAmount() {
		return preUnLeverCapitalAmount;
	}
	public void setPreUnLeverCapitalAmount(double preUnLeverCapitalAmount) {
		this.preUnLeverCapitalAmount = preUnLeverCapitalAmount;
	}
	public double getPreWfPercent() {
		return preWfPercent;
	}
	public void setPreWfPercent(double preWfPercent) {
		this.preWfPercent = preWfPercent;
	}
	public double getPreBorrowAmount() {
		return preBorrowAmount;
	}
	public void setPreBorrowAmount(double preBorrowAmount) {
		this.preBorrowAmount = preBorrowAmount;
	}
	public double getPreWfAlertPercent() {
		return preWfAlertPercent;
	}
	public void setPreWfAlertPercent(double preWfAlertPercent) {
		this.preWfAlertPercent = preWfAlertPercent;
	}
	public double getPreWfOpenLine() {
		return preWfOpenLine;
	}
	public void setPreWfOpenLine(double preWfOpenLine) {
		this.preWfOpenLine = preWfOpenLine;
	}
	public double getPreAccountMgAmt() {
		return preAccountMgAmt;
	}
	public void setPreAccountMgAmt(double preAccountMgAmt) {
		this.preAccountMgAmt = preAccountMgAmt;
	}
	public double getNowLeverCapitalAmount() {
		return nowLeverCapitalAmount;
	}
	public void setNowLeverCapitalAmount(double nowLeverCapitalAmount) {
		this.nowLeverCapitalAmount = nowLeverCapitalAmount;
	}
	public double getNowUnLeverCapitalAmount() {
		return nowUnLeverCapitalAmount;
	}
	public void setNowUnLeverCapitalAmount(double nowUnLeverCapitalAmount) {
		this.nowUnLeverCapitalAmount = nowUnLeverCapitalAmount;
	}
	public double getNowWfPercent() {
		return nowWfPercent;
	}
	public void setNowWfPercent(double nowWfPercent) {
		this.nowWfPercent = nowWfPercent;
	}
	public double getNowBorrowAmount() {
		return nowBorrowAmount;
	}
	public void setNowBorrowAmount(double nowBorrowAmount) {
		this.nowBorrowAmount = nowBorrowAmount;
	}
	public double getNowWfAlertPercent() {
		return nowWfAlertPercent;
	}
	public void setNowWfAlertPercent(double nowWfAlertPercent) {
		this.nowWfAlertPercent = nowWfAlertPercent;
	}
	public double getNowWfOpenLine() {
		return nowWfOpenLine;
	}
	public void setNowWfOpenLine(double nowWfOpenLine) {
		this.nowWfOpenLine = nowWfOpenLine;
	}
	public double getNowAccountMgAmt() {
		return nowAccountMgAmt;
	}
	public void setNowAccountMgAmt(double nowAccountMgAmt) {
		this.nowAccountMgAmt = nowAccountMgAmt;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public double getChangedAmount() {
		return changedAmount;
	}
	public void setChangedAmount(double changedAmount) {
		this.changedAmount = changedAmount;
	}
	
	
	
}
