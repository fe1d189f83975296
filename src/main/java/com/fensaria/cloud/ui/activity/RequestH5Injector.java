/*
 * Writes the given DataManager into the RequestH5Activity's dataManager field, replacing any
 * earlier value.
 */
package com.fensaria.cloud.ui.activity;

import com.fensaria.cloud.model.DataManager;

public final class RequestH5Injector {

    public static void injectDataManager(RequestH5Activity activity, DataManager dataManager) {
        activity.dataManager = dataManager;

    }
}
