/*
 * Two void requests on a trade, each answered by its own no-argument callback.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Drawing cash from a trade, or settling it.
 */
public interface LogoutContract {

    interface LogoutPresenter extends BaseView {
        /**
         * The trade was settled.
         */
        void onTradeEnded();

        /**
         * The cash was drawn.
         */
        void onCashDrawn();
    }

    interface LogoutView {
        void endTrade(String tradeId);

        /**
         * drawAmount and isClose travel with the trade id. The callbacks carry no amounts, so any
         * new figures have to come from elsewhere.
         */
        void withdraw(String tradeId, double drawAmount, boolean isClose);
    }
}
