/*
 * Creates AppUpdateManager instances for Dagger. Each get() call pulls a fresh SimpleActivity and
 * DataManager from their providers and returns a new manager, so nothing is cached.
 */
package com.fensaria.cloud.model;

import com.fensaria.cloud.base.SimpleActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<SimpleActivity> activityProvider;
  private final Provider<DataManager> managerProvider;

  public AppUpdateManager_Factory(Provider<SimpleActivity> activityProvider, Provider<DataManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppUpdateManager get() {
    return new AppUpdateManager(activityProvider.get(), managerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static AppUpdateManager_Factory create(Provider<SimpleActivity> activityProvider, Provider<DataManager> managerProvider) {
    return new AppUpdateManager_Factory(activityProvider, managerProvider);
  }
}
