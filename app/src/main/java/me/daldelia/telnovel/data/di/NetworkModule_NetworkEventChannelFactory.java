/*
 * Exposes the NetworkModule networkEventChannel method as a factory for a coroutine Channel of
 * RetrofitBuilder.NetworkEvent values. get delegates to a static method that calls the module and
 * rejects null.
 */
package me.daldelia.telnovel.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;

public final class NetworkModule_NetworkEventChannelFactory implements Factory<Channel<RetrofitBuilder.NetworkEvent>> {
  private final NetworkModule module;

  public NetworkModule_NetworkEventChannelFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Channel<RetrofitBuilder.NetworkEvent> get() {
    // Each get calls the module again. The auth, monolith and core Retrofit factories take this
    // channel through a provider, so they share one channel only if the module or its binding
    // returns the same one.
    return networkEventChannel(module);
  }

  public static NetworkModule_NetworkEventChannelFactory create(NetworkModule module) {
    return new NetworkModule_NetworkEventChannelFactory(module);
  }

  public static Channel<RetrofitBuilder.NetworkEvent> networkEventChannel(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.networkEventChannel());
  }
}
