/*
 * Hosts a web page screen. initViews takes the WebView and progress bar from the subclass. It sets
 * JavaScript, caching, mixed content, both clients, cookies and the user agent. The Chrome client
 * feeds the progress bar and, if the intent asks, the toolbar title. The WebViewClient hands
 * phone, SMS, mail and map links to other apps and routes login URLs to the login screen,
 * reloading url after success. It leaves the rest to shouldOverrideUrl.
 */
package com.fensaria.cloud.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.http.PersistentCookieJar;
import com.fensaria.cloud.ui.activity.LoginActivity;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.LogUtils;
import com.torlador.library.util.LogUtil;

public abstract class BaseWebviewActivity extends SimpleActivity {
    private WebView webView;
    private ProgressBar progressBar;
    protected String url;
    private boolean useWebTitle;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login launch from shouldOverrideUrlLoading. A successful login
        // reloads url, and a cancelled one leaves the page as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onPause() {
        // Lets the WebView pause what it can while the screen is hidden; onResume resumes it.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Off unless the caller sets the INTENT_USE_WEB_TITLE extra, so by default the toolbar
        // keeps getTitleText's title.
        useWebTitle = getIntent().getBooleanExtra("INTENT_USE_WEB_TITLE", false);
        webView = createWebView();
        progressBar = getProgressBar();

        // Checked before any settings call, so a subclass returning null fails here with a clear
        // message.
        if (webView == null) {
            throw new NullPointerException("Webview can not be null !");
        }

        webView.getSettings().setJavaScriptEnabled(isJavaScriptEnabled());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, http resources on https pages are never loaded.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setAppCacheEnabled(isAppCacheEnabled());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(createChromeClient());
        webView.setWebViewClient(createWebViewClient());
        PersistentCookieJar.syncCookiesToWebView();
        // Keeps the default agent and appends a Source/ tag with the app's version name; the
        // result is logged.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " Source/18cloud_android_" + AppHelper.getVersionName());
        LogUtils.logError("User-Agent", webView.getSettings().getUserAgentString());
    }

    /**
     * create WebView
     *
     * @return WebView
     */
    protected abstract WebView createWebView();

    /**
     * create ProgressBar
     *
     * @return ProgressBar
     */
    protected abstract ProgressBar getProgressBar();

    /**
     * 是否允许JavaScript
     *
     * @return 默认允许
     */
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    /**
     * 是否开启缓存
     *
     * @return 默认开启
     */
    protected boolean isAppCacheEnabled() {
        return true;
    }

    /**
     * create chromeClient
     *
     * @return chromeClient
     */
    protected WebChromeClient createChromeClient() {
        // A replacement loses the progress-bar and web-title updates, since WebChromeClientImpl is
        // private.
        return new WebChromeClientImpl();
    }

    protected WebViewClient createWebViewClient() {
        // A replacement should extend WebViewClientImpl, which is protected, to keep the link
        // routing and the progress bar.
        return new WebViewClientImpl();
    }

    protected void handleBack() {
        LogUtil.log("BaseWebviewActivity", "back~~~~");
        // Web history comes first; the activity finishes only when there is none or the WebView is
        // gone.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    protected void updateTitle(String title) {
        // Each guard leaves the current title in place: no toolbar layout, a finishing activity,
        // no tv_title view, or an empty title.
        if (!useToolbar())
            return;
        if (isViewDestroyed())
            return;

        TextView textView = findViewById(R.id.tv_title);
        if (textView == null)
            return;
        if (TextUtils.isEmpty(title))
            return;
        textView.setText(title);
    }

    /**
     * shouldOverrideUrl
     *
     * @param view {@link WebView}
     * @param url  Url
     */
    protected boolean shouldOverrideUrl(WebView view, String url) {
        // Return true to keep the WebView from loading url, or false to let it load. It is called
        // only for URLs the built-in rules don't take.
        return false;
    }

    private class WebChromeClientImpl extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (useWebTitle) {
                updateTitle(title);
            }
        }
    }


    protected class WebViewClientImpl extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.logDebug("shouldOverrideUrlLoading::-->" + url);
            // Order matters: scheme links first, then any URL containing "login" anywhere, then
            // the subclass hook. A tel:123 link opens in an app handling ACTION_VIEW and never
            // loads here.
            if (url.startsWith("tel:") || url.startsWith("smsto:") || url.startsWith("mailto:") || url
                    .startsWith("geo:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    openActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            if (url.contains("login")) {
                openActivityForResult(LoginActivity.class, 1);
                return true;
            }

            return shouldOverrideUrl(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.logDebug("onPageStarted::-->" + url);
            // Shown at each page start and hidden at finish; onProgressChanged fills it in
            // between.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.logDebug("onPageFinished::-->" + url);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Invalid certificates are rejected
            handler.cancel();
        }
    }
}
