/*
 * Loads one trade by id through DataManager and shows it on the TradeSubmitContract.View. The
 * subscriber casts the reply to TradeResp and passes its trade to showTradeBean. A null reply is
 * dropped without any view call.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.a.TradeSubmitContract;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradeResp;

public class HistoryExperienceContractPresenter extends BasePresenter<TradeSubmitContract.View> implements
    TradeSubmitContract.Presenter {
    private DataManager dataManager;

    public HistoryExperienceContractPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadTrade(Object tradeId) {
        subscribe(dataManager.getTrade(tradeId), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((TradeResp) baseResp);
            }

            public void handleSuccess(TradeResp tradeResp) {
                if (tradeResp == null) {
                    return;
                }
                view.showTradeBean(tradeResp.getTrade());
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }
}
