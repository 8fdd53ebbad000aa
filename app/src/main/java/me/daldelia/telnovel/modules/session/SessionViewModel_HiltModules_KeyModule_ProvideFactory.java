package me.daldelia.telnovel.modules.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SessionViewModel's key (its class name) to the set of view model keys; the activity component
 * calls provide() in getViewModelKeys.
 */
public final class SessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SessionViewModel_HiltModules.KeyModule.provide());
  }

  /** Stateless, so one instance, created on the first create(). */
  private static final class InstanceHolder {
    private static final SessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
