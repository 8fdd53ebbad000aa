/*
 * Wraps the DataModule encryptedPreferencesDataSource method as a factory. Each get pulls a
 * Context from its provider and passes it, with the stored module, to the static method, which
 * calls the module and rejects a null result.
 */
package me.daldelia.telnovel.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;

public final class DataModule_EncryptedPreferencesDataSourceFactory implements Factory<EncryptedPreferencesDataSource> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_EncryptedPreferencesDataSourceFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedPreferencesDataSource get() {
    return encryptedPreferencesDataSource(module, contextProvider.get());
  }

  public static DataModule_EncryptedPreferencesDataSourceFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_EncryptedPreferencesDataSourceFactory(module, contextProvider);
  }

  public static EncryptedPreferencesDataSource encryptedPreferencesDataSource(DataModule instance,
      Context context) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing null to consumers such as the network factories, which take this data
    // source through their providers.
    return Preconditions.checkNotNullFromProvides(instance.encryptedPreferencesDataSource(context));
  }
}
