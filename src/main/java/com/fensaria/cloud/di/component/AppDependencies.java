/*
 * Exposes the DataManager, OkHttpClient and CloudApi that an activity component can request;
 * DaggerActivityComponent calls only dataManager().
 */
package com.fensaria.cloud.di.component;

import com.fensaria.cloud.http.CloudApi;
import com.fensaria.cloud.model.DataManager;

import okhttp3.OkHttpClient;

public interface AppDependencies {
    DataManager dataManager();
    OkHttpClient getHttpClient();
    CloudApi getApiService();
}
