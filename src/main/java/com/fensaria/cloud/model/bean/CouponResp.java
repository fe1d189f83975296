/*
 * BaseResp subclass whose only addition is the read-only coupon list.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * The user's coupons; the list stays null until it is set.
 */
public class CouponResp extends BaseResp {

    private List<CouponBean> coupons;

    public List<CouponBean> getCoupons() {
        return coupons;
    }
}
