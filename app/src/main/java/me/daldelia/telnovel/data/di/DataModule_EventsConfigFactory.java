/*
 * Exposes the DataModule eventsConfig method as a RealmConfiguration factory, delegating from get
 * to the static eventsConfig, which calls the module and throws on a null result.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class DataModule_EventsConfigFactory implements Factory<RealmConfiguration> {
  private final DataModule module;

  public DataModule_EventsConfigFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    // Calls the module on every request; whether the same configuration object comes back each
    // time is up to DataModule.
    return eventsConfig(module);
  }

  public static DataModule_EventsConfigFactory create(DataModule module) {
    return new DataModule_EventsConfigFactory(module);
  }

  public static RealmConfiguration eventsConfig(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.eventsConfig());
  }
}
