/*
 * Builds EventsRepo objects from an EventsDownloader, the events Realm data source and a single
 * observer Scheduler; unlike the downloaders, it takes no subscriber Scheduler. get resolves the
 * three providers and passes them to newInstance, which constructs a new EventsRepo per call.
 * Resolving the downloader also pulls in its API source, ErrorHelper and both Schedulers.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.EventsRealmDataSource;

public final class EventsRepo_Factory implements Factory<EventsRepo> {
  private final Provider<EventsDownloader> eventsDownloaderProvider;

  private final Provider<EventsRealmDataSource> eventsRealmDataSourceProvider;

  private final Provider<Scheduler> observerOnProvider;

  public EventsRepo_Factory(Provider<EventsDownloader> eventsDownloaderProvider,
      Provider<EventsRealmDataSource> eventsRealmDataSourceProvider,
      Provider<Scheduler> observerOnProvider) {
    this.eventsDownloaderProvider = eventsDownloaderProvider;
    this.eventsRealmDataSourceProvider = eventsRealmDataSourceProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public EventsRepo get() {
    // The downloader is resolved first, then the Realm source, then the Scheduler, in the
    // constructor's parameter order.
    return newInstance(eventsDownloaderProvider.get(), eventsRealmDataSourceProvider.get(), observerOnProvider.get());
  }

  public static EventsRepo_Factory create(Provider<EventsDownloader> eventsDownloaderProvider,
      Provider<EventsRealmDataSource> eventsRealmDataSourceProvider,
      Provider<Scheduler> observerOnProvider) {
    return new EventsRepo_Factory(eventsDownloaderProvider, eventsRealmDataSourceProvider, observerOnProvider);
  }

  /**
   * Lets callers holding all three dependencies bypass the providers.
   */
  public static EventsRepo newInstance(EventsDownloader eventsDownloader,
      EventsRealmDataSource eventsRealmDataSource, Scheduler observerOn) {
    return new EventsRepo(eventsDownloader, eventsRealmDataSource, observerOn);
  }
}
