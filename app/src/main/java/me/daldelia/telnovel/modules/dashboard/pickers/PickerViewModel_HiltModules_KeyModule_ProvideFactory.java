/*
 * Supplies the PickerViewModel key string from KeyModule.provide as a Dagger Factory. create
 * returns one shared instance, and provide checks that the result is not null before returning it.
 */
package me.daldelia.telnovel.modules.dashboard.pickers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class keeps the single factory and creates it only on first access through create.
   */
  private static final class InstanceHolder {
    private static final PickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
