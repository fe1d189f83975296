/*
 * One void request uploads the receipt file with an amount and a remark, and one no-argument
 * callback reports success.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

import java.io.File;

/**
 * Offline recharge: uploading the receipt and submitting it.
 */
public interface RetryContract {

    interface RetryPresenter extends BaseView {
        /**
         * The offline recharge was submitted.
         */
        void onOfflineRechargeSubmitted();
    }

    interface RetryView {
        void submitOffline(File file, double amount, String remark);
    }
}
