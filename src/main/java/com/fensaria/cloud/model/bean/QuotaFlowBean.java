/*
 * Holds one row of the trial quota ledger, read-only through getters.
 */
package com.fensaria.cloud.model.bean;

/**
 * 体验额度流水: a type name, a signed amount, the quota left after it and the creation time.
 */
public class QuotaFlowBean {

    private String typeName;//类型
    private double amount;//额度变动
    /**
     * This is the quota left after this change, e.g. amount -200 with balance 500 means 700 were
     * left before it.
     */
    private double balance;//剩余额度
    private String createTime;//时间

    public String getTypeName() {
        return typeName;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }
}
