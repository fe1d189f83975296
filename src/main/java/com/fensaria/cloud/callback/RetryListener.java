/*
 * Declares two no-argument callbacks, onRetry and onDismiss, for implementers to run.
 */
package com.fensaria.cloud.callback;

public interface RetryListener {

    void onRetry();

    void onDismiss();
}
