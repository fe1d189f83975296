/*
 * Pairs two no-argument callbacks, one for confirming and one for cancelling.
 */
package com.fensaria.cloud.callback;

public interface ConfirmListener {

    void onConfirm();

    void onCancel();
}
