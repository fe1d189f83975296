/*
 * Writes the given DataManager into the TradeHistoryDetailActivity's dataManager field, replacing
 * any earlier value.
 */
package com.fensaria.cloud.ui.activity;

import com.fensaria.cloud.model.DataManager;

public final class TradeHistoryDetailInjector {

    public static void injectDataManager(TradeHistoryDetailActivity activity, DataManager dataManager) {
        activity.dataManager = dataManager;

    }
}
