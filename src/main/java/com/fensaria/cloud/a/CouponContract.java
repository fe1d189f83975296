/*
 * Splits applying for a trade into six void requests and the BaseView callbacks that show their
 * results. CouponPresenter only renames View for the screen.
 */
package com.fensaria.cloud.a;

import android.support.v4.util.ArrayMap;
import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.CouponBean;
import com.fensaria.cloud.model.bean.TradeResp;

import java.util.ArrayList;

/**
 * Applying for a trade contract: coupons, risk notice, pre-calculation and submission. The
 * screen implements CouponPresenter, which is the View role under the screen's name.
 */
public interface CouponContract {

    interface View extends BaseView {
        void showCoupons(ArrayList<CouponBean> coupons);

        /**
         * Shows the risk notice text.
         */
        void showRiskNotice(String content);

        void showTradeDetail(TradeResp tradeResp);

        /**
         * The one callback that returns a value. It hands over the current form as a mutable
         * ArrayMap, which the caller can pass to calculateTrade or createTrade.
         */
        ArrayMap<String, Object> getRequestParams();

        /**
         * Both the preview and the submission arrive as TradeResp, but through different
         * callbacks.
         */
        void showTradeSubmitResult(TradeResp tradeResp);
    }

    interface CouponPresenter extends View {
    }

    interface Presenter {
        void loadCoupons();

        void checkTradeFlag();

        void loadCmsContent();

        void calculateTrade(ArrayMap<String, Object> params);

        void createTrade(ArrayMap<String, Object> params);

        void loadNoticeFlag();
    }
}
