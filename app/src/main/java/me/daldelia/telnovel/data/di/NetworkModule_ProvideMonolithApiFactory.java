/*
 * Builds the MonolithAPI from the network event channel, the encrypted preferences data source and
 * the metadata provider, using the NetworkModule provideMonolithApi method. get resolves the three
 * providers in that order on each call. The static provideMonolithApi forwards them and throws a
 * NullPointerException if the module returns null. Its inputs match those of the AuthAPI and core
 * Retrofit factories, while CoreAPI instead goes through a Retrofit. ApiDataSource_Factory then
 * receives MonolithAPI, AuthAPI and CoreAPI through its own providers.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.network.MetadataProvider;
import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.data.network.api.MonolithAPI;

public final class NetworkModule_ProvideMonolithApiFactory implements Factory<MonolithAPI> {
  private final NetworkModule module;

  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public NetworkModule_ProvideMonolithApiFactory(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.module = module;
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public MonolithAPI get() {
    return provideMonolithApi(module, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  public static NetworkModule_ProvideMonolithApiFactory create(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new NetworkModule_ProvideMonolithApiFactory(module, networkEventChannelProvider, encryptedPreferencesDataSourceProvider, metadataProvider);
  }

  /**
   * Static entry point that needs no factory instance. The null check lives only here, so it
   * covers both get and direct callers.
   */
  public static MonolithAPI provideMonolithApi(NetworkModule instance,
      Channel<RetrofitBuilder.NetworkEvent> networkEventChannel,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource,
      MetadataProvider metadataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMonolithApi(networkEventChannel, encryptedPreferencesDataSource, metadataProvider));
  }
}
