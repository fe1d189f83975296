/*
 * Three void requests feed the convert callbacks: the suspended list, the trade info, the fee
 * result and success. TradeConvertView only renames View.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.ProductSuspendBean;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeConvertResp;

import java.util.List;

/**
 * Converting suspended holdings to a new contract. The screen implements TradeConvertView,
 * which is the View role under the screen's name.
 */
public interface TradeConvertContract {

    interface View extends BaseView {
        void showSuspendedProducts(List<ProductSuspendBean> suspends);

        void showTradeInfo(TradeBean tradeBean);

        /**
         * The fee preview returns data here, while a finished conversion only signals
         * onConvertSuccess with no data.
         */
        void showConvertResult(TradeConvertResp resp);

        void onConvertSuccess();
    }

    interface TradeConvertView extends View {
    }

    interface Presenter {
        /**
         * Loads the suspended products.
         */
        void loadData();

        /**
         * Takes the same trade, multiple, cycle, stock codes and product as convertProduct.
         * isConvert takes the place of the datVer that the conversion itself needs.
         */
        void calculateConvertFee(String tradeId, int multiple, int cycle, String stockCds,
                                 long productId, boolean isConvert);

        void convertProduct(String tradeId, int multiple, int cycle, String stockCds,
                            long productId, long datVer);
    }
}
