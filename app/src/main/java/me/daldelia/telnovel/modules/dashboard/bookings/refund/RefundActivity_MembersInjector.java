/*
 * Fills a RefundActivity's injected fields from two providers: the network event channel and the
 * factory that builds its RefundViewModel. create only wraps the providers. Each injectMembers
 * call reads both providers once and sets the base-class field first.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.refund;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  // Its value goes to BaseActivity_MembersInjector, which writes the inherited field; this class
  // never stores the channel itself.
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<RefundViewModel.RefundViewModelFactory> refundViewModelFactoryProvider;

  public RefundActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<RefundViewModel.RefundViewModelFactory> refundViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.refundViewModelFactoryProvider = refundViewModelFactoryProvider;
  }

  public static MembersInjector<RefundActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<RefundViewModel.RefundViewModelFactory> refundViewModelFactoryProvider) {
    return new RefundActivity_MembersInjector(networkEventChannelProvider, refundViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    // Both providers are queried on every call, so whether instances are shared depends on the
    // bindings behind them.
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectRefundViewModelFactory(instance, refundViewModelFactoryProvider.get());
  }

  public static void injectRefundViewModelFactory(RefundActivity instance,
      RefundViewModel.RefundViewModelFactory refundViewModelFactory) {
    // Assigns the field directly, so refundViewModelFactory must not be private in RefundActivity.
    // A null value is stored without a check.
    instance.refundViewModelFactory = refundViewModelFactory;
  }
}
