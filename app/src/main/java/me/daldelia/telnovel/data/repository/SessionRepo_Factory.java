/*
 * Supplies SessionRepo instances to Dagger from five providers: the API source, encrypted and
 * plain preferences, and the bookings and events stores. The constructor stores the providers
 * without resolving them. get() resolves each one once per call and passes the results to
 * newInstance, which calls the SessionRepo constructor, so every get() gives a new SessionRepo.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.datasource.EventsRealmDataSource;
import me.daldelia.telnovel.data.datasource.PreferencesDataSource;

public final class SessionRepo_Factory implements Factory<SessionRepo> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  /**
   * Encrypted and plain preferences are distinct types. A mix-up between them therefore fails at
   * compile time, unlike a swap between two providers of the same type.
   */
  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  private final Provider<EventsRealmDataSource> eventsRealmDataSourceProvider;

  public SessionRepo_Factory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<EventsRealmDataSource> eventsRealmDataSourceProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.bookingsRealmDataSourceProvider = bookingsRealmDataSourceProvider;
    this.eventsRealmDataSourceProvider = eventsRealmDataSourceProvider;
  }

  @Override
  public SessionRepo get() {
    // A provider that is null, or that throws, fails here rather than when the factory is built,
    // because the constructor does no checks.
    return newInstance(apiDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get(), preferencesDataSourceProvider.get(), bookingsRealmDataSourceProvider.get(), eventsRealmDataSourceProvider.get());
  }

  public static SessionRepo_Factory create(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider,
      Provider<EventsRealmDataSource> eventsRealmDataSourceProvider) {
    return new SessionRepo_Factory(apiDataSourceProvider, encryptedPreferencesDataSourceProvider, preferencesDataSourceProvider, bookingsRealmDataSourceProvider, eventsRealmDataSourceProvider);
  }

  /**
   * Lets component code build a SessionRepo directly from dependencies it has already resolved,
   * bypassing the providers. The arguments reach the constructor in the same order.
   */
  public static SessionRepo newInstance(ApiDataSource apiDataSource,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource,
      PreferencesDataSource preferencesDataSource,
      BookingsRealmDataSource bookingsRealmDataSource,
      EventsRealmDataSource eventsRealmDataSource) {
    return new SessionRepo(apiDataSource, encryptedPreferencesDataSource, preferencesDataSource, bookingsRealmDataSource, eventsRealmDataSource);
  }
}
