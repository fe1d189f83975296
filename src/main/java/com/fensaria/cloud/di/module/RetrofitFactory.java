/*
 * Builds the Retrofit from two providers, a Retrofit builder and an OkHttpClient, through
 * NetworkModule.provideRetrofit, and rejects a null result.
 */
package com.fensaria.cloud.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public static RetrofitFactory create(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider);
    }

    public Retrofit provideRetrofit() {
        // Arguments are evaluated left to right, so the Retrofit builder is obtained before the
        // client is built. Both providers are asked on every call, and only caching around this
        // factory keeps a single Retrofit.
        return Preconditions.checkNotNull(module.provideRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
