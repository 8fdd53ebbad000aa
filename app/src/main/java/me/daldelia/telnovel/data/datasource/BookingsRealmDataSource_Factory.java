/*
 * Supplies BookingsRealmDataSource instances. Each get call resolves a RealmConfiguration provider
 * and a RealmManager provider and passes both, configuration first, to newInstance, which invokes
 * the constructor.
 */
package me.daldelia.telnovel.data.datasource;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import me.daldelia.telnovel.data.network.realm.RealmManager;

public final class BookingsRealmDataSource_Factory implements Factory<BookingsRealmDataSource> {
  private final Provider<RealmConfiguration> bookingsConfigProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public BookingsRealmDataSource_Factory(
      Provider<RealmConfiguration> bookingsConfigProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.bookingsConfigProvider = bookingsConfigProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public BookingsRealmDataSource get() {
    // Each call builds a new data source, so two get calls give two distinct objects even when the
    // configuration and manager they receive are shared.
    return newInstance(bookingsConfigProvider.get(), realmManagerProvider.get());
  }

  public static BookingsRealmDataSource_Factory create(
      Provider<RealmConfiguration> bookingsConfigProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new BookingsRealmDataSource_Factory(bookingsConfigProvider, realmManagerProvider);
  }

  public static BookingsRealmDataSource newInstance(
      RealmConfiguration bookingsConfig, RealmManager realmManager) {
    return new BookingsRealmDataSource(bookingsConfig, realmManager);
  }
}
