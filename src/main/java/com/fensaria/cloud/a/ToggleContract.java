/*
 * Two void requests, sending a code and checking it, each answered by its own callback in View.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Forgot password, first step: SMS code to the phone and checking it.
 */
public interface ToggleContract {

    interface View extends BaseView {
        /**
         * true when the SMS code was sent.
         */
        void onSmsCodeSent(boolean isSend);

        void onVerifyCodeChecked();
    }

    interface Presenter {
        void requestSmsCode(String phone, String type);

        /**
         * Repeats phone and type from requestSmsCode, because the contract keeps no state between
         * the two calls.
         */
        void checkVerifyCode(String phone, String type, String code);
    }
}
