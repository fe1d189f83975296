/*
 * Three void requests run in order: send a code, check it against the old phone, then submit the
 * new number. Each step has its own callback.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Changing the bound phone: SMS code, checking it, then the new number.
 */
public interface RefreshContract {

    interface RefreshPresenter extends BaseView {
        /**
         * true when the SMS code was sent.
         */
        void onSmsCodeSent(boolean isSend);

        void onOldPhoneVerified();

        /**
         * The new number was accepted.
         */
        void onPhoneNumberModified();
    }

    interface RefreshView {
        void sendSmsCode(String phone, String type);

        void checkVerifyCode(String phone, String type, String verifyCode);

        /**
         * Takes no type, unlike the other two requests.
         */
        void modifyPhoneNumber(String phone, String verifyCode);
    }
}
