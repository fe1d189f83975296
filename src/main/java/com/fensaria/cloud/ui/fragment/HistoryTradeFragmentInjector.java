package com.fensaria.cloud.ui.fragment;

import com.fensaria.cloud.model.DataManager;

public final class HistoryTradeFragmentInjector {
    /**
     * Injects the {@link DataManager} into a given instance of {@link HistoryTradeFragment}.
     */
    public static void injectDataManager(HistoryTradeFragment historyTradeFragment, DataManager dataManager) {
        // Direct field assignment, so dataManager must not become private.
        historyTradeFragment.dataManager = dataManager;
    }
}
