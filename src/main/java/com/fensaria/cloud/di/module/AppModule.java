/*
 * Keeps the App instance and builds the DataManager around a given CloudApi.
 */
package com.fensaria.cloud.di.module;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.http.CloudApi;
import com.fensaria.cloud.model.DataManager;

/**
 * <p>
 * ｜**提供application全局对象管理**
 *
 */
public class AppModule {
    private final App app;

    //构造函数
    public AppModule(App app) {
        this.app=app;
    }

    /**
     * <p>
     * ｜**返回数据层的业务接口**
     */
    DataManager provideDataManager(CloudApi apiService) {
        // Creates a new DataManager on every call; a single shared one exists only if the caller
        // caches the result.
        return new DataManager(apiService);
    }
}
