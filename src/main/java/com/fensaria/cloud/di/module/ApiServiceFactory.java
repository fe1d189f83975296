/*
 * Turns the Retrofit from its provider into a CloudApi proxy by calling
 * NetworkModule.provideApiService on each get(), with no caching of its own.
 */
package com.fensaria.cloud.di.module;

import com.fensaria.cloud.http.CloudApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<CloudApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CloudApi get() {
        return provideApiService();
    }

    public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public CloudApi provideApiService() {
        // Each call asks the Retrofit provider again; DaggerAppGraph caches that provider, so
        // repeated calls reuse one Retrofit. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
