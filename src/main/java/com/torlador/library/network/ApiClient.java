/*
 * Process-wide holder of the Retrofit TradeApi used by the screens. init stores the base URL and
 * an optional OkHttpClient, then calls rebuild, which builds Retrofit with Gson and a main-thread
 * callback executor. getApi builds the same thing lazily, so init must come first for baseUrl to
 * be set. When no client is passed, buildClient makes one with a fixed cookie jar, a header
 * interceptor and a logging interceptor, and keeps it for later rebuilds.
 */
package com.torlador.library.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlador.library.cookie.HeaderInterceptor;
import com.torlador.library.cookie.StaticCookieJar;
import com.torlador.library.trade.TradeApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Created on the first getInstance call and then kept in a static field.
     */
    private static ApiClient instance;

    private Retrofit retrofit;

    /**
     * Set by rebuild, or lazily by getApi; reading this field directly before either has run gives
     * null.
     */
    public TradeApi api;

    /**
     * Given to the header interceptor when the client is built here.
     */
    private Map<String,Object> headers = new HashMap<>();
    private HeaderInterceptor headerInterceptor;

    /**
     * The cookie jar is built on this list and loadForRequest returns it as is, so whatever the
     * list holds at request time is sent.
     */
    private List<Cookie> cookies = new ArrayList<>();

    private OkHttpClient client;

    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    private String baseUrl;

    private boolean debug;

    public static ApiClient getInstance(){
        if(instance == null){
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiClient(){
        // Logging starts off; setDebug raises it to full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    public void init(String baseUrl,OkHttpClient client){
        this.baseUrl = baseUrl;
        this.client = client;
        rebuild();
    }

    public void rebuild(){
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                // Answers are handed to the main thread, where the screens' callbacks touch views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(buildClient());


        retrofit = builder.build();
        api = retrofit.create(TradeApi.class);
    }

    private OkHttpClient buildClient() {
        // A client passed to init is used unchanged, so the cookie jar, headers, timeouts and
        // logging below apply only to a client built here.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.cookieJar(new StaticCookieJar(getCookies()));

            // 30 seconds each for connecting, reading and writing, with retries on connection
            // failure.
            builder.retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            builder.addNetworkInterceptor(getHeaderInterceptor());

            if (getLoggingInterceptor() != null) {
                builder.addInterceptor(getLoggingInterceptor());
            }

            // Stored, so later rebuild calls reuse this client instead of building another.
            client = builder.build();
        }

        return client;
    }

    private Retrofit getRetrofit(){
        if(retrofit == null){
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(baseUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .client(buildClient());

            retrofit = builder.build();
        }

        return retrofit;
    }

    public TradeApi getApi(){
        if(api == null){
            api = getRetrofit().create(TradeApi.class);
        }
        return api;
    }

    private Interceptor getHeaderInterceptor(){
        if(headerInterceptor == null){
            headerInterceptor = new HeaderInterceptor(getHeaders());
        }
        return headerInterceptor;
    }

    private Interceptor getLoggingInterceptor(){
        return loggingInterceptor;
    }

    public void setDebug(boolean debug){
        if(loggingInterceptor != null){
            // When the client was built here, this interceptor instance is inside it, so switching
            // the level affects later requests without a rebuild.
            if(debug){
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }else {
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
        }

        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    private Map<String,Object> getHeaders(){
        return headers;
    }

    private List<Cookie> getCookies(){return cookies;}
}
