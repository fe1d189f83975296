/*
 * Writes the given DataManager into the MessageDetailActivity's dataManager field, replacing any
 * earlier value.
 */
package com.fensaria.cloud.ui.activity;

import com.fensaria.cloud.model.DataManager;

public final class MessageDetailInjector {

    public static void injectDataManager(MessageDetailActivity activity, DataManager dataManager) {
        activity.dataManager = dataManager;

    }
}
