/*
 * Three void requests, loading the user, saving the branch and withdrawing, answered by showUser
 * and two no-argument callbacks.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.UserResp;

import java.util.Map;

/**
 * Withdrawing the balance: the user, the bank branch and the withdrawal.
 */
public interface UserInfoContract {

    interface UserInfoPresenter extends BaseView {
        void showUser(UserResp user);

        /**
         * The branch was saved.
         */
        void onBranchSaved();

        /**
         * The withdrawal went through.
         */
        void onWithdrawSuccess();
    }

    interface UserInfoView {
        void loadUser();

        /**
         * Pairs the branch name with the card it belongs to, so one card's branch can be filled
         * in.
         */
        void submitBranch(String outletsName, String cardNo);

        void withdraw(Map<String, String> params);
    }
}
