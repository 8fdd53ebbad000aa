/*
 * Builds FiltersViewModel instances by combining two values from Dagger, the Application and a
 * FiltersRepo.Factory, with an Event supplied at call time. get resolves both providers on each
 * call and forwards them to newInstance. newInstance calls the constructor in the fixed order app,
 * repoFactory, event.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters;

import android.app.Application;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.repository.FiltersRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiltersViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<FiltersRepo.Factory> repoFactoryProvider;

  public FiltersViewModel_Factory(Provider<Application> appProvider,
      Provider<FiltersRepo.Factory> repoFactoryProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
  }

  // The Event does not come from the object graph; FiltersViewModel_FiltersViewModelFactory_Impl
  // passes it in unchanged.
  public FiltersViewModel get(Event event) {
    return newInstance(appProvider.get(), repoFactoryProvider.get(), event);
  }

  public static FiltersViewModel_Factory create(Provider<Application> appProvider,
      Provider<FiltersRepo.Factory> repoFactoryProvider) {
    return new FiltersViewModel_Factory(appProvider, repoFactoryProvider);
  }

  public static FiltersViewModel newInstance(Application app, FiltersRepo.Factory repoFactory,
      Event event) {
    return new FiltersViewModel(app, repoFactory, event);
  }
}
