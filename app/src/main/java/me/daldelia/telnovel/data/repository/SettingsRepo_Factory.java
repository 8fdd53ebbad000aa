/*
 * Supplies SettingsRepo instances to Dagger from providers for the check-ins store, plain
 * preferences and encrypted preferences. get() resolves the three providers in that order and
 * passes the results to newInstance, so each call yields a new SettingsRepo. create() builds the
 * factory itself from the same three providers.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.datasource.PreferencesDataSource;

public final class SettingsRepo_Factory implements Factory<SettingsRepo> {
  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  /**
   * Only stores the providers; none is resolved or null-checked until get() runs.
   */
  public SettingsRepo_Factory(Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider) {
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
  }

  @Override
  public SettingsRepo get() {
    return newInstance(checkInsRealmDataSourceProvider.get(), preferencesDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get());
  }

  public static SettingsRepo_Factory create(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider) {
    return new SettingsRepo_Factory(checkInsRealmDataSourceProvider, preferencesDataSourceProvider, encryptedPreferencesDataSourceProvider);
  }

  /**
   * Takes the same three dependencies, in the same order, as
   * UnauthorizedRepository_Factory.newInstance. The two factories differ only in the class they
   * construct.
   */
  public static SettingsRepo newInstance(CheckInsRealmDataSource checkInsRealmDataSource,
      PreferencesDataSource preferencesDataSource,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource) {
    return new SettingsRepo(checkInsRealmDataSource, preferencesDataSource, encryptedPreferencesDataSource);
  }
}
