/*
 * One void request loads a trade by string id, and the result comes back as a TradeBean through
 * showTrade.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.TradeBean;

/**
 * Trade detail: loading one trade.
 */
public interface TradeCancelContract {

    interface TradeCancelPresenter extends BaseView {
        void showTrade(TradeBean trade);
    }

    interface TradeCancelView {
        void loadTrade(String tradeId);
    }
}
