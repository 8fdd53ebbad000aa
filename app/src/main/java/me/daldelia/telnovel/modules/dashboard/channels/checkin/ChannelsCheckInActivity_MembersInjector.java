/*
 * Fills a ChannelsCheckInActivity's injected fields from two providers: the network-event channel
 * and the view-model factory. Both providers are kept from construction, and injectMembers asks
 * each of them for a value on every call.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

public final class ChannelsCheckInActivity_MembersInjector implements MembersInjector<ChannelsCheckInActivity> {
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory> channelsCheckInViewModelFactoryProvider;

  public ChannelsCheckInActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory> channelsCheckInViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.channelsCheckInViewModelFactoryProvider = channelsCheckInViewModelFactoryProvider;
  }

  public static MembersInjector<ChannelsCheckInActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory> channelsCheckInViewModelFactoryProvider) {
    return new ChannelsCheckInActivity_MembersInjector(networkEventChannelProvider, channelsCheckInViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChannelsCheckInActivity instance) {
    // The inherited channel field is set through BaseActivity_MembersInjector first, and then the
    // subclass's own factory field is set.
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectChannelsCheckInViewModelFactory(instance, channelsCheckInViewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the field, so the field must be visible to this package. Because it is
   * static, it can set the factory on its own, without touching the channel.
   */
  public static void injectChannelsCheckInViewModelFactory(ChannelsCheckInActivity instance,
      ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory channelsCheckInViewModelFactory) {
    instance.channelsCheckInViewModelFactory = channelsCheckInViewModelFactory;
  }
}
