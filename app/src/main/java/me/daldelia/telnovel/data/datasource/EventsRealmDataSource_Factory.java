/*
 * Supplies EventsRealmDataSource instances. Each get call resolves an events RealmConfiguration
 * and a PreferencesDataSource and passes them to newInstance, which calls the constructor. Unlike
 * the bookings and check-in factories, it takes no RealmManager.
 */
package me.daldelia.telnovel.data.datasource;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EventsRealmDataSource_Factory implements Factory<EventsRealmDataSource> {
  private final Provider<RealmConfiguration> eventsConfigProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public EventsRealmDataSource_Factory(
      Provider<RealmConfiguration> eventsConfigProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.eventsConfigProvider = eventsConfigProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public EventsRealmDataSource get() {
    // Both providers are queried on every call, so each get yields a separate
    // EventsRealmDataSource built from whatever those providers return at that moment.
    return newInstance(eventsConfigProvider.get(), preferencesDataSourceProvider.get());
  }

  public static EventsRealmDataSource_Factory create(
      Provider<RealmConfiguration> eventsConfigProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new EventsRealmDataSource_Factory(eventsConfigProvider, preferencesDataSourceProvider);
  }

  public static EventsRealmDataSource newInstance(
      RealmConfiguration eventsConfig, PreferencesDataSource preferencesDataSource) {
    return new EventsRealmDataSource(eventsConfig, preferencesDataSource);
  }
}
