/*
 * Sets the dataManager field of a BaseListFragment from within the package, since the field is
 * protected.
 */
package com.fensaria.cloud.base;

import com.fensaria.cloud.model.DataManager;

/**
 * ListFragmentDataInjector
 */
public final class ListFragmentDataInjector<ITEM_BEAN> {

    public static <ITEM_BEAN> void injectDataManager(BaseListFragment<ITEM_BEAN> baseFragment, DataManager dataManager) {
        baseFragment.dataManager = dataManager;
    }
}
