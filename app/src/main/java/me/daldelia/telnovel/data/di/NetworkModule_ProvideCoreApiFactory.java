/*
 * Produces CoreAPI from a Retrofit instance. get resolves the Retrofit provider, and the static
 * provideCoreApi passes it to the NetworkModule, throwing a NullPointerException on a null result.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.daldelia.telnovel.data.network.api.CoreAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCoreApiFactory implements Factory<CoreAPI> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCoreApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreAPI get() {
    // Depends on a Retrofit rather than on the channel and preferences directly. Those reach
    // CoreAPI only through whatever Retrofit the injector binds here.
    return provideCoreApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCoreApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCoreApiFactory(module, retrofitProvider);
  }

  public static CoreAPI provideCoreApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreApi(retrofit));
  }
}
