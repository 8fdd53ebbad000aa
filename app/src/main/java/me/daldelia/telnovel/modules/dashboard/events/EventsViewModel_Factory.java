/*
 * Dagger Factory for EventsViewModel. It holds providers for the application, events repository,
 * preferences source and error helper, and each get builds a new view model from their current
 * values. create only wraps the providers, while newInstance is the plain constructor call and
 * needs no providers.
 */
package me.daldelia.telnovel.modules.dashboard.events;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;
import me.daldelia.telnovel.data.repository.EventsRepo;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<EventsRepo> repoProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  public EventsViewModel_Factory(Provider<Application> appProvider,
      Provider<EventsRepo> repoProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.appProvider = appProvider;
    this.repoProvider = repoProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public EventsViewModel get() {
    // Every provider is asked again on each get, so the providers, not this class, decide whether
    // the returned objects are shared or new.
    return newInstance(appProvider.get(), repoProvider.get(), preferencesDataSourceProvider.get(), errorHelperProvider.get());
  }

  public static EventsViewModel_Factory create(Provider<Application> appProvider,
      Provider<EventsRepo> repoProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new EventsViewModel_Factory(appProvider, repoProvider, preferencesDataSourceProvider, errorHelperProvider);
  }

  /**
   * Argument order mirrors the EventsViewModel constructor: app, repo, preferences, error helper.
   */
  public static EventsViewModel newInstance(Application app, EventsRepo repo,
      PreferencesDataSource preferencesDataSource, ErrorHelper errorHelper) {
    return new EventsViewModel(app, repo, preferencesDataSource, errorHelper);
  }
}
