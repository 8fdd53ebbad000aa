/*
 * Fills ScanActivity's injected fields. injectMembers first sets the network event channel through
 * BaseActivity's injector, then assigns the scan view model factory field directly. Each value is
 * read from its provider when injection runs, not when the injector is built.
 */
package me.daldelia.telnovel.modules.dashboard.scans;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<ScanViewModel.ScanViewModelFactory> scanViewModelFactoryProvider;

  public ScanActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<ScanViewModel.ScanViewModelFactory> scanViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.scanViewModelFactoryProvider = scanViewModelFactoryProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<ScanViewModel.ScanViewModelFactory> scanViewModelFactoryProvider) {
    return new ScanActivity_MembersInjector(networkEventChannelProvider, scanViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // The inherited BaseActivity field is set before the ScanActivity field.
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectScanViewModelFactory(instance, scanViewModelFactoryProvider.get());
  }

  /**
   * Static, so a field can be set from a value already in hand, without a provider; the field must
   * be visible in this package because it is assigned directly.
   */
  public static void injectScanViewModelFactory(ScanActivity instance,
      ScanViewModel.ScanViewModelFactory scanViewModelFactory) {
    instance.scanViewModelFactory = scanViewModelFactory;
  }
}
