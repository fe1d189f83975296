/*
 * Shrinks a trade by first calculating the result and then, when asked, committing it. shrink
 * sends the calculation, shows the resulting trade, and then calls shrinkTrade with the data
 * version taken from that result. On that path the commit only follows a successful calculation.
 * The failure callbacks are empty.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.TradeLoadContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradeShrinkResp;

public class ShrinkPresenter extends BasePresenter<TradeLoadContract.TradeLoadPresenter> implements TradeLoadContract.TradeLoadView {

    private DataManager dataManager;

    public ShrinkPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void shrink(final String tradeNo, final double amount, final boolean needShrink) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleShrink((TradeShrinkResp) resp);
            }

            private void handleShrink(TradeShrinkResp shrinkResp){
                // The reduce order and its after-trade must both be present. The view is updated
                // before any commit is sent.
                view.showTradeBean(shrinkResp.getReduceOrder().getAfterTrade());
                if(needShrink){
                    // The datVer comes from the product of the calculated trade, so the commit
                    // carries the version the calculation returned rather than one supplied by the
                    // caller.
                    shrinkTrade(tradeNo, amount, shrinkResp.getReduceOrder().getAfterTrade().getProduct().getDatVer());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }

            @Override
            public String hintMsg() {
                return null;
            }
        };
        subscribe(dataManager.tradeCALShrink(tradeNo, amount), subscriber);
    }

    @Override
    public void shrinkTrade(String tradeNo, double amount, long datVer) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onShrinkSuccess();
            }

            @Override
            public String hintMsg() {
                return "缩小合约失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.tradeShrink(tradeNo, amount, datVer), subscriber);
    }
}
