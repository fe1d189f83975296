/*
 * Handles renewing a trade in three steps: loading the allowed renewal days, calculating the cost
 * for a chosen number of days, and confirming with a data version. Each method pairs a DataManager
 * request with an HttpSubscriber through subscribe. The failure callbacks are empty. The cost step
 * writes the chosen days onto the response and then picks either the detail view or the result
 * view.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.TradeRenewContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradeRenewResp;

public class RenewPresenter extends BasePresenter<TradeRenewContract.TradeRenewPresenter> implements TradeRenewContract.TradeRenewView {

    private DataManager dataManager;

    public RenewPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadRenewInfo(String tradeNo) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleRenewDays((TradeRenewResp) resp);
            }

            private void handleRenewDays(TradeRenewResp resp){
                // The maximum days and the offered renewal days come from the same response and
                // reach the view in one call.
                view.showRenewOptions(resp.getMaxRenewDays(), resp.getRenewDays());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }

            @Override
            public String hintMsg() {
                return "获取合约信息失败,请稍后重试";
            }
        };
        subscribe(dataManager.tradeCalRenewDays(tradeNo), subscriber);
    }

    @Override
    public void requestRenew(final String tradeNo,final Integer days, boolean showResult) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleRenewCost((TradeRenewResp) resp);
            }

            private void handleRenewCost(TradeRenewResp resp){
                // The chosen days are written into the response so the view receives them together
                // with the cost.
                resp.setSelectDay(days);
                // Exactly one view method runs: showRenewDetail when showResult is true, and
                // showRenewResult otherwise.
                if(showResult){
                    view.showRenewDetail(resp);
                }else {
                    view.showRenewResult(resp);
                }
            }

            @Override
            public String hintMsg() {
                return "计算费用失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.tradeCalRenewCost(tradeNo, days), subscriber);
    }

    /**
     * days is an int here, unlike the Integer in requestRenew. It goes with datVer to tradeRenew,
     * and success only signals onRenewSuccess.
     */
    @Override
    public void confirmRenew(String tradeNo, int days, long datVer) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onRenewSuccess();
            }

            @Override
            public String hintMsg() {
                return "合约延期失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.tradeRenew(tradeNo, days, datVer), subscriber);
    }
}
