/*
 * Carries a renewal quote for a contract: the day choices and the upper limit, the new end date,
 * the fee, and the product version to send back. selectDay records on the client which choice this
 * quote was asked for.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

//合约延期
public class TradeRenewResp extends BaseResp {

    private int maxRenewDays;//最多可延期天数
    /**
     * These are boxed Integers, which match the boxed selectDay, so a picked entry can be stored
     * as it is.
     */
    private List<Integer> renewDays;//可选延期天数
    private String endTradeDay;//延期后到期日
    private double renewPaid;//延期费用
    private long productVer;//产品版本，提交时带回
    /**
     * Set on the client to the days the cost was asked for.
     */
    private Integer selectDay;

    public int getMaxRenewDays() {
        return maxRenewDays;
    }

    public List<Integer> getRenewDays() {
        return renewDays;
    }

    public String getEndTradeDay() {
        return endTradeDay;
    }

    public double getRenewPaid() {
        return renewPaid;
    }

    public long getProductVer() {
        return productVer;
    }

    public Integer getSelectDay() {
        return selectDay;
    }

    public void setSelectDay(Integer selectDay) {
        this.selectDay = selectDay;
    }
}
