/*
 * Writes the given AppUpdateManager into the AboutUsActivity's appUpdateManager field, replacing
 * any earlier value.
 */
package com.fensaria.cloud.ui.activity;

import com.fensaria.cloud.model.AppUpdateManager;

public final class AboutUsInjector {

    public static void injectAppUpdateManager(AboutUsActivity activity, AppUpdateManager appUpdateManager) {
        activity.appUpdateManager = appUpdateManager;

    }
}
