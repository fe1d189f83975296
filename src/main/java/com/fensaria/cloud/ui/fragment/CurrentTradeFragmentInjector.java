package com.fensaria.cloud.ui.fragment;

import com.fensaria.cloud.model.DataManager;

public final class CurrentTradeFragmentInjector {
    /**
     * Injects the {@link DataManager} into a given instance of {@link CurrentTradeFragment}.
     */
    public static void injectDataManager(CurrentTradeFragment currentTradeFragment, DataManager dataManager) {
        // Direct field assignment, so dataManager must not become private.
        currentTradeFragment.dataManager = dataManager;
    }
}
