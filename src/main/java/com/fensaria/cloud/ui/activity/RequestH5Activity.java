/*
 * Asks the server for the address of an H5 page and opens it in the WebView. It builds the request
 * path from the tag and parameter extras of the intent. On success it stores the answer's URL in
 * the inherited url field and loads it. The base class gets its WebView and progress bar from
 * createWebView and getProgressBar, and both return the views bound from common_webview. The title
 * also comes from the intent.
 */
package com.fensaria.cloud.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.BaseWebviewActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.H5Resp;
import com.fensaria.cloud.util.RxSchedulers;

import javax.inject.Inject;

/**
 * 按标识请求H5页面地址后加载，如操盘协议。extras: INTENT_TITLE 标题，INTENT_H5_URL_TAG 页面标识，
 * INTENT_H5_URL_PARAM 页面参数（不带 "?"）。
 */
public class RequestH5Activity extends BaseWebviewActivity {

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.webview)
    WebView mWebview;

    @Inject
    DataManager dataManager;

    @Override
    protected void initPresenter() {
        DaggerActivityComponent
                .builder()
                .setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected WebView createWebView() {
        return mWebview;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return mPb;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_webview;
    }

    @Override
    protected void initData() {
        // The tag names the page and the parameters go along as its query; the answer carries the
        // page address, query included.
        String param = getIntent().getStringExtra("INTENT_H5_URL_PARAM");
        // Example: tag "x" with param "a=1" gives "/V1.0/h5/x?a=1"; with an empty or missing param
        // it gives "/V1.0/h5/x".
        String path = "/V1.0/h5/" + getIntent().getStringExtra("INTENT_H5_URL_TAG")
                + (TextUtils.isEmpty(param) ? "" : "?" + param);
        showLoading();
        addDisposable(dataManager.getH5Url(path)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber<H5Resp>(this) {
                    @Override
                    public void onSuccess(H5Resp resp) {
                        // Stored before loading, so the base class can read the same address that
                        // the WebView opens.
                        url = resp.getUrl();
                        mWebview.loadUrl(url);
                    }

                    @Override
                    public String hintMsg() {
                        return "获取页面失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                }));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected String getTitleText() {
        // getStringExtra gives null when the caller set no INTENT_TITLE.
        return getIntent().getStringExtra("INTENT_TITLE");
    }
}
