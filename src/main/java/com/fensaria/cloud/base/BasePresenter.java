/*
 * Presenter base that holds the attached view and tracks request subscriptions, so detachView
 * drops the view and cancels them together. subscribe shows loading unless told not to, hands the
 * view to the subscriber, applies the shared schedulers and records the disposable.
 */
package com.fensaria.cloud.base;

import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.util.RxSchedulers;

/**
 * BasePresenter
 */
public class BasePresenter<T extends BaseView> implements BasePresenterContract<T> {
    protected T view;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;


    private void clearDisposables() {
        if (compositeDisposable != null) {
            // clear() disposes each tracked subscription but keeps the container usable, so a
            // reattached presenter can add more.
            compositeDisposable.clear();
        }
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected <K extends BaseResp> void subscribe(io.reactivex.Flowable<K> dataSource, HttpSubscriber<K>
            httpSubscriber) {
        subscribe(dataSource, httpSubscriber, true);
    }

    protected <K extends BaseResp> void subscribe(io.reactivex.Flowable<K> dataSource, HttpSubscriber<K>
            httpSubscriber, boolean showLoading) {
        // view is used unchecked, so subscribe belongs between attachView and detachView.
        if (showLoading)
            view.showLoading();
        httpSubscriber.setView(view);
        io.reactivex.subscribers.DisposableSubscriber disposable = dataSource
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(httpSubscriber);
        addDisposable(disposable);
    }


    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposables();
    }
}
