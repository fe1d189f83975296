/*
 * Hands out a new, unconfigured OkHttp builder from NetworkModule on each get(), rejecting null.
 */
package com.fensaria.cloud.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final NetworkModule module;

    public OkHttpBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpBuilder();
    }

    public static OkHttpBuilderFactory create(NetworkModule module) {
        return new OkHttpBuilderFactory(module);
    }

    public OkHttpClient.Builder provideOkHttpBuilder() {
        // Creates a fresh builder per call; DaggerAppGraph caches it, so the single client is
        // built from one builder.
        return Preconditions.checkNotNull(module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
