/*
 * Builds PickerViewModel instances for Dagger. The six providers are stored at construction, and
 * each get call asks every provider for a value and passes them in order to newInstance, which
 * calls the view model constructor. create is the static way to build the factory, and newInstance
 * can be called directly when the arguments are already at hand.
 */
package me.daldelia.telnovel.modules.dashboard.pickers;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;
import me.daldelia.telnovel.data.repository.PickerRepo;

public final class PickerViewModel_Factory implements Factory<PickerViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<PickerRepo> repoProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Both Scheduler providers have the same type, so only their position tells them apart:
   * subscriberOn comes first and observerOn second, matching the constructor parameters.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public PickerViewModel_Factory(Provider<Application> appProvider,
      Provider<PickerRepo> repoProvider, Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    this.appProvider = appProvider;
    this.repoProvider = repoProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public PickerViewModel get() {
    // Providers are read on each call rather than at construction, so a provider that hands out
    // new objects gives each view model its own.
    return newInstance(appProvider.get(), repoProvider.get(), preferencesDataSourceProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static PickerViewModel_Factory create(Provider<Application> appProvider,
      Provider<PickerRepo> repoProvider, Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    return new PickerViewModel_Factory(appProvider, repoProvider, preferencesDataSourceProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  public static PickerViewModel newInstance(Application app, PickerRepo repo,
      PreferencesDataSource preferencesDataSource, ErrorHelper errorHelper,
      Scheduler subscriberOn, Scheduler observerOn) {
    return new PickerViewModel(app, repo, preferencesDataSource, errorHelper, subscriberOn, observerOn);
  }
}
