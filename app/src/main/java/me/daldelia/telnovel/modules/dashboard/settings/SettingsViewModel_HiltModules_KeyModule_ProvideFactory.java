package me.daldelia.telnovel.modules.dashboard.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SettingsViewModel's key (its class name) to the set of view model keys; the activity component
 * calls provide() in getViewModelKeys.
 */
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsViewModel_HiltModules.KeyModule.provide());
  }

  /** Stateless, so one instance, created on the first create(). */
  private static final class InstanceHolder {
    private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
