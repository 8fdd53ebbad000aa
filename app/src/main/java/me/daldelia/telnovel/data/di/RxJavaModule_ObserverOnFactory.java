/*
 * Exposes the Scheduler from RxJavaModule.observerOn as a Dagger Factory; get delegates to the
 * static observerOn, which calls the module.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxJavaModule_ObserverOnFactory implements Factory<Scheduler> {
  private final RxJavaModule module;

  public RxJavaModule_ObserverOnFactory(RxJavaModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return observerOn(module);
  }

  public static RxJavaModule_ObserverOnFactory create(RxJavaModule module) {
    return new RxJavaModule_ObserverOnFactory(module);
  }

  public static Scheduler observerOn(RxJavaModule instance) {
    // A null Scheduler from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.observerOn());
  }
}
