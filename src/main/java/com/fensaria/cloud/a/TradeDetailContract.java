/*
 * Two void requests, creating a trial trade and loading the balance, answered by showTradeResult
 * and showAmount.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.TradeResp;

/**
 * Applying for a trial-fund contract: the cash balance and the creation.
 */
public interface TradeDetailContract {

    interface TradeDetailPresenter extends BaseView {
        void showTradeResult(TradeResp tradeResp);

        void showAmount(double balance);
    }

    interface TradeDetailView {
        /**
         * All four arguments are typed Object, so the compiler checks neither their types nor
         * their order.
         */
        void createExperienceTrade(Object activityId, Object borrowAmount, Object datVer, Object pzMultiple);

        void loadBalance();
    }
}
