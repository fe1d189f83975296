/*
 * Requests creation of an experience trade and loads the account balance through DataManager,
 * handing each result to the view. Each public method builds an HttpSubscriber and passes it to
 * subscribe together with the DataManager request. On success the subscriber casts the response to
 * the expected type before it calls the view. Both failure callbacks are empty, and only trade
 * creation supplies a hint string. The balance path goes through showBalance, which walks member
 * and then account and stops quietly at the first null.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeDetailContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.AccountBean;
import com.fensaria.cloud.model.bean.BalanceResp;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MemberBean;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.util.AppHelper;

public class AccountPresenter extends BasePresenter<TradeDetailContract.TradeDetailPresenter> implements TradeDetailContract.TradeDetailView {

    /**
     * Source of every request this presenter sends; it is set once in the constructor.
     */
    private DataManager dataManager;

    public AccountPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * The four arguments are passed to DataManager untouched, and a success response must be a
     * TradeResp or the cast fails.
     */
    @Override
    public void createExperienceTrade(Object activityId, Object borrowAmount, Object datVer, Object pzMultiple) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleTrade((TradeResp) resp);
            }

            private void handleTrade(TradeResp tradeResp) {
                view.showTradeResult(tradeResp);
            }

            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public String hintMsg() {
                // Supplies the failure text from the app's string resources rather than from a
                // literal.
                return AppHelper.getString(R.string.create_contract_failure);
            }
        };
        subscribe(dataManager.createExperienceTrade(activityId, borrowAmount, datVer, pzMultiple), subscriber);
    }

    @Override
    public void loadBalance() {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleBalance((BalanceResp) resp);
            }

            private void handleBalance(BalanceResp balanceResp) {
                showBalance(balanceResp);
            }

            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public String hintMsg() {
                // Null means no hint string is supplied for a failed balance load.
                return null;
            }
        };
        subscribe(dataManager.getBalance(), subscriber);
    }

    /**
     * Stops quietly at the first missing level. A response that has a member but no account leaves
     * the view untouched, and only a complete response, member and account chain reaches
     * showAmount.
     */
    private void showBalance(BalanceResp balanceResp){
        if (balanceResp == null){
            return;
        }
        MemberBean member = balanceResp.getMember();
        if (member == null){
            return;
        }
        AccountBean account = member.getAccount();
        if (account == null){
            return;
        }
        view.showAmount(account.getBalance());
    }
}
