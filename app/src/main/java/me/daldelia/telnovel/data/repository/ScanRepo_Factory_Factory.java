/*
 * Supplies ScanRepo.Factory instances to Dagger from eight providers: the bookings and check-ins
 * stores, the API source, a BookingsDownloader, preferences, the error helper and two RxJava
 * schedulers. The constructor only keeps the providers, and nothing is resolved until get(). get()
 * fetches one value from each provider and passes them to newInstance, so every call builds a new
 * ScanRepo.Factory. create() and newInstance() are static entry points that need no instance.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;
import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;

public final class ScanRepo_Factory_Factory implements Factory<ScanRepo.Factory> {
  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<ApiDataSource> apiDataSourceProvider;

  /**
   * BookingsDownloader lives in this same package, so it is named without an import, unlike the
   * data sources.
   */
  private final Provider<BookingsDownloader> bookingsDownloaderProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Two providers have the type Provider<Scheduler>, so the compiler cannot catch them being
   * swapped. Their order in the constructor, create() and newInstance() must stay subscriberOn
   * first, then observerOn.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public ScanRepo_Factory_Factory(Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<BookingsDownloader> bookingsDownloaderProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.bookingsDownloaderProvider = bookingsDownloaderProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public ScanRepo.Factory get() {
    // Providers are queried left to right in parameter order. Whether a call returns a shared or a
    // fresh dependency depends on that provider's own binding, not on this class.
    return newInstance(bookingsRealmDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), apiDataSourceProvider.get(), bookingsDownloaderProvider.get(), preferencesDataSourceProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static ScanRepo_Factory_Factory create(
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<BookingsDownloader> bookingsDownloaderProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    return new ScanRepo_Factory_Factory(bookingsRealmDataSourceProvider, checkInsRealmDataSourceProvider, apiDataSourceProvider, bookingsDownloaderProvider, preferencesDataSourceProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  /**
   * Passes its arguments through unchanged and in the same order. Any change to the
   * ScanRepo.Factory constructor's parameter list needs the same change here, in get() and in
   * create().
   */
  public static ScanRepo.Factory newInstance(
      BookingsRealmDataSource bookingsRealmDataSource,
      CheckInsRealmDataSource checkInsRealmDataSource, ApiDataSource apiDataSource,
      BookingsDownloader bookingsDownloader, PreferencesDataSource preferencesDataSource,
      ErrorHelper errorHelper, Scheduler subscriberOn, Scheduler observerOn) {
    return new ScanRepo.Factory(bookingsRealmDataSource, checkInsRealmDataSource, apiDataSource, bookingsDownloader, preferencesDataSource, errorHelper, subscriberOn, observerOn);
  }
}
