package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Login and register. The switch is the level-4 switch: on sends the user to the
 * calculator instead of the main screen.
 */
public interface SwitchContract {

    interface SwitchPresenter extends BaseView {
        void setSwitchOn(boolean on);

        /**
         * true when the SMS code was sent.
         */
        void setSwitchEnabled(boolean enable);

        /**
         * Registered with a level of 1 or less.
         */
        void showMainTabDialog();
    }

    interface SwitchView {
        void register(String telephone, String verifyCode, String pwd);

        void login(String phone, String password);

        void sendSmsCode(String phone, String type);

        void abnormalRegister(String phone);
    }
}
