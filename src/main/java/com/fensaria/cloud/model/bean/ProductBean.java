/*
 * Holds one product's configuration: its amounts with their bounds, the multiple and cycle
 * options, rate lines, fee and renewal settings, flags and record bookkeeping. Each private field
 * is reached only through a getter and setter that assign or return it with no checks, so nothing
 * keeps pzAmount between pzAmountMin and pzAmountMax. It implements Serializable, and TradeBean
 * holds one in its product field.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

public class ProductBean implements Serializable {
	
	/**
	 * Defaults to 0 until set; TradeBean also keeps its own productId, which is not read from this
	 * field.
	 */
	private long id;//配资产品id
	private long brandId;//券商id
	private String productName;//产品名称
	private int pzType;//配资类型
	private double bjAmount;//自有资金（本金）
	private double pzAmount;//配资金额
	/**
	 * Both bounds are stored as given; no setter compares them with each other or with pzAmount.
	 */
	private double pzAmountMin;//最小配资金额
	private double pzAmountMax;//最大配资金额
	/**
	 * Kept as one raw String; this class offers no way to split it into separate choices, and the
	 * same holds for cycleOptions.
	 */
	private String multipleOptions;//配资倍数选项目
	/**
	 * An unset bean reads 0 here, the first of the two listed codes; any other int is stored
	 * without complaint.
	 */
	private int cycleType;//周期类型 0-固定天数 1-按月结算周期
	private String cycleOptions;//周期选项
	/**
	 * The whole range sits in one String, whereas TradeBean.profitRate is a double, so moving a
	 * rate across needs parsing.
	 */
	private String profitRate;//日利率max~min
	/**
	 * Both line rates are Strings, matching TradeBean's wfAlertPercent and wfOpenLine but not the
	 * double line fields of TradFlowBean.
	 */
	private String alertLineRate;//警戒线
	private String openLineRate;//平仓线%
	/**
	 * The boolean fields default to false, so a freshly built bean reports every flag off.
	 */
	private boolean enabled;//是否启用
	private boolean autoExtension;//是否允许自动延期
	private String accountMgAmt;//多个扣不同管理费
	private boolean bcsr;//是否保底收益
	private boolean quota;//是否保证金
	/**
	 * Set independently of the quota flag; a bean can hold quota false with a non-zero amount.
	 */
	private double quotaAmount;
	private int maxDuration;//最多投资天数
	private String paidRenewCost;//配资续期费率%
	private String lstUpdTm;//最后修改时间
	private String crtTm;//创建时间
	private long datVer;//数据版本号
	/**
	 * Held as a String, so a value such as "false" must be compared as text rather than read as a
	 * boolean.
	 */
	private String buyStockLimit;//配资产品限制买股，false买大盘蓝筹股
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getBrandId() {
		return brandId;
	}
	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public int getPzType() {
		return pzType;
	}
	public void setPzType(int pzType) {
		this.pzType = pzType;
	}
	public double getBjAmount() {
		return bjAmount;
	}
	public void setBjAmount(double bjAmount) {
		this.bjAmount = bjAmount;
	}
	public double getPzAmount() {
		return pzAmount;
	}
	public void setPzAmount(double pzAmount) {
		this.pzAmount = pzAmount;
	}
	public double getPzAmountMin() {
		return pzAmountMin;
	}
	public void setPzAmountMin(double pzAmountMin) {
		this.pzAmountMin = pzAmountMin;
	}
	public double getPzAmountMax() {
		return pzAmountMax;
	}
	public void setPzAmountMax(double pzAmountMax) {
		this.pzAmountMax = pzAmountMax;
	}
	public String getMultipleOptions() {
		return multipleOptions;
	}
	public void setMultipleOptions(String multipleOptions) {
		this.multipleOptions = multipleOptions;
	}
	public int getCycleType() {
		return cycleType;
	}
	public void setCycleType(int cycleType) {
		this.cycleType = cycleType;
	}
	public String getCycleOptions() {
		return cycleOptions;
	}
	public void setCycleOptions(String cycleOptions) {
		this.cycleOptions = cycleOptions;
	}
	public String getProfitRate() {
		return profitRate;
	}
	public void setProfitRate(String profitRate) {
		this.profitRate = profitRate;
	}
	public String getAlertLineRate() {
		return alertLineRate;
	}
	public void setAlertLineRate(String alertLineRate) {
		this.alertLineRate = alertLineRate;
	}
	public String getOpenLineRate() {
		return openLineRate;
	}
	public void setOpenLineRate(String openLineRate) {
		this.openLineRate = openLineRate;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public boolean isAutoExtension() {
		return autoExtension;
	}
	public void setAutoExtension(boolean autoExtension) {
		this.autoExtension = autoExtension;
	}
	public String getAccountMgAmt() {
		return accountMgAmt;
	}
	public void setAccountMgAmt(String accountMgAmt) {
		this.accountMgAmt = accountMgAmt;
	}
	public boolean isBcsr() {
		return bcsr;
	}
	public void setBcsr(boolean bcsr) {
		this.bcsr = bcsr;
	}
	public boolean isQuota() {
		return quota;
	}
	public void setQuota(boolean quota) {
		this.quota = quota;
	}
	public double getQuotaAmount() {
		return quotaAmount;
	}
	public void setQuotaAmount(double quotaAmount) {
		this.quotaAmount = quotaAmount;
	}
	public int getMaxDuration() {
		return maxDuration;
	}
	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}
	public String getPaidRenewCost() {
		return paidRenewCost;
	}
	public void setPaidRenewCost(String paidRenewCost) {
		this.paidRenewCost = paidRenewCost;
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
	public String getBuyStockLimit() {
		return buyStockLimit;
	}
	public void setBuyStockLimit(String buyStockLimit) {
		this.buyStockLimit = buyStockLimit;
	}

}
