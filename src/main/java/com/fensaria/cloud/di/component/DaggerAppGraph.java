/*
 * Builds the application-wide object graph. A network module and an app module feed a chain of
 * lazily created, cached providers. The chain turns an OkHttp builder and a Retrofit builder into
 * one configured OkHttpClient, one Retrofit, one CloudApi proxy and one DataManager. The
 * constructor only wires the providers together. The first call to dataManager(), getHttpClient()
 * or getApiService() pulls each dependency through them in order, and later calls return the same
 * objects. Instances come only from builder(), which must be given an AppModule.
 */
package com.fensaria.cloud.di.component;

import com.fensaria.cloud.di.module.ApiServiceFactory;
import com.fensaria.cloud.di.module.AppModule;
import com.fensaria.cloud.di.module.DataManagerFactory;
import com.fensaria.cloud.di.module.NetworkModule;
import com.fensaria.cloud.di.module.OkHttpBuilderFactory;
import com.fensaria.cloud.di.module.OkHttpClientFactory;
import com.fensaria.cloud.di.module.RetrofitBuilderFactory;
import com.fensaria.cloud.di.module.RetrofitFactory;
import com.fensaria.cloud.http.CloudApi;
import com.fensaria.cloud.model.DataManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppGraph implements AppDependencies {
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<CloudApi> apiServiceProvider;
    private Provider<DataManager> dataManagerProvider;

    /**
     * Private so that construction goes through Builder.build(), which ensures both modules are
     * non-null before initialize reads them.
     */
    private DaggerAppGraph(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Every provider is cached, so the whole graph shares one instance of each object.
    private void initialize(final Builder builder) {
        this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.networkModule));
        this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(builder.networkModule));
        // Order matters here: each factory keeps the Provider reference it is handed, so every
        // field must be assigned before it is passed on. A still-null field would leave the
        // factory holding null, and its first get() would fail.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, okHttpBuilderProvider));
        this.retrofitProvider = DoubleCheck.provider(
                RetrofitFactory.create(builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofitProvider));
        this.dataManagerProvider = DoubleCheck.provider(DataManagerFactory.create(builder.appModule, apiServiceProvider));
    }

    @Override
    public DataManager dataManager() {
        // The first call builds the whole chain: DataManager needs CloudApi, which needs Retrofit,
        // which needs the OkHttpClient and the Retrofit builder.
        return dataManagerProvider.get();
    }

    @Override
    public OkHttpClient getHttpClient() {
        // Returns the same client that Retrofit uses, so requests made directly with it pass
        // through the same cookie jar and interceptors.
        return okHttpClientProvider.get();
    }

    @Override
    public CloudApi getApiService() {
        return apiServiceProvider.get();
    }


    public static final class Builder {
        private NetworkModule networkModule;
        private AppModule appModule;

        private Builder() {
        }

        public AppDependencies build() {
            // A missing network module is replaced by a default one. The app module has no
            // default, so build() throws IllegalStateException when appModule(...) was never
            // called.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppGraph(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null argument fails here immediately instead of surfacing later at build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
