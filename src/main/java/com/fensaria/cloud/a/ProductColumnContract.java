/*
 * Three void requests feed the product tab's BaseView callbacks. ProductView only renames
 * ColumnPresenter.
 */
package com.fensaria.cloud.a;

import android.support.v4.util.ArrayMap;
import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.ProductColumnBean;
import com.fensaria.cloud.model.bean.TradeResp;

import java.util.List;

/**
 * Product tab: product columns, child columns and the trade preview. The screen implements
 * ProductView, which is the ColumnPresenter role under the screen's name.
 */
public interface ProductColumnContract {

    interface ColumnPresenter extends BaseView {
        void showColumns(List<ProductColumnBean> columns);

        /**
         * Uses the same list type as showColumns but a separate callback, so the screen can tell
         * child columns from top-level ones.
         */
        void showMoreColumns(List<ProductColumnBean> columns);

        void showTradeResult(TradeResp tradeResp);
    }

    interface ProductView extends ColumnPresenter {
    }

    interface ProductColumnView {
        void loadProductColumns();

        /**
         * Child columns are requested per product, keyed by a long id.
         */
        void loadChildProductColumns(long productId);

        void calculateTrade(ArrayMap<String, Object> params);
    }
}
