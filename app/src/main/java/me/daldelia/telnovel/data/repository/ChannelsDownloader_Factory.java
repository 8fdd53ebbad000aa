/*
 * Creates ChannelsDownloader objects from an ApiDataSource, the bookings Realm data source, an
 * ErrorHelper and two RxJava Schedulers. These are the same five dependency types, in the same
 * order, as BookingsDownloader takes. create only stores the providers; get resolves them and
 * calls newInstance, which constructs a new ChannelsDownloader each time.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;

public final class ChannelsDownloader_Factory implements Factory<ChannelsDownloader> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Has the same type as observerOnProvider, so only constructor position keeps the subscribe-side
   * and observe-side schedulers from being mixed up.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public ChannelsDownloader_Factory(Provider<ApiDataSource> apiDataSourceProvider,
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
  public ChannelsDownloader get() {
    // The fourth argument is the subscriber Scheduler and the fifth the observer one. Reordering
    // them compiles but hands each scheduler to the other role.
    return newInstance(apiDataSourceProvider.get(), bookingsRealmDataSourceProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static ChannelsDownloader_Factory create(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    return new ChannelsDownloader_Factory(apiDataSourceProvider, bookingsRealmDataSourceProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  /**
   * Static path for callers holding all five dependencies; the argument order must match the
   * ChannelsDownloader constructor.
   */
  public static ChannelsDownloader newInstance(ApiDataSource apiDataSource,
      BookingsRealmDataSource bookingsRealmDataSource, ErrorHelper errorHelper,
      Scheduler subscriberOn, Scheduler observerOn) {
    return new ChannelsDownloader(apiDataSource, bookingsRealmDataSource, errorHelper, subscriberOn, observerOn);
  }
}
