/*
 * Builds the OkHttpClient by passing the builder from its provider to
 * NetworkModule.provideOkHttpClient, and rejects a null result.
 */
package com.fensaria.cloud.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
        this.module = module;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
        return new OkHttpClientFactory(module, okHttpBuilderProvider);
    }

    public OkHttpClient provideOkHttpClient() {
        // provideOkHttpClient mutates the builder it receives, so running this twice with a cached
        // builder would add every interceptor twice. Caching this factory's result, as
        // DaggerAppGraph does, makes it run once.
        return Preconditions.checkNotNull(module.provideOkHttpClient(okHttpBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
