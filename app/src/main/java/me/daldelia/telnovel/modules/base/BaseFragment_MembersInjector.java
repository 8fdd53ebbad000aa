/*
 * Sets a BaseFragment's networkEventChannel from a provider. Each injectMembers call pulls one
 * value from the provider and passes it to the static setter, which writes the field directly.
 */
package me.daldelia.telnovel.modules.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * The channel type matches the activity injector's, so fragments and activities can receive the
   * same channel if the provider returns one shared instance.
   */
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  public BaseFragment_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider) {
    return new BaseFragment_MembersInjector(networkEventChannelProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectNetworkEventChannel(instance, networkEventChannelProvider.get());
  }

  /**
   * Static, so callers that already hold a channel can set it without building an injector.
   */
  public static void injectNetworkEventChannel(BaseFragment instance,
      Channel<RetrofitBuilder.NetworkEvent> networkEventChannel) {
    instance.networkEventChannel = networkEventChannel;
  }
}
