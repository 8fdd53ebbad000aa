/*
 * Exposes BoardingViewModel's key string through the Factory interface. provide() rejects a null
 * from KeyModule.provide(), and create() returns one instance built lazily.
 */
package me.daldelia.telnovel.modules.boarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static method, so both paths share its null check.
    return provide();
  }

  public static BoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BoardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
