/*
 * Builds every server address from one mutable host string. getBaseUrl wraps the host in the
 * scheme and a trailing slash, and the other getters either return that base or append a fixed
 * path. Because serverHost is read on each call, a change shows at once in every URL built
 * afterwards.
 */
package com.fensaria.cloud.app;

/**
 * <p>
 * ｜**服务器地址**：所有地址都在同一个主机上
 *
 * The host is read from the system property "cloud.server.host" (default 127.0.0.1:8360);
 * the debug panel of SplashActivity can switch it at run time.
 */
public class ServerUrls {
    /**
     * Public and non-final, so it can be written directly as well as through setServerHost.
     */
    public static String serverHost = System.getProperty("cloud.server.host", "127.0.0.1:8360");

    private static final ServerUrls INSTANCE = new ServerUrls();

    private ServerUrls() {
    }

    public static ServerUrls getInstance() {
        return INSTANCE;
    }

    /**
     * Changes take effect for graphs built afterwards; a built Retrofit keeps its base URL.
     */
    public void setServerHost(String host) {
        serverHost = host;
    }

    /**
     * Always ends in "/", as Retrofit requires.
     */
    public String getBaseUrl() {
        return "http://" + serverHost + "/";
    }

    /**
     * The H5 pages live here; the login cookies are copied to the WebView for it.
     */
    public String getBgUrl() {
        return getBaseUrl();
    }

    /**
     * Prefix of the relative image paths (avatars, bank logos, product icons).
     */
    public String getImageUrl() {
        return getBaseUrl();
    }

    public String getAdvertisingUrl() {
        return getBaseUrl() + "ad/list";
    }

    public String getCmsContentUrl() {
        return getBaseUrl() + "cms/content";
    }
}
