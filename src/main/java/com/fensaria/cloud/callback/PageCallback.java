/*
 * Declares two no-argument callbacks, for a page being shown and being hidden.
 */
package com.fensaria.cloud.callback;

public interface PageCallback {

    void onPageShow();

    void onPageHide();
}
