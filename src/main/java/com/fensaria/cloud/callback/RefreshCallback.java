/*
 * Declares one no-argument callback, onRefresh, for implementers to run.
 */
package com.fensaria.cloud.callback;

public interface RefreshCallback {

    void onRefresh();
}
