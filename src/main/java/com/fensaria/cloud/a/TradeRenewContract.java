/*
 * Three void requests feed the renewal callbacks for the day options, the preview or result, and
 * success.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.TradeRenewResp;

import java.util.List;

/**
 * Renewing a trade: the day options, the cost and the renewal.
 */
public interface TradeRenewContract {

    interface TradeRenewPresenter extends BaseView {
        /**
         * The largest allowed day count comes separately from the list of offered day counts.
         */
        void showRenewOptions(int maxRenewDays, List<Integer> renewDays);

        void showRenewResult(TradeRenewResp resp);

        void showRenewDetail(TradeRenewResp resp);

        /**
         * The renewal went through.
         */
        void onRenewSuccess();
    }

    interface TradeRenewView {
        void loadRenewInfo(String tradeId);

        /**
         * days is a boxed Integer, so null can be passed here, while confirmRenew takes a
         * primitive int plus datVer.
         */
        void requestRenew(String tradeId, Integer days, boolean showResult);

        void confirmRenew(String tradeId, int days, long datVer);
    }
}
