/*
 * One void request loads a trade whose id is typed Object, and the result comes back as a
 * TradeBean.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.TradeBean;

/**
 * Trial contract detail: loading one trade. The screens implement TradeSubmitPresenter,
 * which is the View role under the screens' name.
 */
public interface TradeSubmitContract {

    interface View extends BaseView {
        void showTradeBean(TradeBean tradeBean);
    }

    interface TradeSubmitPresenter extends View {
    }

    interface Presenter {
        /**
         * Unlike TradeCancelContract.loadTrade, the id here is not typed String.
         */
        void loadTrade(Object tradeId);
    }
}
