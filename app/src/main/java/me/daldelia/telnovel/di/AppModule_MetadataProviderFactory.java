/*
 * Supplies the MetadataProvider from AppModule to Dagger. Both get and the static metadataProvider
 * call module.metadataProvider() and throw if it returns null. Each call to get invokes the module
 * method again.
 */
package me.daldelia.telnovel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.daldelia.telnovel.data.network.MetadataProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MetadataProviderFactory implements Factory<MetadataProvider> {
  private final AppModule module;

  public AppModule_MetadataProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MetadataProvider get() {
    return metadataProvider(module);
  }

  public static AppModule_MetadataProviderFactory create(AppModule module) {
    return new AppModule_MetadataProviderFactory(module);
  }

  public static MetadataProvider metadataProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.metadataProvider());
  }
}
