/*
 * Holds one product's settings: integer codes that choose how amounts, multiples, cycles and
 * interest are set up, bounds and option lists for them, rates, and boolean switches for what a
 * trade may do. Option lists, times and several rates are strings that callers must parse before
 * use, while bounds such as bjAmount and pzAmountMin are doubles. MyTradeBean carries this bean
 * nested and repeats many of its names with its own values.
 */
package com.torlador.library.bean;

public class ProductBean {

    private long id;
    private String productName;


    //杠杆配置方式
    /**
     * 0	固定金额配置，即投资人的交易账户保证金额=配资金额
     * 1	零星配置 手动录入配资金额 固定倍数
     * 2	零星配置 手动录入配资金额 任意倍数
     * 3	零星配置 固定几个配资金额 固定倍数
     * 4	零星配置 固定几个配资金额 任意倍数
     */
    private int pzType;

    // 是否自动审批
    private boolean autoAudit;
    //0 不可自动展期 ， 1 可以自动展期 ，2 每次询问， 3 特别用户自动展期 ， 4 特别用户询问
    private int autoExtension;

    /**
     * lessTime and greaterTime are strings whose format this class does not fix; comparing them,
     * or testing a time against them, needs parsing first.
     */
    private String lessTime;

    private String greaterTime;

    // 配资槓桿配置方式  0 固定配资金额  1 自定义配资金额
    private int inputType;

    // 保证金最小值
    private double bjAmount;

    // 按固定金额配置: 配资金额=bjAmount + pzAmount
    private double pzAmount;
    //按零星配置(手动录入配资金额)
    private double pzAmountMin;
    /**
     * Nothing here keeps pzAmountMin at or below pzAmountMax, or checks an entered amount against
     * them; a caller validating input has to compare against both.
     */
    private double pzAmountMax;


    private int mutipleType;   //杠杆倍数配置方式 0 既可手动录入，又可选择，1 可手动选择，2，可手动录入  pzMutiple
    /**
     * mutipleOptions is one string with no separator fixed here, so the caller must split it into
     * the choices it lists.
     */
    private String mutipleOptions;

    // 周期方式(天配资) : 0 指定每一笔的天数  1 限制开始与结束天数
    private int cycleType;
    /**
     * cycleOptions is likewise one string, read and written only as a whole.
     */
    private String cycleOptions;

    // 最大使用天数
    private int maxDuration;

    // 会员等级多绑定到用户比例台（暂时不需要）
    private int bcsr;

    // 平台咨询等级多绑定辅导，（暂时不需要）
    private int yuliu1;

    // 利息计算方式  0 收取综合服务费  1 利息+交易管理费
    private int interestType;

    // 服务费比例(配资年利率%)
    private String profitRate;

    /**
     * enabled defaults to false, so a product never given a value reads as disabled.
     */
    private boolean enabled;

    // 是否同时在其他客户端显示
    private boolean showInTradeList;

    // 风平台类型  trade  指交易类平台     证券s  保理b
    private String bType;

    // 管理费
    private String accountMgAmt;

    /**
     * alertLineRate and openLineRate are strings, so a numeric comparison needs Double.parseDouble
     * or similar. That method throws NullPointerException on null and NumberFormatException on
     * text that is not a number.
     */
    private String alertLineRate;

    private String openLineRate;

    //是否允许追交保证金
    private boolean canAddFx;
    //是否允许续期
    private boolean canRenew;
    //是否允许风险警告
    private boolean riskAlert;
    //是否允许到期警告
    private boolean dqAlert;
    //是否允许创建子母账号
    private boolean canCreateFront;
    //是否允许取消
    private boolean canCancel;
    //是否允许提取利润
    private boolean canFetchProfit;

    /**
     * quota and the isQuota flag below are set independently; nothing here clears quota when
     * isQuota is false.
     */
    private double quota;
    //判断是否是定义了券商额度的区分股票类产品 限定显示的券商
    private boolean isQuota;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isAutoAudit() {
        return autoAudit;
    }

    public void setAutoAudit(boolean autoAudit) {
        this.autoAudit = autoAudit;
    }

    public String getLessTime() {
        return lessTime;
    }

