/*
 * Extends BaseResp with the single CouponBean under coupon, which stays null until set.
 */
package com.fensaria.cloud.model.bean;

public class ExchangeCouponResp extends BaseResp {


    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }
}
