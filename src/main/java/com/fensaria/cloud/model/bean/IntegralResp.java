/*
 * Extends BaseResp with one IntegralBean under integral, which stays null until set.
 */
package com.fensaria.cloud.model.bean;

public class IntegralResp extends BaseResp{

    private IntegralBean integral;

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }
}
