/*
 * Loads the current user, saves a bank branch for a card, and submits a withdrawal, each through
 * DataManager. Every method pairs its request with an HttpSubscriber through subscribe and updates
 * the view on success. The failure callbacks are empty, and each method supplies a fixed hint
 * string. Loading the user also stores it in UserSession before the view is updated.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.UserInfoContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.util.UserSession;

import java.util.Map;

public class UserPresenter extends BasePresenter<UserInfoContract.UserInfoPresenter> implements UserInfoContract.UserInfoView {

    private DataManager dataManager;

    public UserPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void loadUser() {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleUser((UserResp) resp);
            }

            // UserSession is saved first, so the session already holds the new user when showUser
            // runs.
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
     * outletsName and cardNo are sent to setOutletsName as given, with no check here.
     */
    @Override
    public void submitBranch(String outletsName, String cardNo) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                // Success only calls onBranchSaved; the user is not reloaded here.
                view.onBranchSaved();
            }

            @Override
            public String hintMsg() {
                return "设置分行信息失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.setOutletsName(outletsName, cardNo), subscriber);
    }

    /**
     * The params map is passed through unchanged, so the caller must fill in every field the
     * withdrawal request needs.
     */
    @Override
    public void withdraw(Map<String, String> params) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                // On success the view only gets onWithdrawSuccess; the response is not read.
                view.onWithdrawSuccess();
            }

            @Override
            public String hintMsg() {
                return "提款失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.withDraw(params), subscriber);
    }
}
