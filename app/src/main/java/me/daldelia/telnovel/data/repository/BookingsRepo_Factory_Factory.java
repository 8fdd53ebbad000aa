/*
 * Provides BookingsRepo.Factory to the Dagger graph, built from a BookingsDownloader, a
 * ChannelsDownloader, plain preferences, and the check-ins and bookings Realm data sources. The
 * downloaders' own factory classes in this package show what each needs: an API source, a Realm
 * source, an ErrorHelper and two Schedulers. So resolving this type can pull in a deep chain of
 * network and storage dependencies. get forwards the five resolved values to newInstance, which
 * calls the BookingsRepo.Factory constructor, giving a new instance per call.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;
import me.daldelia.telnovel.data.datasource.PreferencesDataSource;

public final class BookingsRepo_Factory_Factory implements Factory<BookingsRepo.Factory> {
  /**
   * The downloader providers are held unresolved, so nothing behind them is built until get is
   * invoked.
   */
  private final Provider<BookingsDownloader> bookingsDownloaderProvider;

  private final Provider<ChannelsDownloader> channelsDownloaderProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  public BookingsRepo_Factory_Factory(Provider<BookingsDownloader> bookingsDownloaderProvider,
      Provider<ChannelsDownloader> channelsDownloaderProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider) {
    this.bookingsDownloaderProvider = bookingsDownloaderProvider;
    this.channelsDownloaderProvider = channelsDownloaderProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
  }

  @Override
  public BookingsRepo.Factory get() {
    // Arguments are evaluated left to right, so both downloaders are resolved before any data
    // source. An exception from an earlier provider leaves the later ones unasked.
    return newInstance(bookingsDownloaderProvider.get(), channelsDownloaderProvider.get(), preferencesDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), bookingsRealmDataSourceProvider.get());
  }

  public static BookingsRepo_Factory_Factory create(
      Provider<BookingsDownloader> bookingsDownloaderProvider,
      Provider<ChannelsDownloader> channelsDownloaderProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider) {
    return new BookingsRepo_Factory_Factory(bookingsDownloaderProvider, channelsDownloaderProvider, preferencesDataSourceProvider, checkInsRealmDataSourceProvider, bookingsRealmDataSourceProvider);
  }

  /**
   * The five parameters have distinct types and are passed in the order the BookingsRepo.Factory
   * constructor declares.
   */
  public static BookingsRepo.Factory newInstance(BookingsDownloader bookingsDownloader,
      ChannelsDownloader channelsDownloader, PreferencesDataSource preferencesDataSource,
      CheckInsRealmDataSource checkInsRealmDataSource,
      BookingsRealmDataSource bookingsRealmDataSource) {
    return new BookingsRepo.Factory(bookingsDownloader, channelsDownloader, preferencesDataSource, checkInsRealmDataSource, bookingsRealmDataSource);
  }
}
