package com.fensaria.cloud.ui.fragment;

import com.fensaria.cloud.model.DataManager;

public final class MyExperienceFragmentInjector {
    /**
     * Injects the {@link DataManager} into a given instance of {@link MyExperienceFragment}.
     */
    public static void injectDataManager(MyExperienceFragment myExperienceFragment, DataManager dataManager) {
        // Direct field assignment, so dataManager must not become private.
        myExperienceFragment.dataManager = dataManager;
    }
}
