/*
 * Two void requests, a preview and the shrink, answered by showTradeBean and onShrinkSuccess.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.TradeBean;

/**
 * Shrinking a trade: the preview and the shrink.
 */
public interface TradeLoadContract {

    interface TradeLoadPresenter extends BaseView {
        void showTradeBean(TradeBean tradeBean);

        /**
         * The shrink went through.
         */
        void onShrinkSuccess();
    }

    interface TradeLoadView {
        void shrink(String tradeId, double amount, boolean needShrink);

        /**
         * Takes datVer where shrink takes needShrink, and both carry the trade id and the amount.
         */
        void shrinkTrade(String tradeId, double amount, long datVer);
    }
}
