/*
 * Supplies the HTTP stack. It builds a client from a plain OkHttp builder, adding a cookie jar,
 * retries, timeouts and two interceptors. It binds a Retrofit to that client with RxJava 2 call
 * adapters and Gson conversion, and makes the CloudApi proxy from that Retrofit. The provide
 * methods take their inputs as parameters and keep no state, so the caller decides how many
 * instances exist and must build the client before the Retrofit.
 */
package com.fensaria.cloud.di.module;

import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.http.CloudApi;
import com.fensaria.cloud.http.PersistentCookieJar;
import com.fensaria.cloud.util.LogUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>
 * ｜Retrofit 实例化需要 Retrofit.Builder 和 OkHttpClient；
 * OkHttpClient 由 new OkHttpClient.Builder() 构建。
 * <p>
 * ｜提供请求的网络对象
 *
 */
public class NetworkModule {
    /**
     * Timeouts in seconds: 20 for connecting, and 30 each for reading and writing.
     */
    private static final int TIMEOUT = 20;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;

    /**
     * <p>
     * |提供OKHttpBuilder
     */
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * <p>
     * |提供OKHttp
     */
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        // Configures the given builder in place and returns its build(). Passing the same builder
        // in twice would add both interceptors a second time.
        builder.cookieJar(new PersistentCookieJar())
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The exchange-rate service (an absolute URL in CloudApi) is reached at the
                    // host:port given by the system property "cloud.exchange.host" when it is set;
                    // no other host is rewritten.
                    String exchangeHost = System.getProperty("cloud.exchange.host");
                    HttpUrl url = chain.request().url();
                    if (exchangeHost == null || !url.host().equals("op.juhe.cn")) {
                        return chain.proceed(chain.request());
                    }
                    HttpUrl to = HttpUrl.get("http://" + exchangeHost + "/");
                    return chain.proceed(chain.request().newBuilder()
                            .url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
                })
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // A network interceptor runs on each network attempt, including retries
                        // and redirects. header() replaces any user agent already present, while
                        // addHeader() appends. Both values are URL-encoded as UTF-8.
                        Request request = chain.request().newBuilder()
                                .header("user-Agent", URLEncoder.encode("18CLOUD_ANDROID_" , "utf-8"))
                                .addHeader("X-Requested-With", URLEncoder.encode("XMLHttpRequest", "utf-8"))
                                .build();

                        return chain.proceed(request);
                    }
                });

        return builder.build();

    }



    /**
     * <p>
     * |提供Retrofit.Builder
     */
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client){
        return createRetrofit(builder,client);
    }

    /**
     * <p>
     * |提供RetrofitService
     */
    CloudApi provideApiService(Retrofit retrofit) {
        LogUtils.logError("providesAps ::-->" + ServerUrls.getInstance().getBaseUrl());
        return retrofit.create(CloudApi.class);
    }

    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The base URL is read once per Retrofit, so later changes in ServerUrls do not affect one
        // already built. Retrofit rejects a base URL whose path does not end in a slash.
        LogUtils.logError("createRetrofit ::-->" + ServerUrls.getInstance().getBaseUrl());
        return builder.baseUrl(ServerUrls.getInstance().getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
