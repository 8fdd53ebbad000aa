/*
 * Supplies CheckInsRealmDataSource instances from three providers: a RealmManager, a
 * PreferencesDataSource and a RealmConfiguration held under the bookings name. get resolves them
 * in that order and passes them to newInstance, which calls the constructor. The argument order is
 * manager, preferences, configuration, unlike the bookings factory, where the configuration comes
 * first.
 */
package me.daldelia.telnovel.data.datasource;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import me.daldelia.telnovel.data.network.realm.RealmManager;

public final class CheckInsRealmDataSource_Factory implements Factory<CheckInsRealmDataSource> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  /**
   * Uses the same bookings configuration name as BookingsRealmDataSource_Factory, so both data
   * sources can be wired to the same RealmConfiguration binding.
   */
  private final Provider<RealmConfiguration> bookingsConfigProvider;

  public CheckInsRealmDataSource_Factory(
      Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<RealmConfiguration> bookingsConfigProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.bookingsConfigProvider = bookingsConfigProvider;
  }

  @Override
  public CheckInsRealmDataSource get() {
    return newInstance(
        realmManagerProvider.get(), preferencesDataSourceProvider.get(), bookingsConfigProvider.get());
  }

  public static CheckInsRealmDataSource_Factory create(
      Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<RealmConfiguration> bookingsConfigProvider) {
    return new CheckInsRealmDataSource_Factory(
        realmManagerProvider, preferencesDataSourceProvider, bookingsConfigProvider);
  }

  public static CheckInsRealmDataSource newInstance(
      RealmManager realmManager,
      PreferencesDataSource preferencesDataSource,
      RealmConfiguration bookingsConfig) {
    // Parameter order here must match the CheckInsRealmDataSource constructor. Because all three
    // types differ, a mismatch fails at compile time rather than at run time.
    return new CheckInsRealmDataSource(realmManager, preferencesDataSource, bookingsConfig);
  }
}
