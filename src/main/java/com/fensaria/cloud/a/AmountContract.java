/*
 * Couples a BaseView callback side for the cash balance and deposit success with a request side of
 * two void calls.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Adding deposit to a trade: the cash balance, then the deposit itself.
 */
public interface AmountContract {

    interface AmountPresenter extends BaseView {
        void showAmount(double cashBalance);

        void onAddDepositSuccess();
    }

    interface AmountView {
        /**
         * Loads the cash balance.
         */
        void loadData();

        /**
         * tradeId names the trade that receives the deposit, and success is reported with no
         * arguments.
         */
        void addDeposit(String tradeId, double amount);
    }
}
