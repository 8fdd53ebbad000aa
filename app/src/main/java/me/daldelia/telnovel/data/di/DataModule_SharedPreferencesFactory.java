package me.daldelia.telnovel.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks DataModule for the plain SharedPreferences with the application context. No instance is held
 * here; the singleton component caches the result, and PreferencesDataSource reads and writes it.
 */
public final class DataModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_SharedPreferencesFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module, contextProvider.get());
  }

  public static DataModule_SharedPreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_SharedPreferencesFactory(module, contextProvider);
  }

  /** A null from the module throws NullPointerException here. */
  public static SharedPreferences sharedPreferences(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences(context));
  }
}
