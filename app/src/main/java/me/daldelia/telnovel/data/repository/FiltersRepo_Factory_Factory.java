/*
 * Supplies FiltersRepo.Factory, a type nested in FiltersRepo, built from the bookings and
 * check-ins Realm data sources. get resolves both providers and forwards them to newInstance,
 * which constructs a new FiltersRepo.Factory on each call. Here the bookings source comes first,
 * the reverse of the check-in repo factories.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;

public final class FiltersRepo_Factory_Factory implements Factory<FiltersRepo.Factory> {
  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  public FiltersRepo_Factory_Factory(
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider) {
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
  }

  @Override
  public FiltersRepo.Factory get() {
    // The bookings source is resolved before the check-ins source, matching this constructor's
    // parameter order rather than that of the check-in repo factories.
    return newInstance(bookingsRealmDataSourceProvider.get(), checkInsRealmDataSourceProvider.get());
  }

  public static FiltersRepo_Factory_Factory create(
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider) {
    return new FiltersRepo_Factory_Factory(bookingsRealmDataSourceProvider, checkInsRealmDataSourceProvider);
  }

  /**
   * Static path for callers already holding both data sources.
   */
  public static FiltersRepo.Factory newInstance(
      BookingsRealmDataSource bookingsRealmDataSource,
      CheckInsRealmDataSource checkInsRealmDataSource) {
    return new FiltersRepo.Factory(bookingsRealmDataSource, checkInsRealmDataSource);
  }
}
