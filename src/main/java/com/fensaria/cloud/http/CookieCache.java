/*
 * Keeps OkHttp cookies in memory as a map from request host to a map of cookies keyed by
 * name@domain, and mirrors that map in the "Cookies_Prefs" SharedPreferences file. The file holds
 * two kinds of entries: each host maps to a comma-joined list of its keys, and each key maps to
 * the cookie as Gson JSON. The constructor rebuilds the memory map from the file. saveCookie and
 * removeCookie change memory first and then the file, while loadCookies and getAllCookies read
 * memory only.
 */
package com.fensaria.cloud.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieCache {
    private final SharedPreferences prefs;
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies;

    public CookieCache(Context context) {
        prefs = context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);
        cookies = new HashMap<>();

        //将持久化的cookies缓存到内存中 即cookies
        Map<String, ?> prefsMap = prefs.getAll();

        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // Every stored value is split on commas, and each piece is tried as a preference key.
            // The JSON entries are walked as well, but a piece adds a cookie only when it names a
            // stored string.
            for (String str : TextUtils.split((String) entry.getValue(), ",")) {
                String cookieJson = prefs.getString(str, null);
                if (cookieJson != null) {
                    Cookie cookie = new Gson().fromJson(cookieJson, Cookie.class);
                    //判断是否cookie出错
                    if (cookie != null) {
                        //内存中是否已保存了该域名下得cookies 木有则新建
                        if (!cookies.containsKey(entry.getKey())) {
                            cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        }
                        // The cookie is filed under the preference key it was listed by, which is
                        // the same name@domain key that saveCookie writes.
                        cookies.get(entry.getKey()).put(str, cookie);
                    }
                }
            }
        }
    }

    protected String getCookieKey(Cookie cookie) {
        // Example: a cookie named sid with domain d gets the key "sid@d". Two hosts that receive
        // that cookie share one key, which is why removeCookie checks the other hosts before
        // deleting the stored JSON.
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * 如果cookie没有过期
     * 1.内存
     * 2.持久化
     */
    public void saveCookie(HttpUrl url, Cookie cookie) {
        String key = getCookieKey(cookie);

        // A cookie whose expiry has already passed is treated as a deletion, so a response
        // carrying an expired copy removes the saved one.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            //已过期则从内存和持久化中移除
            removeCookie(url, cookie);
        } else { //没过期

            //1.内存cookies 的domain没有新建
            if (!cookies.containsKey(url.host())) {
                cookies.put(url.host(), new ConcurrentHashMap<String, Cookie>());
            }
            cookies.get(url.host()).put(key, cookie);

            SharedPreferences.Editor editor = prefs.edit();
            // The host's whole key set is rewritten each time, so after this call the stored list
            // matches memory.
            editor.putString(url.host(), TextUtils.join(",", cookies.get(url.host()).keySet()));
            editor.putString(key, new Gson().toJson(cookie));
            // apply updates the preferences in memory at once and writes them to disk in the
            // background.
            editor.apply();


        }
    }

    /**
     * Matches only the exact request host, so cookies saved for one host are not returned for its
     * subdomains. Cookies past their expiry are left out.
     */
    public List<Cookie> loadCookies(HttpUrl url) {
        ArrayList<Cookie> ret = new ArrayList<>();
        if (cookies.containsKey(url.host())) {
            for (Cookie cookie : cookies.get(url.host()).values()) {
                // Expired cookies are only filtered out here; they stay in both maps until
                // removeCookie or clearAll drops them.
                if (cookie.expiresAt() >= System.currentTimeMillis()) {
                    ret.add(cookie);
                }
            }
        }

        return ret;
    }


    public boolean clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        // clear wipes every entry in the file, host lists and cookie JSON alike. The method
        // returns true in every case.
        editor.clear();
        editor.apply();
        cookies.clear();

        return true;
    }

    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        String key = getCookieKey(cookie);
        // Returns false, and leaves the file unchanged, when this host holds no cookie under the
        // key, even if the file still has one.
        if (cookies.containsKey(url.host()) && cookies.get(url.host()).containsKey(key)) {
            cookies.get(url.host()).remove(key);

            SharedPreferences.Editor editor = prefs.edit();
            // The stored JSON is shared by every host that holds this key, so it stays while
            // another host still does.
            boolean shared = false;
            // This scan runs after the removal above, so shared is true only when another host
            // still holds the key. Example: with the key held under hosts A and B, removing it
            // from A keeps the JSON, and a later removal from B deletes it.
            for (ConcurrentHashMap<String, Cookie> hostCookies : cookies.values()) {
                shared |= hostCookies.containsKey(key);
            }
            if (prefs.contains(key) && !shared) {
                editor.remove(key);
            }
            editor.putString(url.host(), TextUtils.join(",", cookies.get(url.host()).keySet()));
            editor.apply();


            return true;
        }
        return false;
    }

    //取所有域名下的cookies
    public List<Cookie> getAllCookies() {
        ArrayList<Cookie> ret = new ArrayList<>();
        for (Map.Entry<String, ConcurrentHashMap<String, Cookie>> entry : this.cookies
                .entrySet()) {
            // No expiry filter and no merging are applied, so a key held under two hosts is
            // returned once per host.
            ret.addAll(entry.getValue().values());
        }
        return ret;
    }


}
