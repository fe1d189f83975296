package com.torlador.library.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Sends the list given at construction with every request, whatever the URL.
 */
public class StaticCookieJar implements CookieJar {

    private List<Cookie> cookies;

    public StaticCookieJar (List<Cookie> cookies) {
        super();
        this.cookies = cookies;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // This is the same list object passed in, so later changes to it reach the next request.
        return cookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Cookies from responses are ignored; requests always carry the fixed list.
    }
}