    public void setLessTime(String lessTime) {
        this.lessTime = lessTime;
    }

    public String getGreaterTime() {
        return greaterTime;
    }

    public void setGreaterTime(String greaterTime) {
        this.greaterTime = greaterTime;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public double getBjAmount() {
        return bjAmount;
    }

    public void setBjAmount(double bjAmount) {
        this.bjAmount = bjAmount;
    }

    /**
     * pzAmount and bjAmount are doubles, and summing doubles can leave binary rounding: 0.1 + 0.2
     * gives 0.30000000000000004. Round before showing totals.
     */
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

    public int getMutipleType() {
        return mutipleType;
    }

    public void setMutipleType(int mutipleType) {
        this.mutipleType = mutipleType;
    }

    public String getMutipleOptions() {
        return mutipleOptions;
    }

    public void setMutipleOptions(String mutipleOptions) {
        this.mutipleOptions = mutipleOptions;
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

    public int getInterestType() {
        return interestType;
    }

    public void setInterestType(int interestType) {
        this.interestType = interestType;
    }

    /**
     * Returns the rate as text, unlike MyTradeBean.getProfitRate, which returns a double;
     * getAccountMgAmt differs the same way.
     */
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

    public boolean isShowInTradeList() {
        return showInTradeList;
    }

    public void setShowInTradeList(boolean showInTradeList) {
        this.showInTradeList = showInTradeList;
    }

    /**
     * Only the getBType/setBType spelling exists here, whereas MyTradeBean also has
     * getbType/setbType; bean introspection names this property BType.
     */
    public String getBType() {
        return bType;
    }

    public void setBType(String bType) {
        this.bType = bType;
    }

    public int getAutoExtension() {
        return autoExtension;
    }

    public void setAutoExtension(int autoExtension) {
        this.autoExtension = autoExtension;
    }

    /**
     * fanliRate is declared below these accessors; Java resolves field names across the whole
     * class body, so the order has no effect.
     */
    public double getFanliRate() {
        return fanliRate;
    }

    public void setFanliRate(double fanliRate) {
        this.fanliRate = fanliRate;
    }

    //返佣金额
    private double fanliRate;

    public int getYuliu1() {
        return yuliu1;
    }

    public void setYuliu1(int yuliu1) {
        this.yuliu1 = yuliu1;
    }

    public String getAccountMgAmt() {
        return accountMgAmt;
    }

    public void setAccountMgAmt(String accountMgAmt) {
        this.accountMgAmt = accountMgAmt;
    }

    public int getBcsr() {
        return bcsr;
    }

    public void setBcsr(int bcsr) {
        this.bcsr = bcsr;
    }

    /**
     * The seven permission flags each default to false, so a product never given a value for one
     * reads as not allowing that action.
     */
    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isCanFetchProfit() {
        return canFetchProfit;
    }

    public void setCanFetchProfit(boolean canFetchProfit) {
        this.canFetchProfit = canFetchProfit;
    }

    public boolean isCanAddFx() {
        return canAddFx;
    }

    public void setCanAddFx(boolean canAddFx) {
        this.canAddFx = canAddFx;
    }

    public boolean isCanRenew() {
        return canRenew;
    }

    public void setCanRenew(boolean canRenew) {
        this.canRenew = canRenew;
    }

    public boolean isRiskAlert() {
        return riskAlert;
    }

    public void setRiskAlert(boolean riskAlert) {
        this.riskAlert = riskAlert;
    }

    public boolean isDqAlert() {
        return dqAlert;
    }

    public void setDqAlert(boolean dqAlert) {
        this.dqAlert = dqAlert;
    }

    public boolean isCanCreateFront() {
        return canCreateFront;
    }

    public void setCanCreateFront(boolean canCreateFront) {
        this.canCreateFront = canCreateFront;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * The field name isQuota plus the boolean is prefix gives the accessor names isIsQuota and
     * setIsQuota; bean introspection therefore sees a property named isQuota.
     */
    public boolean isIsQuota() {
        return isQuota;
    }

    public void setIsQuota(boolean isQuota) {
        this.isQuota = isQuota;
    }

    public double getQuota() {
        return quota;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }
}
