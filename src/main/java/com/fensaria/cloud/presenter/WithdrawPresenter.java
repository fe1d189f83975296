/*
 * Settles a trade and draws cash from it through DataManager. Both methods pair a request with an
 * HttpSubscriber through subscribe. On success they signal the view without reading the response.
 * Their failure callbacks are empty, and each supplies only a fixed hint string.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.LogoutContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;

public class WithdrawPresenter extends BasePresenter<LogoutContract.LogoutPresenter> implements LogoutContract.LogoutView {

    private DataManager dataManager;

    public WithdrawPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * Only tradeNo is sent, and onTradeEnded is the single view call on success.
     */
    @Override
    public void endTrade(String tradeNo) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onTradeEnded();
            }

            @Override
            public String hintMsg() {
                return "结算合约失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.tradeEnd(tradeNo), subscriber);
    }

    /**
     * isClose goes with tradeNo and drawAmount to drawCash. Success only calls onCashDrawn,
     * whatever isClose was.
     */
    @Override
    public void withdraw(String tradeNo, double drawAmount, boolean isClose) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onCashDrawn();
            }

            @Override
            public String hintMsg() {
                return "提取现金失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.drawCash(tradeNo, drawAmount, isClose), subscriber);
    }
}
