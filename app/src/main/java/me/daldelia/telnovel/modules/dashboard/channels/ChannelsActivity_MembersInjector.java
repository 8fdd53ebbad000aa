/*
 * Fills a ChannelsActivity's injected fields from two providers: the network event channel and the
 * factory for its ChannelsViewModel. create only stores the providers. injectMembers reads each
 * provider once per call and sets the inherited channel field before the subclass's own factory
 * field.
 */
package me.daldelia.telnovel.modules.dashboard.channels;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsActivity_MembersInjector implements MembersInjector<ChannelsActivity> {
  // Its value is passed to BaseActivity_MembersInjector, which writes the field declared on the
  // base activity, not on ChannelsActivity.
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<ChannelsViewModel.ChannelsViewModelFactory> channelsViewModelFactoryProvider;

  public ChannelsActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<ChannelsViewModel.ChannelsViewModelFactory> channelsViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.channelsViewModelFactoryProvider = channelsViewModelFactoryProvider;
  }

  public static MembersInjector<ChannelsActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<ChannelsViewModel.ChannelsViewModelFactory> channelsViewModelFactoryProvider) {
    return new ChannelsActivity_MembersInjector(networkEventChannelProvider, channelsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChannelsActivity instance) {
    // get runs on every injection, so whether activities share one object is decided by the
    // binding behind each provider.
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectChannelsViewModelFactory(instance, channelsViewModelFactoryProvider.get());
  }

  public static void injectChannelsViewModelFactory(ChannelsActivity instance,
      ChannelsViewModel.ChannelsViewModelFactory channelsViewModelFactory) {
    // Assigns the field directly, so channelsViewModelFactory must be visible within this package.
    // A null value is stored without a check.
    instance.channelsViewModelFactory = channelsViewModelFactory;
  }
}
