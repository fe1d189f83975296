/*
 * Carries the settings of one trading account as plain fields: numeric and string identifiers, a
 * status code, an init flag, a trade type and service name, and several string values for the two
 * services. Accessors only store and return values with no validation or cross-field rules, so
 * keeping fields such as tradeType and tradeService consistent falls to the code that fills the
 * object.
 */
package com.torlador.library.bean;

public class TransAccountBean {
    /**
     * id, homsid and combineId are long primitives, so an absent value reads as 0, not null; only
     * the String fields can show absence as null.
     */
    private long id;
    private long homsid;
    /**
     * Held as the exact string passed to setHomspwd with no transformation; dtsPwd is handled the
     * same way.
     */
    private String homspwd;
    private int status;
    private boolean accountInit;
    private String assetId;
    private String parentId;
    private String fundAccount;
    private long combineId;
    private int tradeType;
    private String tradeService;
    private String dtsUserId;
    private String dtsAccountCode;
    private String dtsPwd;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHomsid() {
        return homsid;
    }

    public void setHomsid(long homsid) {
        this.homsid = homsid;
    }

    public String getHomspwd() {
        return homspwd;
    }

    public void setHomspwd(String homspwd) {
        this.homspwd = homspwd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Uses the JavaBeans is-prefix for a boolean, so the property name is accountInit; it reads
     * false until set.
     */
    public boolean isAccountInit() {
        return accountInit;
    }

    public void setAccountInit(boolean accountInit) {
        this.accountInit = accountInit;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public long getCombineId() {
        return combineId;
    }

    public void setCombineId(long combineId) {
        this.combineId = combineId;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeService() {
        return tradeService;
    }

    public void setTradeService(String tradeService) {
        this.tradeService = tradeService;
    }

    public String getDtsUserId() {
        return dtsUserId;
    }

    public void setDtsUserId(String dtsUserId) {
        this.dtsUserId = dtsUserId;
    }

    public String getDtsAccountCode() {
        return dtsAccountCode;
    }

    public void setDtsAccountCode(String dtsAccountCode) {
        this.dtsAccountCode = dtsAccountCode;
    }

    public String getDtsPwd() {
        return dtsPwd;
    }

    public void setDtsPwd(String dtsPwd) {
        this.dtsPwd = dtsPwd;
    }
}
