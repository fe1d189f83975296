/*
 * Loads the account balance and adds deposit to a trade through DataManager, reporting each
 * outcome to the view. Both methods pair a request with an HttpSubscriber through subscribe. Their
 * failure callbacks are empty, so only success reaches the view. Loading the balance reads the
 * member and then the account from the response, and shows nothing when either one is missing.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.AmountContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BalanceResp;
import com.fensaria.cloud.model.bean.BaseResp;

public class DepositPresenter extends BasePresenter<AmountContract.AmountPresenter> implements AmountContract.AmountView {

    private DataManager dataManager;

    public DepositPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadData() {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleBalance((BalanceResp) resp);
            }

            private void handleBalance(BalanceResp balanceResp){
                // A null member or a null account ends the handling here, without any call to the
                // view.
                if (balanceResp.getMember() == null || balanceResp.getMember().getAccount() == null) {
                    return;
                }
                view.showAmount(balanceResp.getMember().getAccount().getBalance());
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.getBalance(), subscriber);
    }

    /**
     * tradeNo and amount go to DataManager as given. Success ignores the response body and only
     * signals onAddDepositSuccess.
     */
    @Override
    public void addDeposit(String tradeNo, double amount) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onAddDepositSuccess();
            }

            @Override
            public String hintMsg() {
                return "追加本金失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.tradeAddDeposit(tradeNo, amount), subscriber);
    }
}
