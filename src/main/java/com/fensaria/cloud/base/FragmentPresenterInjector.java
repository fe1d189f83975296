/*
 * Writes a presenter straight into a BaseFragment's presenter field, which this package can reach.
 */
package com.fensaria.cloud.base;

/**
 * FragmentPresenterInjector
 */
public final class FragmentPresenterInjector<T extends BasePresenter> {

    public static <T extends BasePresenter> void injectPresenter(BaseFragment<T> baseFragment, T presenter) {

        baseFragment.presenter = presenter;
    }
}
