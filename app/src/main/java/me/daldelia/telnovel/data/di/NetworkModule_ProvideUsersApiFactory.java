/*
 * Supplies a UsersAPI to the Dagger graph by resolving a channel of RetrofitBuilder.NetworkEvent
 * values, an EncryptedPreferencesDataSource and a MetadataProvider, then handing them, with the
 * NetworkModule instance, to that module's provideUsersApi. The instance path (create then get)
 * and the static provideUsersApi both go through that one module call. The static method serves
 * callers that already hold the three arguments.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.network.MetadataProvider;
import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.data.network.api.UsersAPI;

public final class NetworkModule_ProvideUsersApiFactory implements Factory<UsersAPI> {
  private final NetworkModule module;

  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public NetworkModule_ProvideUsersApiFactory(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.module = module;
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.encryptedPreferencesDataSourceProvider = encryptedPreferencesDataSourceProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public UsersAPI get() {
    // Providers are asked left to right on every call, in the module method's parameter order.
    // Whether the channel or data sources are shared between calls depends on how those providers
    // are bound, not on this class.
    return provideUsersApi(module, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  public static NetworkModule_ProvideUsersApiFactory create(NetworkModule module,
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new NetworkModule_ProvideUsersApiFactory(module, networkEventChannelProvider, encryptedPreferencesDataSourceProvider, metadataProvider);
  }

  public static UsersAPI provideUsersApi(NetworkModule instance,
      Channel<RetrofitBuilder.NetworkEvent> networkEventChannel,
      EncryptedPreferencesDataSource encryptedPreferencesDataSource, MetadataProvider metadataProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so a null UsersAPI never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideUsersApi(networkEventChannel, encryptedPreferencesDataSource, metadataProvider));
  }
}
