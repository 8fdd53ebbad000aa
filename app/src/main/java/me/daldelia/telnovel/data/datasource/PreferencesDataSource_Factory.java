/*
 * Supplies PreferencesDataSource objects by taking a SharedPreferences from its provider on each
 * get call and wrapping it through newInstance.
 */
package me.daldelia.telnovel.data.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDataSource_Factory implements Factory<PreferencesDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesDataSource_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesDataSource get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferencesDataSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesDataSource_Factory(sharedPreferencesProvider);
  }

  /**
   * Usable without a factory when a SharedPreferences is already at hand. Each call constructs a
   * new PreferencesDataSource around the given instance.
   */
  public static PreferencesDataSource newInstance(SharedPreferences sharedPreferences) {
    return new PreferencesDataSource(sharedPreferences);
  }
}
