/*
 * Two void requests share one callback, onPasswordModified, so the screen cannot tell from it
 * which password changed.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

import java.util.Map;

/**
 * Setting or changing the draw password and changing the login password.
 */
public interface ContentContract {

    interface ContentPresenter extends BaseView {
        void onPasswordModified();
    }

    interface ContentView {
        /**
         * Fields go as a string map, leaving the key names to the caller.
         */
        void modifyWithdrawPassword(Map<String, String> map);

        void modifyLoginPassword(Map<String, String> map);
    }
}
