/*
 * Creates EventsDownloader objects from an ApiDataSource, the events Realm data source, an
 * ErrorHelper and two RxJava Schedulers. create stores the providers unresolved. get resolves all
 * five in order and hands them to newInstance, which calls the EventsDownloader constructor, so
 * each get returns a new downloader.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.EventsRealmDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;

public final class EventsDownloader_Factory implements Factory<EventsDownloader> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  private final Provider<EventsRealmDataSource> eventsRealmDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Shares the type Provider<Scheduler> with observerOnProvider, so the compiler cannot catch the
   * two being swapped; their positions in create and in the constructor decide which is which.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public EventsDownloader_Factory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<EventsRealmDataSource> eventsRealmDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.eventsRealmDataSourceProvider = eventsRealmDataSourceProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public EventsDownloader get() {
    // The subscriber Scheduler is passed fourth and the observer Scheduler fifth. This order must
    // match the EventsDownloader constructor, since both arguments have the same type.
    return newInstance(apiDataSourceProvider.get(), eventsRealmDataSourceProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static EventsDownloader_Factory create(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<EventsRealmDataSource> eventsRealmDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    return new EventsDownloader_Factory(apiDataSourceProvider, eventsRealmDataSourceProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  /**
   * Static path for callers that already hold all five dependencies.
   */
  public static EventsDownloader newInstance(ApiDataSource apiDataSource,
      EventsRealmDataSource eventsRealmDataSource, ErrorHelper errorHelper, Scheduler subscriberOn,
      Scheduler observerOn) {
    return new EventsDownloader(apiDataSource, eventsRealmDataSource, errorHelper, subscriberOn, observerOn);
  }
}
