/*
 * Read-only flow row filled by deserialization. amount carries the sign, so a spend of 50 comes as
 * -50.0, while balance is the total after it.
 */
package com.fensaria.cloud.model.bean;

/**
 * One row of a flow list: a type name, a signed amount, the balance after it and the record time
 * ("yyyy-MM-dd HH:mm:ss"). IntegralFlowBean and ManagerFlowBean are the same row.
 */
public class CapitalFlowBean {

    private String ioTypeName;//流水类型
    private double amount;//金额，负数为支出
    private double balance;//余额
    /**
     * Kept as a string, so it must be parsed with the stated pattern before times can be compared.
     */
    private String recordTime;//时间

    public String getIoTypeName() {
        return ioTypeName;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getRecordTime() {
        return recordTime;
    }
}
