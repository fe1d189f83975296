/*
 * Writes the given DataManager into the MessageCenterActivity's dataManager field, replacing any
 * earlier value.
 */
package com.fensaria.cloud.ui.activity;

import com.fensaria.cloud.model.DataManager;

public final class MessageCenterInjector {

    public static void injectDataManager(MessageCenterActivity activity, DataManager dataManager) {
        activity.dataManager = dataManager;

    }
}
