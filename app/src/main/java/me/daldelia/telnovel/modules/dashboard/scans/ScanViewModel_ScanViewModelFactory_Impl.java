/*
 * Implements ScanViewModel.ScanViewModelFactory by forwarding each create(Event) to
 * ScanViewModel_Factory.get. The static create wraps one such object in an InstanceFactory, so
 * that provider returns the same object every time.
 */
package me.daldelia.telnovel.modules.dashboard.scans;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;

public final class ScanViewModel_ScanViewModelFactory_Impl implements ScanViewModel.ScanViewModelFactory {
  private final ScanViewModel_Factory delegateFactory;

  ScanViewModel_ScanViewModelFactory_Impl(ScanViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScanViewModel create(Event selectedEvent) {
    return delegateFactory.get(selectedEvent);
  }

  public static Provider<ScanViewModel.ScanViewModelFactory> create(ScanViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ScanViewModel_ScanViewModelFactory_Impl(delegateFactory));
  }
}
