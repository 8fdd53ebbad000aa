/*
 * Supplies UnauthorizedRepository instances to Dagger from providers for the check-ins store,
 * plain preferences and encrypted preferences, the same set that SettingsRepo_Factory takes. The
 * constructor keeps the providers. get() resolves them left to right and hands the values to
 * newInstance, which builds a new UnauthorizedRepository on each call.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.datasource.PreferencesDataSource;

public final class UnauthorizedRepository_Factory implements Factory<UnauthorizedRepository> {
  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  /**
   * The three providers all have distinct types, so an argument swapped in create() or the
   * constructor is a compile error rather than a silent misbinding.
   */
  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  public UnauthorizedRepository_Factory(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider) {
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
  }

  @Override
  public UnauthorizedRepository get() {
    return newInstance(checkInsRealmDataSourceProvider.get(), preferencesDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get());
  }

  public static UnauthorizedRepository_Factory create(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider) {
    return new UnauthorizedRepository_Factory(checkInsRealmDataSourceProvider, preferencesDataSourceProvider, encryptedPreferencesDataSourceProvider);
  }

  /**
   * Passes the dependencies straight to the UnauthorizedRepository constructor. Any change to that
   * constructor's parameters must be mirrored here, in get() and in create().
   */
  public static UnauthorizedRepository newInstance(
      CheckInsRealmDataSource checkInsRealmDataSource,
      PreferencesDataSource preferencesDataSource,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource) {
    return new UnauthorizedRepository(checkInsRealmDataSource, preferencesDataSource, encryptedPreferencesDataSource);
  }
}
