/*
 * Lets Dagger obtain a WelleVoCheckInRepo.Factory without knowing its constructor. The providers
 * are held until get(), which resolves them and delegates to the static newInstance.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;

/**
 * Supplies the nested WelleVoCheckInRepo.Factory and needs only the bookings and check-ins
 * sources. Each get() returns a new instance.
 */
public final class WelleVoCheckInRepo_Factory_Factory implements Factory<WelleVoCheckInRepo.Factory> {
  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  public WelleVoCheckInRepo_Factory_Factory(
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider) {
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
  }

  @Override
  public WelleVoCheckInRepo.Factory get() {
    // Bookings are resolved before check-ins because Java evaluates arguments left to right. If
    // the bookings provider throws, the check-ins provider is never called.
    return newInstance(bookingsRealmDataSourceProvider.get(), checkInsRealmDataSourceProvider.get());
  }

  /**
   * Static twin of the constructor, for component code that builds factories from providers.
   */
  public static WelleVoCheckInRepo_Factory_Factory create(
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider) {
    return new WelleVoCheckInRepo_Factory_Factory(bookingsRealmDataSourceProvider, checkInsRealmDataSourceProvider);
  }

  /**
   * Can be used on its own with sources that are already built. The argument order, bookings then
   * check-ins, follows the WelleVoCheckInRepo.Factory constructor.
   */
  public static WelleVoCheckInRepo.Factory newInstance(
      BookingsRealmDataSource bookingsRealmDataSource,
      CheckInsRealmDataSource checkInsRealmDataSource) {
    return new WelleVoCheckInRepo.Factory(bookingsRealmDataSource, checkInsRealmDataSource);
  }
}
