/*
 * Three void requests feed the welfare callbacks: the signed status, the sign-in reply and the
 * task list.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.IsSignedResp;
import com.fensaria.cloud.model.bean.SignInResp;
import com.fensaria.cloud.model.bean.TaskBean;

import java.util.List;

/**
 * Welfare: daily sign-in and the novice tasks.
 */
public interface SignInContract {

    interface SignInPresenter extends BaseView {
        void showSignedStatus(IsSignedResp resp);

        void showSignInResult(SignInResp resp);

        void showTasks(List<TaskBean> tasks);
    }

    interface SignInView {
        /**
         * Both sign-in calls take the date as a string chosen by the caller, so the client sets
         * the day.
         */
        void checkSignedStatus(String date);

        void signIn(String date);

        void loadTasks();
    }
}
