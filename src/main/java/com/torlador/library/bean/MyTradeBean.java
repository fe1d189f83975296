/*
 * Describes one trade record: ids, a status, amounts and percentages as doubles, dates as text,
 * and four nested beans for the transfer account, the current percent, the product and the
 * ranking. Many fields repeat names found in ProductBean, but this class keeps its own copies,
 * some with a different type, and nothing here keeps the two in step. Only plain accessors exist,
 * so every value is whatever was last set.
 */
package com.torlador.library.bean;

public class MyTradeBean {

    /**
     * id, accountId and productId are long while auditorId is int, so ids above 2147483647 fit
     * only the first three.
     */
    private long id;
    private long accountId;
    /**
     * pzType is a bare int code with no values listed in this class.
     */
    private int pzType;
    /**
     * status is a bare int code; 0 is also what an unset field holds, so a missing status looks
     * the same as code 0.
     */
    private int status;
    private double capitalAmount;
    /**
     * The wf percentage and line values are plain doubles; no method here checks their range or
     * their order relative to each other.
     */
    private double wfPercent;
    private double wfAlertPercent;
    private double wfOpenLine;
    private int wfDuration;
    private double accountMgAmt;
    private double wfInterest;
    /**
     * Trade dates and times are strings with no format fixed in this class; comparing
     * firstTradeDate with endTradeDate or realEndDate needs parsing, since string order matches
     * time order only for zero-padded, year-first text.
     */
    private String firstTradeDate;
    private double wfIntentionAmt;
    private int auditorId;
    private String auditTime;
    private String homsID;
    private String homsPwd;
    /**
     * wfCurrPercent sits beside the nested currPercent bean; the two are set independently, so
     * read the one that your source fills.
     */
    private double wfCurrPercent;
    private String endTradeDate;
    private String realEndDate;
    private String createTime;
    private String cutoffCommitDate;
    private long productId;
    private String fundAccount;
    /**
     * ProductBean comments list codes for its own cycleType, interestType and autoExtension; these
     * ints carry no codes here, and nothing checks that they match the nested product's values.
     */
    private int cycleType;
    private int interestType;
    /**
     * profitRate is a double here but a String in ProductBean, and accountMgAmt differs the same
     * way, so moving a value between the classes needs a parse or a format.
     */
    private double profitRate;
    private boolean showInTradeList;
    /**
     * bType has two accessor pairs, getBType/setBType and getbType/setbType, and both read and
     * write this one field.
     */
    private String bType;
    private int autoExtension;
    private boolean autoAudit;
    private int bcsr;
    private double fanliRate;
    private double pzMutiple;
    /**
     * Nested beans stay null until set, so check each one before following getTransAccount,
     * getCurrPercent, getProduct or getRanking.
     */
    private TransAccountBean transAccount;

    private CurrPercentBean currPercent;
    private ProductBean product;
    private RankBean ranking;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getPzType() {
        return pzType;
    }

    public void setPzType(int pzType) {
        this.pzType = pzType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getCapitalAmount() {
        return capitalAmount;
    }

    public void setCapitalAmount(double capitalAmount) {
        this.capitalAmount = capitalAmount;
    }

    public double getWfPercent() {
        return wfPercent;
    }

    public void setWfPercent(double wfPercent) {
        this.wfPercent = wfPercent;
    }

    public double getWfAlertPercent() {
        return wfAlertPercent;
    }

    public void setWfAlertPercent(double wfAlertPercent) {
        this.wfAlertPercent = wfAlertPercent;
    }

    public double getWfOpenLine() {
        return wfOpenLine;
    }

    public void setWfOpenLine(double wfOpenLine) {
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

    public double getWfIntentionAmt() {
        return wfIntentionAmt;
    }

    public void setWfIntentionAmt(double wfIntentionAmt) {
        this.wfIntentionAmt = wfIntentionAmt;
    }

    public int getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(int auditorId) {
        this.auditorId = auditorId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getHomsID() {
        return homsID;
    }

    public void setHomsID(String homsID) {
        this.homsID = homsID;
    }

    public String getHomsPwd() {
        return homsPwd;
    }

    public void setHomsPwd(String homsPwd) {
        this.homsPwd = homsPwd;
    }

    public double getWfCurrPercent() {
        return wfCurrPercent;
    }

    public void setWfCurrPercent(double wfCurrPercent) {
        this.wfCurrPercent = wfCurrPercent;
    }

    public String getEndTradeDate() {
        return endTradeDate;
    }

    public void setEndTradeDate(String endTradeDate) {
        this.endTradeDate = endTradeDate;
    }

    public String getRealEndDate() {
        return realEndDate;
    }

    public void setRealEndDate(String realEndDate) {
        this.realEndDate = realEndDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCutoffCommitDate() {
        return cutoffCommitDate;
    }

    public void setCutoffCommitDate(String cutoffCommitDate) {
        this.cutoffCommitDate = cutoffCommitDate;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public int getCycleType() {
        return cycleType;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public int getInterestType() {
        return interestType;
    }

    public void setInterestType(int interestType) {
        this.interestType = interestType;
    }

    public double getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(double profitRate) {
        this.profitRate = profitRate;
    }

    public boolean isShowInTradeList() {
        return showInTradeList;
    }

    public void setShowInTradeList(boolean showInTradeList) {
        this.showInTradeList = showInTradeList;
    }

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

    public boolean isAutoAudit() {
        return autoAudit;
    }

    public void setAutoAudit(boolean autoAudit) {
        this.autoAudit = autoAudit;
    }

    public int getBcsr() {
        return bcsr;
    }

    public void setBcsr(int bcsr) {
        this.bcsr = bcsr;
    }

    public double getFanliRate() {
        return fanliRate;
    }

    public void setFanliRate(double fanliRate) {
        this.fanliRate = fanliRate;
    }

    public double getPzMutiple() {
        return pzMutiple;
    }

    public void setPzMutiple(double pzMutiple) {
        this.pzMutiple = pzMutiple;
    }

    public TransAccountBean getTransAccount() {
        return transAccount;
    }

    public void setTransAccount(TransAccountBean transAccount) {
        this.transAccount = transAccount;
    }

    public CurrPercentBean getCurrPercent() {
        return currPercent;
    }

    public void setCurrPercent(CurrPercentBean currPercent) {
        this.currPercent = currPercent;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * This is the same field as getBType; bean introspection names this pair's property bType and
     * the other pair's property BType.
     */
    public String getbType() {
        return bType;
    }

    public void setbType(String bType) {
        this.bType = bType;
    }

    public RankBean getRanking() {
        return ranking;
    }

    public void setRanking(RankBean ranking) {
        this.ranking = ranking;
    }
}
