/*
 * Builds WelleVoCheckInViewModel instances that need two values known only at runtime, an Event
 * and a CheckInStringPackage, alongside three injected dependencies. get takes the runtime values,
 * fetches the application, repository factory and preferences source from their providers, and
 * passes all five to newInstance, which calls the constructor. The class implements no factory
 * interface of its own; the adapter that wraps it supplies that.
 */
package me.daldelia.telnovel.modules.dashboard.wellevo;

import android.app.Application;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.repository.WelleVoCheckInRepo;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage;

public final class WelleVoCheckInViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<WelleVoCheckInRepo.Factory> repoFactoryProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public WelleVoCheckInViewModel_Factory(Provider<Application> appProvider,
      Provider<WelleVoCheckInRepo.Factory> repoFactoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  /**
   * Each call makes a new view model: the three providers are queried every time, while event and
   * checkInStringPackage are passed through unchanged.
   */
  public WelleVoCheckInViewModel get(Event event, CheckInStringPackage checkInStringPackage) {
    return newInstance(appProvider.get(), repoFactoryProvider.get(), preferencesDataSourceProvider.get(), event, checkInStringPackage);
  }

  public static WelleVoCheckInViewModel_Factory create(Provider<Application> appProvider,
      Provider<WelleVoCheckInRepo.Factory> repoFactoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    // Only stores the providers; nothing is fetched until get runs.
    return new WelleVoCheckInViewModel_Factory(appProvider, repoFactoryProvider, preferencesDataSourceProvider);
  }

  /**
   * The argument order must match the WelleVoCheckInViewModel constructor.
   */
  public static WelleVoCheckInViewModel newInstance(Application app,
      WelleVoCheckInRepo.Factory repoFactory, PreferencesDataSource preferencesDataSource,
      Event event, CheckInStringPackage checkInStringPackage) {
    return new WelleVoCheckInViewModel(app, repoFactory, preferencesDataSource, event, checkInStringPackage);
  }
}
