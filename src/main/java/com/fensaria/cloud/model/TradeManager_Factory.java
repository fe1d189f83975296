/*
 * Builds a TradeManager on each get() from an activity provider and a DataManager provider, as a
 * dagger Factory; create is a static way to make the factory.
 */
package com.fensaria.cloud.model;

import com.fensaria.cloud.base.SimpleActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeManager_Factory implements Factory<TradeManager> {
    private final Provider<SimpleActivity> activityProvider;
    private final Provider<DataManager> managerProvider;

    public TradeManager_Factory(Provider<SimpleActivity> activityProvider, Provider<DataManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public TradeManager get() {
        // Each call asks both providers again and returns a new TradeManager holding whatever
        // instances they hand out.
        return new TradeManager(activityProvider.get(), managerProvider.get());
    }

    public static TradeManager_Factory create(Provider<SimpleActivity> activityProvider, Provider<DataManager> managerProvider) {
        return new TradeManager_Factory(activityProvider, managerProvider);
    }
}
