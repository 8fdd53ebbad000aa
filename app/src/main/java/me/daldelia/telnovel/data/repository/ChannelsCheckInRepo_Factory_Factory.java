/*
 * Supplies ChannelsCheckInRepo.Factory, a type nested in ChannelsCheckInRepo, built from the
 * check-ins and bookings Realm data sources. get resolves both providers and forwards them to
 * newInstance, which constructs a new ChannelsCheckInRepo.Factory on each call. The wiring matches
 * BookingsCheckInRepo_Factory_Factory exactly, including parameter order.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;

public final class ChannelsCheckInRepo_Factory_Factory implements Factory<ChannelsCheckInRepo.Factory> {
  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  public ChannelsCheckInRepo_Factory_Factory(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider) {
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
  }

  @Override
  public ChannelsCheckInRepo.Factory get() {
    // The check-ins source is resolved first and the bookings source second, in the constructor's
    // parameter order.
    return newInstance(checkInsRealmDataSourceProvider.get(), bookingsRealmDataSourceProvider.get());
  }

  public static ChannelsCheckInRepo_Factory_Factory create(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider) {
    return new ChannelsCheckInRepo_Factory_Factory(checkInsRealmDataSourceProvider, bookingsRealmDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold both data sources, with no provider
   * lookup.
   */
  public static ChannelsCheckInRepo.Factory newInstance(
      CheckInsRealmDataSource checkInsRealmDataSource,
      BookingsRealmDataSource bookingsRealmDataSource) {
    return new ChannelsCheckInRepo.Factory(checkInsRealmDataSource, bookingsRealmDataSource);
  }
}
