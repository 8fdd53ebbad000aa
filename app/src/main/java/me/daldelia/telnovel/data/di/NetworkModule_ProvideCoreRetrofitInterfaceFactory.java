/*
 * Produces a Retrofit instance through the NetworkModule provideCoreRetrofitInterface method, fed
 * with the network event channel, the encrypted preferences data source and the metadata provider.
 * get resolves those providers in that order on every call. The static method forwards them to the
 * module and throws a NullPointerException if the module returns null. This is the only factory
 * here whose result is a Retrofit, the type that the CoreAPI and ErrorHelper factories take as
 * input.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.network.MetadataProvider;
import me.daldelia.telnovel.data.network.RetrofitBuilder;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCoreRetrofitInterfaceFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public NetworkModule_ProvideCoreRetrofitInterfaceFactory(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.module = module;
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public Retrofit get() {
    // Fresh values are requested on each call, so every get builds a Retrofit through the module;
    // reuse depends on how the injector scopes this binding.
    return provideCoreRetrofitInterface(module, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  public static NetworkModule_ProvideCoreRetrofitInterfaceFactory create(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new NetworkModule_ProvideCoreRetrofitInterfaceFactory(module, networkEventChannelProvider, encryptedPreferencesDataSourceProvider, metadataProvider);
  }

  public static Retrofit provideCoreRetrofitInterface(NetworkModule instance,
      Channel<RetrofitBuilder.NetworkEvent> networkEventChannel,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource,
      MetadataProvider metadataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreRetrofitInterface(networkEventChannel, encryptedPreferencesDataSource, metadataProvider));
  }
}
