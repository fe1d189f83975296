/*
 * Holds a coupon record: a string id, a type name, an enabled flag and two doubles for balance and
 * points, with plain getters and setters. It is Serializable, so it can be put into an Intent as
 * it is.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponModelBean implements Serializable {

    /**
     * The id is a String here, unlike the long id of CouponTypeBean, so the two ids cannot be
     * compared without converting one of them.
     */
    private String id;
    //优惠券名称
    private String couponTypeName;

    private boolean enabled; //使用状态 true:可以使用 false:不可使用
    private double amount;//余额
    private double integralValue;//积分

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(double integralValue) {
        this.integralValue = integralValue;
    }
}
