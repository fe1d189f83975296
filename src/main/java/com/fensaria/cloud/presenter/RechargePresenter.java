/*
 * Loads recharge limits and the current user, and checks a pay amount, all through DataManager.
 * Each method pairs a request with an HttpSubscriber through subscribe and updates the view on
 * success. The failure callbacks are empty. Loading the user also stores it in UserSession before
 * the view sees it.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.RechargeContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.RechargeLimitResp;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.util.UserSession;

import java.math.BigDecimal;

public class RechargePresenter extends BasePresenter<RechargeContract.RechargePresenter> implements RechargeContract.RechargeView {

    private DataManager dataManager;

    public RechargePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadRechargeLimit() {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleRechargeLimit((RechargeLimitResp) resp);
            }

            private void handleRechargeLimit(RechargeLimitResp rechargeLimitResp) {
                view.showRechargeLimit(rechargeLimitResp);
            }

            @Override
            public String hintMsg() {
                // Null means no hint string is supplied when the limit request fails.
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        };
        subscribe(dataManager.rechargeLimit(), subscriber);
    }

    @Override
    public void loadUser() {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleUser((UserResp) resp);
            }

            // UserSession is written before showUser runs, so the stored user is already the new
            // one when the view is called.
            private void handleUser(UserResp userResp) {
                UserSession.saveUser(userResp);
                view.showUser(userResp);
            }

            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public String hintMsg() {
                return "获取用户信息失败,请稍后重试";
            }
        };
        subscribe(dataManager.user(), subscriber);
    }

    /**
     * On success the view gets back the same amount that was checked, not a value read from the
     * response. amount is captured by the subscriber, so it must stay effectively final.
     */
    @Override
    public void checkPayAmount(BigDecimal amount) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.showBalance(amount);
            }

            @Override
            public String hintMsg() {
                return "获取充值信息失败,请稍后重试";
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        };
        subscribe(dataManager.payCheck(amount), subscriber);
    }
}
