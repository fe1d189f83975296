package com.fensaria.cloud.base;

import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.util.RxSchedulers;

/**
 * BasePresenter
 */
public class BasePresenter<T extends BaseView> implements BasePresenterContract<T> {
    /**
     * Null before attachView and after detachView.
     */
    protected T view;
    private io.reactivex.disposables.a compositeDisposable;


    private void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.a();
        }
    }

    protected void addDisposable(io.reactivex.disposables.b disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.a();
        }
        compositeDisposable.a(disposable);
    }

    /**
     * Shows the loading dialog by default.
     */
    protected <K extends BaseResp> void subscribe(io.reactivex.g<K> dataSource, HttpSubscriber<K>
            httpSubscriber) {
        subscribe(dataSource, httpSubscriber, true);
    }

    protected <K extends BaseResp> void subscribe(io.reactivex.g<K> dataSource, HttpSubscriber<K>
            httpSubscriber, boolean showLoading) {
        // Requires an attached view when showLoading is true, since view is dereferenced here.
        if (showLoading)
            view.showLoading();
        httpSubscriber.setView(view);
        io.reactivex.subscribers.b disposable = dataSource
                .a(RxSchedulers.ioToMainThread())
                .c(httpSubscriber);
        // Tracked so that clearDisposables in detachView covers this request.
        addDisposable(disposable);
    }


    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is dropped first, then the pending requests.
        view = null;
        clearDisposables();
    }
}
