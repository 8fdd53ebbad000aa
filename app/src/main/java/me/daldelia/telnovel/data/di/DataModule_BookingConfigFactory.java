/*
 * Exposes the DataModule bookingConfig method as a RealmConfiguration factory. get delegates to
 * the static bookingConfig, which calls the module and rejects a null result.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class DataModule_BookingConfigFactory implements Factory<RealmConfiguration> {
  private final DataModule module;

  public DataModule_BookingConfigFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    return bookingConfig(module);
  }

  public static DataModule_BookingConfigFactory create(DataModule module) {
    return new DataModule_BookingConfigFactory(module);
  }

  public static RealmConfiguration bookingConfig(DataModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null configuration from this factory.
    return Preconditions.checkNotNullFromProvides(instance.bookingConfig());
  }
}
