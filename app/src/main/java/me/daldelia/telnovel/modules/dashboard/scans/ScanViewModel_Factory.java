/*
 * Builds ScanViewModel from two injected dependencies plus an Event supplied at call time. It does
 * not implement Dagger's Factory because get needs that runtime argument;
 * ScanViewModel_ScanViewModelFactory_Impl wraps it to expose it as ScanViewModelFactory.
 */
package me.daldelia.telnovel.modules.dashboard.scans;

import android.app.Application;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.repository.ScanRepo;

public final class ScanViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ScanRepo.Factory> repoFactoryProvider;

  public ScanViewModel_Factory(Provider<Application> appProvider,
      Provider<ScanRepo.Factory> repoFactoryProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
  }

  public ScanViewModel get(Event selectedEvent) {
    // Each call builds a new ScanViewModel, and the repo factory itself, not a repo, is passed in.
    return newInstance(appProvider.get(), repoFactoryProvider.get(), selectedEvent);
  }

  public static ScanViewModel_Factory create(Provider<Application> appProvider,
      Provider<ScanRepo.Factory> repoFactoryProvider) {
    return new ScanViewModel_Factory(appProvider, repoFactoryProvider);
  }

  public static ScanViewModel newInstance(Application app, ScanRepo.Factory repoFactory,
      Event selectedEvent) {
    return new ScanViewModel(app, repoFactory, selectedEvent);
  }
}
