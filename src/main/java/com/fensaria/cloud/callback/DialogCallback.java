/*
 * Abstract callback: subclasses must supply onConfirm's boolean; onClose defaults to false and
 * onDismiss does nothing.
 */
package com.fensaria.cloud.callback;

public abstract class DialogCallback {
    public abstract boolean onConfirm();

    public boolean onClose(){
        return false;
    }

    public void onDismiss(){

    }
}
