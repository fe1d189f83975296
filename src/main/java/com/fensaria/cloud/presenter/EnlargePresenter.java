/*
 * Drives enlarging a trade in three requests: checking usable profit, pre-calculating the enlarged
 * trade, and committing it with a data version. Each method hands a DataManager request and an
 * HttpSubscriber to subscribe, then reports to the view from the callbacks. The profit check and
 * the pre-calculation also report failures, through onProfitUnavailable and clearEnlargePreview.
 * The commit leaves its failure callback empty.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.TradeEnlargeContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradeCanUseProfitResp;
import com.fensaria.cloud.model.bean.TradeEnlargeResp;
import com.fensaria.cloud.util.ToastUtils;

public class EnlargePresenter extends BasePresenter<TradeEnlargeContract.TradeEnlargePresenter> implements TradeEnlargeContract.TradeEnlargeView {

    private DataManager dataManager;

    public EnlargePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void checkUseProfit(String tradeNo) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleCanUseProfit((TradeCanUseProfitResp) resp);
            }

            private void handleCanUseProfit(TradeCanUseProfitResp resp){
                // Usable profit is the sum of both fields. A sum of 0.0 + 0.0 gives 0 and triggers
                // the message, while 12.5 + 0.0 gives 12.5 and the method returns without any view
                // call.
                double totalProfit = resp.getUnLeverDeduction() + resp.getProfitAmount();
                if(totalProfit == 0){
                    ToastUtils.showToast("当前合约无可提现金");
                    // A zero sum raises both the toast and onProfitUnavailable, so the view gets
                    // the same callback here as it does for a failed request.
                    view.onProfitUnavailable();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                view.onProfitUnavailable();
            }

            @Override
            public String hintMsg() {
                return null;
            }
        };
        subscribe(dataManager.canUseProfit(tradeNo), subscriber);
    }

    /**
     * showResult is read inside the subscriber, so it must stay effectively final. The preview
     * always reaches showEnlargeResult, and showEnlargeDetail is added only when showResult is
     * true.
     */
    @Override
    public void calculateEnlarge(final String tradeNo, double enlargeAmount, boolean useProfit, boolean showResult) {
        final HttpSubscriber subscriber = new HttpSubscriber() {

            @Override
            public void onSuccess(BaseResp resp) {
                handleEnlarge((TradeEnlargeResp) resp);
            }

            private void handleEnlarge(TradeEnlargeResp enlargeResp){
                view.showEnlargeResult(enlargeResp);
                if(showResult){
                    view.showEnlargeDetail(enlargeResp);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the view is told to clear its preview instead of receiving a result.
                view.clearEnlargePreview();
            }

            @Override
            public String hintMsg() {
                return "合约预计算失败";
            }
        };
        // useProfit is forwarded as given; the view callbacks do not depend on it.
        subscribe(dataManager.tradeCALEnlarge(tradeNo, enlargeAmount, useProfit), subscriber);
    }

    /**
     * datVer is forwarded along with the amount and the profit flag. Success only signals
     * onEnlargeSuccess and does not read the response.
     */
    @Override
    public void enlarge(String tradeNo, double amount, boolean useProfit, long datVer) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onEnlargeSuccess();
            }

            @Override
            public String hintMsg() {
               return "放大合约失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.tradeEnlarge(tradeNo, amount, useProfit, datVer), subscriber);
    }
}
