/*
 * What a screen offers presenters: a loading display and a liveness check.
 */
package com.fensaria.cloud.base;

/**
 * BaseView
 */

public interface BaseView {

    void showLoading();

    void hideLoading();

    boolean isViewDestroyed();
}
