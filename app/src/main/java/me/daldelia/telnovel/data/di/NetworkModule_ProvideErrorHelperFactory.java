/*
 * Produces an ErrorHelper from a Retrofit instance. get resolves the Retrofit provider, and the
 * static provideErrorHelper passes it to the NetworkModule, rejecting a null result with a
 * NullPointerException.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.daldelia.telnovel.data.network.ErrorHelper;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideErrorHelperFactory implements Factory<ErrorHelper> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideErrorHelperFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ErrorHelper get() {
    // Takes the same Retrofit input type as the CoreAPI factory, so both can be wired to one
    // Retrofit binding and work against the same client setup.
    return provideErrorHelper(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideErrorHelperFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideErrorHelperFactory(module, retrofitProvider);
  }

  public static ErrorHelper provideErrorHelper(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHelper(retrofit));
  }
}
