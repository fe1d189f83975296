/*
 * Produces a DataManager by passing the CloudApi from its provider to
 * AppModule.provideDataManager, and rejects a null result.
 */
package com.fensaria.cloud.di.module;

import com.fensaria.cloud.http.CloudApi;
import com.fensaria.cloud.model.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory<DataManager> {
    private final AppModule module;
    private final Provider<CloudApi> apiServiceProvider;

    public DataManagerFactory(AppModule module, Provider<CloudApi> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public DataManager get() {
        return provideDataManager();
    }

    public static DataManagerFactory create(AppModule module, Provider<CloudApi> apiServiceProvider) {
        return new DataManagerFactory(module, apiServiceProvider);
    }

    public DataManager provideDataManager() {
        // The CloudApi provider is read on every call, and AppModule builds a new DataManager each
        // time. One shared instance therefore exists only when this factory is wrapped in a
        // caching provider, as DaggerAppGraph does.
        return Preconditions.checkNotNull(module.provideDataManager(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
