/*
 * Builds the AuthAPI by handing three resolved dependencies to the NetworkModule provideAuthApi
 * method: the network event channel, the encrypted preferences data source and the metadata
 * provider. get resolves the three providers in that order on each call. The static provideAuthApi
 * then invokes the module and throws a NullPointerException if it returns null. Unlike CoreAPI,
 * which is built from a Retrofit, AuthAPI is built from these inputs directly, the same three that
 * the monolith and core Retrofit factories take.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.network.MetadataProvider;
import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.data.network.api.AuthAPI;

public final class NetworkModule_ProvideAuthApiFactory implements Factory<AuthAPI> {
  private final NetworkModule module;

  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public NetworkModule_ProvideAuthApiFactory(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.module = module;
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public AuthAPI get() {
    return provideAuthApi(module, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  public static NetworkModule_ProvideAuthApiFactory create(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new NetworkModule_ProvideAuthApiFactory(module, networkEventChannelProvider, encryptedPreferencesDataSourceProvider, metadataProvider);
  }

  /**
   * Takes plain values, so the injector can call the module without creating a factory. The
   * argument order mirrors the module method: channel, encrypted preferences, metadata.
   */
  public static AuthAPI provideAuthApi(NetworkModule instance,
      Channel<RetrofitBuilder.NetworkEvent> networkEventChannel,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource,
      MetadataProvider metadataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(networkEventChannel, encryptedPreferencesDataSource, metadataProvider));
  }
}
