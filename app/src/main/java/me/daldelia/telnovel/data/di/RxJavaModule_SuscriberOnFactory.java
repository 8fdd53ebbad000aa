/*
 * Exposes the Scheduler from RxJavaModule.suscriberOn as a Dagger Factory; get delegates to the
 * static suscriberOn, which calls the module.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxJavaModule_SuscriberOnFactory implements Factory<Scheduler> {
  private final RxJavaModule module;

  public RxJavaModule_SuscriberOnFactory(RxJavaModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return suscriberOn(module);
  }

  public static RxJavaModule_SuscriberOnFactory create(RxJavaModule module) {
    return new RxJavaModule_SuscriberOnFactory(module);
  }

  public static Scheduler suscriberOn(RxJavaModule instance) {
    // A null Scheduler from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.suscriberOn());
  }
}
