/*
 * Supplies BookingsCheckInRepo.Factory, a type nested in BookingsCheckInRepo, built from the
 * check-ins and bookings Realm data sources. get resolves both providers and forwards them to
 * newInstance, which constructs a new BookingsCheckInRepo.Factory on every call.
 * ChannelsCheckInRepo_Factory_Factory takes the same two sources in the same order.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;

public final class BookingsCheckInRepo_Factory_Factory implements Factory<BookingsCheckInRepo.Factory> {
  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  public BookingsCheckInRepo_Factory_Factory(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider) {
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
  }

  @Override
  public BookingsCheckInRepo.Factory get() {
    // The check-ins source is resolved before the bookings source, matching the constructor's
    // parameter order in newInstance.
    return newInstance(checkInsRealmDataSourceProvider.get(), bookingsRealmDataSourceProvider.get());
  }

  public static BookingsCheckInRepo_Factory_Factory create(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider) {
    return new BookingsCheckInRepo_Factory_Factory(checkInsRealmDataSourceProvider, bookingsRealmDataSourceProvider);
  }

  /**
   * Callers that already hold both data sources can use this directly, bypassing the providers.
   */
  public static BookingsCheckInRepo.Factory newInstance(
      CheckInsRealmDataSource checkInsRealmDataSource,
      BookingsRealmDataSource bookingsRealmDataSource) {
    return new BookingsCheckInRepo.Factory(checkInsRealmDataSource, bookingsRealmDataSource);
  }
}
