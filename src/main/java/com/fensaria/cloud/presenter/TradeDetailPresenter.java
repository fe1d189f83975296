/*
 * Loads one trade by its number through DataManager and shows it. loadTrade pairs the getTrade
 * request with an HttpSubscriber through subscribe. On success it casts the response to TradeResp.
 * The failure callback is empty, and only a fixed hint string is supplied.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.TradeCancelContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradeResp;

public class TradeDetailPresenter extends BasePresenter<TradeCancelContract.TradeCancelPresenter> implements TradeCancelContract.TradeCancelView {

    private DataManager dataManager;

    public TradeDetailPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadTrade(String tradeNo) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleTrade((TradeResp) resp);
            }

            private void handleTrade(TradeResp resp){
                // Only the trade inside the response reaches the view, through showTrade.
                view.showTrade(resp.getTrade());
            }

            @Override
            public String hintMsg() {
                // Fixed hint text for a failed detail load; the failure callback itself does
                // nothing.
                return "获取合约详情失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.getTrade(tradeNo), subscriber);
    }
}
