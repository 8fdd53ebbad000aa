/*
 * Creates BookingsDownloader objects from an ApiDataSource, the bookings Realm data source, an
 * ErrorHelper and two RxJava Schedulers. create stores the five providers without resolving them.
 * get resolves them in order and passes the values to newInstance, which calls the
 * BookingsDownloader constructor, so each get gives a new downloader.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;

public final class BookingsDownloader_Factory implements Factory<BookingsDownloader> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * This provider and observerOnProvider share the type Provider<Scheduler>, so the compiler
   * cannot tell them apart; only their position in the constructor and in create decides which
   * scheduler lands where.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public BookingsDownloader_Factory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public BookingsDownloader get() {
    // subscriberOn goes fourth and observerOn fifth. Swapping them would still compile, because
    // both are Scheduler, but the schedulers would reach the wrong constructor parameters.
    return newInstance(apiDataSourceProvider.get(), bookingsRealmDataSourceProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static BookingsDownloader_Factory create(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    return new BookingsDownloader_Factory(apiDataSourceProvider, bookingsRealmDataSourceProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  /**
   * Static path for callers that already hold all five dependencies; the argument order must match
   * the BookingsDownloader constructor.
   */
  public static BookingsDownloader newInstance(ApiDataSource apiDataSource,
      BookingsRealmDataSource bookingsRealmDataSource, ErrorHelper errorHelper,
      Scheduler subscriberOn, Scheduler observerOn) {
    return new BookingsDownloader(apiDataSource, bookingsRealmDataSource, errorHelper, subscriberOn, observerOn);
  }
}
