/*
 * Three void requests feed five callbacks: the enlarge result, the preview, success, a cleared
 * preview and profit being unavailable.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.TradeEnlargeResp;

/**
 * Enlarging a trade: usable profit, the preview and the enlargement.
 */
public interface TradeEnlargeContract {

    interface TradeEnlargePresenter extends BaseView {
        void showEnlargeResult(TradeEnlargeResp resp);

        void showEnlargeDetail(TradeEnlargeResp resp);

        /**
         * The enlargement went through.
         */
        void onEnlargeSuccess();

        /**
         * The preview failed; clears the after-enlarge figures.
         */
        void clearEnlargePreview();

        /**
         * Takes no argument, so it only signals that profit cannot be used for this trade.
         */
        void onProfitUnavailable();
    }

    interface TradeEnlargeView {
        void checkUseProfit(String tradeId);

        /**
         * Shares tradeId, amount and useProfit with enlarge. showResult takes the place of datVer,
         * which only the real enlargement needs.
         */
        void calculateEnlarge(String tradeId, double enlargeAmount, boolean useProfit, boolean showResult);

        void enlarge(String tradeId, double amount, boolean useProfit, long datVer);
    }
}
