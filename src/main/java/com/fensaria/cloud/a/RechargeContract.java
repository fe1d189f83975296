/*
 * Three void requests feed the recharge callbacks for the limits, the user and the checked amount.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.RechargeLimitResp;
import com.fensaria.cloud.model.bean.UserResp;

import java.math.BigDecimal;

/**
 * Recharge: the recharge limits, the user and the payment check.
 */
public interface RechargeContract {

    interface RechargePresenter extends BaseView {
        void showRechargeLimit(RechargeLimitResp resp);

        void showUser(UserResp user);

        /**
         * Takes the checked amount back once the server accepted it.
         */
        void showBalance(BigDecimal amount);
    }

    interface RechargeView {
        void loadRechargeLimit();

        void loadUser();

        /**
         * Uses BigDecimal so the amount keeps its exact decimal digits, and showBalance hands the
         * same type back.
         */
        void checkPayAmount(BigDecimal amount);
    }
}
