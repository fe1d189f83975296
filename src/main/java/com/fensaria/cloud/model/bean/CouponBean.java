/*
 * Read-only coupon record with its code, face value, name, expiry and model, filled by
 * deserialization since there are no setters.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

/**
 * 用户持有的优惠券. Serializable so a chosen coupon can be returned in an Intent; its model is
 * Serializable too. couponCode must be non-null, as callers compare it with equals.
 */
public class CouponBean implements Serializable {

    private String couponCode;//券码
    /**
     * The face value is a double, so sums over several coupons can pick up rounding error.
     */
    private double balance;//面额
    private String couponTypeName;//名称
    /**
     * A plain string, shown as sent with no date parsing.
     */
    private String expireDate;//有效期
    private CouponModelBean model;//券种

    public String getCouponCode() {
        return couponCode;
    }

    public double getBalance() {
        return balance;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public CouponModelBean getModel() {
        return model;
    }
}
