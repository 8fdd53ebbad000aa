/*
 * Adapts FiltersViewModel_Factory to the FiltersViewModelFactory interface, so callers can ask for
 * a view model by passing only an Event.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiltersViewModel_FiltersViewModelFactory_Impl implements FiltersViewModel.FiltersViewModelFactory {
  private final FiltersViewModel_Factory delegateFactory;

  FiltersViewModel_FiltersViewModelFactory_Impl(FiltersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FiltersViewModel create(Event event) {
    return delegateFactory.get(event);
  }

  public static Provider<FiltersViewModel.FiltersViewModelFactory> create(FiltersViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same wrapper on every get, so every injected
    // FiltersViewModelFactory refers to one object.
    return InstanceFactory.create(new FiltersViewModel_FiltersViewModelFactory_Impl(delegateFactory));
  }
}
