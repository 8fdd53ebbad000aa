/*
 * Builds BoardingRepo objects for the Dagger graph from four data sources: the API, the check-ins
 * Realm store, plain preferences and encrypted preferences. The graph calls create, which only
 * stores the providers. Each later call to get resolves the four providers and passes the values
 * to newInstance. newInstance calls the BoardingRepo constructor directly, so every get yields a
 * new BoardingRepo, while each dependency is whatever its provider returns.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.datasource.PreferencesDataSource;

public final class BoardingRepo_Factory implements Factory<BoardingRepo> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  public BoardingRepo_Factory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
  }

  @Override
  public BoardingRepo get() {
    // Java evaluates these arguments left to right. If one provider throws, construction stops and
    // the providers after it are never asked.
    return newInstance(apiDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), preferencesDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get());
  }

  /**
   * Nothing is resolved here, so the graph can wire this factory before any data source has been
   * created.
   */
  public static BoardingRepo_Factory create(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider) {
    return new BoardingRepo_Factory(apiDataSourceProvider, checkInsRealmDataSourceProvider, preferencesDataSourceProvider, encryptedPreferencesDataSourceProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four data sources; the
   * arguments go to the constructor in the same order.
   */
  public static BoardingRepo newInstance(ApiDataSource apiDataSource,
      CheckInsRealmDataSource checkInsRealmDataSource,
      PreferencesDataSource preferencesDataSource,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource) {
    return new BoardingRepo(apiDataSource, checkInsRealmDataSource, preferencesDataSource, encryptedPreferencesDataSource);
  }
}
