/*
 * One-method callback for a confirmation; the order dialog calls it before dismissing itself.
 */
package com.torlador.library.callback;

public interface ConfirmListener{
    void onConfirm();
}
