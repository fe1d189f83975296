/*
 * Plugs one process-wide CookieCache into OkHttp as its cookie jar. It saves response cookies
 * under the request host, returns that host's unexpired cookies for each request, and can copy
 * every cached cookie into the WebView cookie store.
 */
package com.fensaria.cloud.http;

import android.webkit.CookieManager;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.app.ServerUrls;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 本地化Cookie管理类
 */
public class PersistentCookieJar implements CookieJar {
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                // The cookie is saved under the host of the request URL, whatever domain the
                // cookie itself names.
                cookieStore.saveCookie(url, cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.loadCookies(url);
        return cookies;
    }

    /**
     * Created when the class loads, so App.getInstance() must already return a context by then.
     */
    public static final CookieCache cookieStore = new CookieCache(App.getInstance());

    //将Cookie同步到WebView
    public static void syncCookiesToWebView() {
        //这里首先判断有没有获取到cookie
        if (null == cookieStore.getAllCookies() || cookieStore.getAllCookies().size() <= 0) {
            // Each getAllCookies call builds a fresh list and applies no expiry filter, so expired
            // cookies are synced as well.
            return;
        }
        //如果有cookie则进行同步
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookieStore.getAllCookies()) {
            // Every cookie is set against the one URL from getBgUrl, whichever host it was saved
            // under, using the cookie's header-style string.
            cookieManager.setCookie(ServerUrls.getInstance().getBgUrl(), cookie.toString());
        }
    }


}
