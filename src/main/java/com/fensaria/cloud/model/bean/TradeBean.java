/*
 * Holds one trade as a flat set of values: ids, status, capital and borrow amounts, risk lines,
 * duration, fees, interest, dates, results and flags, plus nested objects for its product, menu
 * entries, current percent data and fee schedule. Nothing is derived inside: every getter returns
 * whatever its setter last stored, or the Java default of 0, false or null. It implements
 * Serializable, and its ProductBean and ManageFeeSchedule members do too. TradeListResp,
 * TradeConvertResp and TradeEnlargeResp each carry TradeBean instances.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;
import java.util.List;

//配资方案
public class TradeBean implements Serializable {
	
	/**
	 * A String, while productId, brandId, accountId and TradFlowBean.tradeId are longs; compare
	 * ids with equals or after conversion, never with ==.
	 */
	private String id;//配资方案id
	private long brandId;//券商id
	private long accountId;//账户id
	/**
	 * A bare int; the readable text lives in statusNm and is set separately, so the two can
	 * disagree.
	 */
	private int status;//配资状态
	private double leverCapitalAmount;//杠杆资金
	private double unLeverCapitalAmount;//非杠杆资金
	private double wfPercent;//维风百分比
	private double borrowAmount;//借款资金
	/**
	 * Kept as Strings, while wfPercent is a double; parse them before comparing with a percent
	 * value.
	 */
	private String wfAlertPercent;//警戒线%
	private String wfOpenLine;//接平仓线%
	/**
	 * Set independently of usedDays; the bean does not compute remaining days from the two.
	 */
	private int wfDuration;//维风天数
	private double accountMgAmt;//管理费
	private double wfInterest;//利息
	/**
	 * A single double, whereas ProductBean keeps profitRate as a max~min String.
	 */
	private double profitRate;//日利率
	private String firstTradeDate;//开始时间
	private String endTradeDate;//结束时间
	/**
	 * createTime and crtTm both exist with their own setters, so one can be filled while the other
	 * stays null.
	 */
	private String createTime;//创建时间
	/**
	 * Stored apart from product; setting one does not fill the other, so productId need not equal
	 * product.getId().
	 */
	private long productId;//产品Id
	private int pzMultiple;//配资倍数
	private int usedDays;//已使用天数
	/**
	 * minCommission is stored apart from commissionRatio; nothing here combines them into a
	 * charge.
	 */
	private double commissionRatio;//佣金率
	private double minCommission;//最低佣金
	private double profitAmount;//盈余
	private String lstUpdTm;//最后修改时间
	private String crtTm;//创建时间
	private long datVer;//数据版本
	/**
	 * Null until setProduct is called, so code reading product fields must check it first.
	 */
	private ProductBean product;
	private String statusNm;//状态名字
	/**
	 * Stored as given; it is not summed from the capital amounts.
	 */
	private double assetValue;//总资产
	private String realEndDate;//结束日期
	private double profitLoss;//盈亏
	/**
	 * Set separately from oweFeeAmount and settleReturn; no balance is computed from them here.
	 */
	private double canFetchCashAmount;//可取现金额
	private double oweFeeAmount;//欠费金额
	private String buyStockLimit;//配资产品限制买股，false买大盘蓝筹股 
	/**
	 * setDictdatas keeps the caller's list reference rather than a copy, so later changes to that
	 * list show through getDictdatas.
	 */
	private List<TradeMenuBean> dictdatas;
	private double settleReturn;//结算后应返客户资金
	private double bcsrAmount;//保底收益保证金
	/**
	 * An AssetsBean object rather than a number, despite wfPercent being a double; null until set.
	 */
	private AssetsBean wfcurrpercent;
	/**
	 * These flags are stored apart from realEndDate and oweFeeAmount; for example whetherOweFee
	 * can be true while oweFeeAmount is 0.0.
	 */
	private boolean whetherOverTime;//是否配资方案过期
	private boolean whetherOweFee;//是否欠费
	/**
	 * Null until setManageFeeSchedule is called; check it before calling getRealCashAmount.
	 */
	private ManageFeeSchedule manageFeeSchedule;

	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public long getBrandId() {
		return brandId;
	}
	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}
	public long getAccountId() {
		return accountId;
	}
	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}	  
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public double getLeverCapitalAmount() {
		return leverCapitalAmount;
	}
	public void setLeverCapitalAmount(double leverCapitalAmount) {
		this.leverCapitalAmount = leverCapitalAmount;
	}
	public double getUnLeverCapitalAmount() {
		return unLeverCapitalAmount;
	}
	public void setUnLeverCapitalAmount(double unLeverCapitalAmount) {
		this.unLeverCapitalAmount = unLeverCapitalAmount;
	}
	public double getWfPercent() {
		return wfPercent;
	}
	public void setWfPercent(double wfPercent) {
		this.wfPercent = wfPercent;
	}
	public double getBorrowAmount() {
		return borrowAmount;
	}
	public void setBorrowAmount(double borrowAmount) {
		this.borrowAmount = borrowAmount;
	}	
	
	public String getWfAlertPercent() {
		return wfAlertPercent;
	}
	public void setWfAlertPercent(String wfAlertPercent) {
		this.wfAlertPercent = wfAlertPercent;
	}
	public String getWfOpenLine() {
		return wfOpenLine;
	}
	public void setWfOpenLine(String wfOpenLine) {
		this.wfOpenLine = wfOpenLine;
	}
	public int getWfDuration() {
		return wfDuration;
	}
	public void setWfDuration(int wfDuration) {
		this.wfDuration = wfDuration;
	}	
	
	public double getAccountMgAmt() {
		return accountMgAmt;
	}
	public void setAccountMgAmt(double accountMgAmt) {
		this.accountMgAmt = accountMgAmt;
	}
	public double getWfInterest() {
		return wfInterest;
	}
	public void setWfInterest(double wfInterest) {
		this.wfInterest = wfInterest;
	}
	public String getFirstTradeDate() {
		return firstTradeDate;
	}
	public void setFirstTradeDate(String firstTradeDate) {
		this.firstTradeDate = firstTradeDate;
	}

	public String getEndTradeDate() {
		return endTradeDate;
	}
	public void setEndTradeDate(String endTradeDate) {
		this.endTradeDate = endTradeDate;
	}	
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public long getProductId() {
		return productId;
	}
	public void setProductId(long productId) {
		this.productId = productId;
	}
	public double getProfitRate() {
		return profitRate;
	}
	public void setProfitRate(double profitRate) {
		this.profitRate = profitRate;
	}
	public int getPzMultiple() {
		return pzMultiple;
	}
	public void setPzMultiple(int pzMultiple) {
		this.pzMultiple = pzMultiple;
	}
	public int getUsedDays() {
		return usedDays;
	}
	public void setUsedDays(int usedDays) {
		this.usedDays = usedDays;
	}
	public double getCommissionRatio() {
		return commissionRatio;
	}
	public void setCommissionRatio(double commissionRatio) {
		this.commissionRatio = commissionRatio;
	}
	public double getMinCommission() {
		return minCommission;
	}
	public void setMinCommission(double minCommission) {
		this.minCommission = minCommission;
	}
	public double getProfitAmount() {
		return profitAmount;
	}
	public void setProfitAmount(double profitAmount) {
		this.profitAmount = profitAmount;
	}	
	
	public String getLstUpdTm() {
		return lstUpdTm;
	}
	public void setLstUpdTm(String lstUpdTm) {
		this.lstUpdTm = lstUpdTm;
	}
	public String getCrtTm() {
		return crtTm;
	}
	public void setCrtTm(String crtTm) {
		this.crtTm = crtTm;
	}
	public long getDatVer() {
		return datVer;
	}
	public void setDatVer(long datVer) {
		this.datVer = datVer;
	}
	public ProductBean getProduct() {
		return product;
	}
	public void setProduct(ProductBean product) {
		this.product = product;
	}
	public String getStatusNm() {
		return statusNm;
	}
	public void setStatusNm(String statusNm) {
		this.statusNm = statusNm;
	}
	public void setAssetValue(double assetValue) {
		this.assetValue = assetValue;
	}
	public double getAssetValue() {
		return assetValue;
	}
	public String getRealEndDate() {
		return realEndDate;
	}
	public void setRealEndDate(String realEndDate) {
		this.realEndDate = realEndDate;
	}
	public double getProfitLoss() {
		return profitLoss;
	}
	public void setProfitLoss(double profitLoss) {
		this.profitLoss = profitLoss;
	}
	public List<TradeMenuBean> getDictdatas() {
		return dictdatas;
	}
	public void setDictdatas(List<TradeMenuBean> dictdatas) {
		this.dictdatas = dictdatas;
	}
	public AssetsBean getWfcurrpercent() {
		return wfcurrpercent;
	}
	public void setWfcurrpercent(AssetsBean wfcurrpercent) {
		this.wfcurrpercent = wfcurrpercent;
	}
	public boolean isWhetherOverTime() {
		return whetherOverTime;
	}
	public void setWhetherOverTime(boolean whetherOverTime) {
		this.whetherOverTime = whetherOverTime;
	}
	public boolean isWhetherOweFee() {
		return whetherOweFee;
	}
	public void setWhetherOweFee(boolean whetherOweFee) {
		this.whetherOweFee = whetherOweFee;
	}
	public double getCanFetchCashAmount() {
		return canFetchCashAmount;
	}
	public void setCanFetchCashAmount(double canFetchCashAmount) {
		this.canFetchCashAmount = canFetchCashAmount;
	}
	public double getOweFeeAmount() {
		return oweFeeAmount;
	}
	public void setOweFeeAmount(double oweFeeAmount) {
		this.oweFeeAmount = oweFeeAmount;
	}
	public String getBuyStockLimit() {
		return buyStockLimit;
	}
	public void setBuyStockLimit(String buyStockLimit) {
		this.buyStockLimit = buyStockLimit;
	}
	public double getSettleReturn() {
		return settleReturn;
	}
	public void setSettleReturn(double settleReturn) {
		this.settleReturn = settleReturn;
	}
	public double getBcsrAmount() {
		return bcsrAmount;
	}
	public void setBcsrAmount(double bcsrAmount) {
		this.bcsrAmount = bcsrAmount;
	}

	/**
	 * Static nested type, so it can be created without a TradeBean; it implements Serializable so
	 * it can travel inside a serialized TradeBean.
	 */
	public static class ManageFeeSchedule implements Serializable{
		private double realCashAmount;//管理费（实扣）

		public double getRealCashAmount() {
			return realCashAmount;
		}

		public void setRealCashAmount(double realCashAmount) {
			this.realCashAmount = realCashAmount;
		}
	}


	public ManageFeeSchedule getManageFeeSchedule() {
		return manageFeeSchedule;
	}

	public void setManageFeeSchedule(ManageFeeSchedule manageFeeSchedule) {
		this.manageFeeSchedule = manageFeeSchedule;
	}
}
