/*
 * Lifecycle contract a presenter follows: bind a view, then release it.
 */
package com.fensaria.cloud.base;

/**
 * BasePresenterContract
 */
public interface BasePresenterContract<T extends BaseView> {
    void attachView(T view);

    /**
     * 当View即将销毁时调用，解除与之绑定的View
     */
    void detachView();

}
