/*
 * Fills a BaseActivity's networkEventChannel field from a provider. injectMembers takes a value
 * from the provider on each call and hands it to the static setter, which writes the field
 * directly.
 */
package me.daldelia.telnovel.modules.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * This is the only dependency this injector sets, so it is the only field it fills.
   */
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  public BaseActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider) {
    return new BaseActivity_MembersInjector(networkEventChannelProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Whether repeated calls get the same channel depends on how the provider is scoped, not on
    // this class.
    injectNetworkEventChannel(instance, networkEventChannelProvider.get());
  }

  public static void injectNetworkEventChannel(BaseActivity instance,
      Channel<RetrofitBuilder.NetworkEvent> networkEventChannel) {
    // The field is assigned directly from another class, so it cannot be private.
    instance.networkEventChannel = networkEventChannel;
  }
}
