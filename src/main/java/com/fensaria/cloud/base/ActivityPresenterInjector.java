/*
 * Writes a presenter straight into a BaseActivity's presenter field, which this package can reach.
 */
package com.fensaria.cloud.base;

/**
 * ActivityPresenterInjector
 */
public final class ActivityPresenterInjector<T extends BasePresenterContract> {

    public static <T extends BasePresenterContract> void injectPresenter(BaseActivity<T> baseActivity, T presenter) {

        baseActivity.presenter = presenter;
    }
}
