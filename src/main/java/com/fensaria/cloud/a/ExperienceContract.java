/*
 * Three void requests feed the BaseView callbacks for the quota, the trial product and the trade.
 * ExperiencePresenter only renames View.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.ExperienceProductBean;
import com.fensaria.cloud.model.bean.TradeBean;

import java.util.Map;

/**
 * Joining a trial-fund contract: remaining quota, the trial product and the preview. The
 * screen implements ExperiencePresenter, which is the View role under the screen's name.
 */
public interface ExperienceContract {

    interface View extends BaseView {
        /**
         * The remaining quota, already formatted.
         */
        void showQuota(String availableQuota);

        void showExperienceProduct(ExperienceProductBean productBean);

        void showTradeBean(TradeBean tradeBean);

        void showTradeResult(TradeBean tradeBean);
    }

    interface ExperiencePresenter extends View {
    }

    interface Presenter {
        void loadExperienceQuota(String identify);

        /**
         * Takes the same identify string as loadExperienceQuota.
         */
        void loadExperienceList(String identify);

        /**
         * Both trade callbacks take a TradeBean, and showResult is the only argument that can
         * select between showTradeBean and showTradeResult.
         */
        void calculateTrade(Map<String, Object> params, boolean showResult);
    }
}
