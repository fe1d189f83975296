/*
 * Hands out a new Retrofit builder from NetworkModule on each get(), rejecting null.
 */
package com.fensaria.cloud.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    public RetrofitBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder();
    }

    public static RetrofitBuilderFactory create(NetworkModule module) {
        return new RetrofitBuilderFactory(module);
    }

    public Retrofit.Builder provideRetrofitBuilder() {
        // createRetrofit adds adapters and converters to the builder it is given. A cached builder
        // used for a second Retrofit would therefore hold each of them twice.
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
