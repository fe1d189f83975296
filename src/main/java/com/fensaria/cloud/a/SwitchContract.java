/*
 * Four void requests, for register, login, SMS and abnormal register, are answered by three
 * BaseView callbacks.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Login and register. enterApp takes whether the saved level is 4, which sends the user to the
 * calculator instead of the main screen.
 */
public interface SwitchContract {

    interface SwitchPresenter extends BaseView {
        /**
         * The callback receives the routing decision as a ready-made flag.
         */
        void enterApp(boolean levelFour);

        /**
         * true when the SMS code was sent.
         */
        void onSmsCodeSent(boolean isSend);

        /**
         * Registered with a level of 1 or less.
         */
        void showMainTabDialog();
    }

    interface SwitchView {
        void register(String telephone, String verifyCode, String pwd);

        void login(String phone, String password);

        void sendSmsCode(String phone, String type);

        /**
         * Takes only the phone, unlike register, which also needs the code and the password.
         */
        void abnormalRegister(String phone);
    }
}
