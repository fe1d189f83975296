/*
 * Web page screen. It loads the address from INTENT_URL_PATH into the bound WebView and is titled
 * by INTENT_TITLE. It also exposes AppPayInterface, so page script can close the screen with
 * RESULT_OK or RESULT_CANCELED.
 */
package com.fensaria.cloud.ui.activity;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseWebviewActivity;
import com.torlador.library.util.LogUtil;

public class CommonWebviewActivity extends BaseWebviewActivity {

    @BindView(R.id.pb)
    ProgressBar mPb;

    @BindView(R.id.webview)
    WebView mWebview;


    @Override
    protected WebView createWebView() {
        return mWebview;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return mPb;
    }
    @Override
    protected void initData() {
        // The url field belongs to the base class, which sees the value set here.
        url = getIntent().getStringExtra("INTENT_URL_PATH");
        // Without an address the screen closes at once, with no result set.
        if (TextUtils.isEmpty(url)) {
            LogUtil.log("CommonWebviewActivity", "you must put url to this class");
            finish();
            return;
        }


        // Added before loadUrl, because a WebView injects an interface object only into pages
        // loaded after it is added.
        mWebview.addJavascriptInterface(new PayJsInterface(), "AppPayInterface");

        mWebview.loadUrl(url);

    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("INTENT_TITLE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_webview;
    }

    @Override
    protected void initListeners() {

    }

    private class PayJsInterface {

        /**
         * Page script calls these as AppPayInterface.paySuccess() and
         * AppPayInterface.payFailure().
         */
        @JavascriptInterface
        public void paySuccess() {
            CommonWebviewActivity.this.setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void payFailure() {
            CommonWebviewActivity.this.setResult(RESULT_CANCELED);
            finish();
        }

    }
}
