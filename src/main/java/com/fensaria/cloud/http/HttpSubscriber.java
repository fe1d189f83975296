/*
 * Receives a Retrofit response stream, hides the view's loading indicator when a view is set, and
 * routes each outcome to onSuccess or onFailure. Transport errors get code "8001" and server
 * failures keep the response's own code, while code "700000" logs the user out instead.
 */
package com.fensaria.cloud.http;

import android.text.TextUtils;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.ToastUtils;

public abstract class HttpSubscriber<T extends BaseResp> extends io.reactivex.subscribers.DisposableSubscriber<T> {
    /**
     * Leaves the view null, so no loading indicator is hidden until setView supplies one.
     */
    public HttpSubscriber() {

    }

    private BaseView mView;
    public HttpSubscriber(BaseView view) {
        mView = view;
    }

    @Override
    public void onNext(T t) {
        // Success and server-side failures are delivered even when the view is destroyed; only
        // onError checks that.
        if (mView != null)
            mView.hideLoading();
        if (!t.isSuccess()) {
            LogUtils.logError("onNext:" + t.getResultMsg());
            // The failure goes through fail with the server's own code, and onSuccess is not
            // called.
            fail(t.getErrCode(), t.getResultMsg());
            return;
        }

        onSuccess(t); }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logError("onError:" + e.getClass().getSimpleName() + " : " + e.getMessage());
        if (mView != null) {
            mView.hideLoading();
            // A destroyed view ends the error here, with no toast and no onFailure call. Without a
            // view, fail always runs.
            if (mView.isViewDestroyed()) {
                return;
            }
        }
        fail("8001", e.getMessage());
    }

    public void setView(BaseView view) {
        this.mView = view;
    }

    public abstract void onSuccess(T t);
    public abstract void onFailure(String errorCode, String errorMsg);

    private void fail(String errorCode, String errorMsg) {
        // A switch on a null String throws NullPointerException, so errorCode must be non-null.
        // Code "700000" shows no toast and does not call onFailure. A server response carrying
        // "8001" also takes the hint-message branch.
        switch (errorCode) {
            case "700000":
                AppHelper.logout();
                break;
            case "8001":
                String hintMsg = hintMsg();
                if (!TextUtils.isEmpty(hintMsg)) {
                    ToastUtils.showToast(hintMsg);
                }
                onFailure(errorCode, errorMsg);
                break;
            default:
                ToastUtils.showToast(errorMsg);
                onFailure(errorCode, errorMsg);
                break;
        }
    }

    /**
     * For code "8001" this text is shown as a toast; returning null or empty shows no toast.
     */
    abstract public String hintMsg();
}
