/*
 * Builds ChannelsCheckInViewModel from three injected dependencies plus three values known only at
 * call time. get reads the application, repository factory and preferences source from their
 * providers on each call. It then hands all six values to newInstance, which calls the
 * constructor.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin;

import android.app.Application;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.model.entities.Channel;
import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.repository.ChannelsCheckInRepo;

public final class ChannelsCheckInViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ChannelsCheckInRepo.Factory> repoFactoryProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public ChannelsCheckInViewModel_Factory(Provider<Application> appProvider,
      Provider<ChannelsCheckInRepo.Factory> repoFactoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  /**
   * Providers are read on each call, not at construction, so each view model gets whatever the
   * providers yield at that moment. The event, channel and string package pass through unchanged.
   */
  public ChannelsCheckInViewModel get(Event event, Channel channel,
      CheckInStringPackage checkInStringPackage) {
    return newInstance(appProvider.get(), repoFactoryProvider.get(), preferencesDataSourceProvider.get(), event, channel, checkInStringPackage);
  }

  public static ChannelsCheckInViewModel_Factory create(Provider<Application> appProvider,
      Provider<ChannelsCheckInRepo.Factory> repoFactoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new ChannelsCheckInViewModel_Factory(appProvider, repoFactoryProvider, preferencesDataSourceProvider);
  }

  /**
   * Argument order must match the view model's constructor: the app, repo factory and preferences
   * come first, then the event, channel and string package.
   */
  public static ChannelsCheckInViewModel newInstance(Application app, ChannelsCheckInRepo.Factory repoFactory,
      PreferencesDataSource preferencesDataSource, Event event, Channel channel,
      CheckInStringPackage checkInStringPackage) {
    return new ChannelsCheckInViewModel(app, repoFactory, preferencesDataSource, event, channel, checkInStringPackage);
  }
}
