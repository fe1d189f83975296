/*
 * Declares the single callback for a finished reset and the two void reset requests that lead to
 * it.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Resetting the login or draw password after the SMS check.
 */
public interface ConfirmContract {

    interface ConfirmPresenter extends BaseView {
        void onPasswordReset();
    }

    interface ConfirmView {
        void resetPassword(String phone, String code, String password, String confirmPassword);

        /**
         * Takes the same arguments as resetPassword plus maskPassword, and both requests report
         * through the one onPasswordReset callback.
         */
        void resetWithdrawPassword(String phone, String code, String password, String confirmPassword,
                                   String maskPassword);
    }
}
