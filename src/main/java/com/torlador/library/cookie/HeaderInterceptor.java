/*
 * OkHttp interceptor that stamps fixed headers on every outgoing request before passing it on down
 * the chain.
 */
package com.torlador.library.cookie;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts every entry of the map given at construction on each request as a header. The map is read
 * on each request, so later changes to it reach the next request.
 */
public class HeaderInterceptor implements Interceptor {

    private Map<String, Object> headers;

    public HeaderInterceptor(Map<String, Object> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                // header() replaces any header of the same name already on the request, so map
                // entries win. Values are sent as their String.valueOf text, for example 3 as "3".
                builder.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return chain.proceed(builder.build());
    }
}
