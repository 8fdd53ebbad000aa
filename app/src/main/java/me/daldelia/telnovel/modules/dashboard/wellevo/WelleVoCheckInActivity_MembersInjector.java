/*
 * Fills a WelleVoCheckInActivity's injectable fields from two providers: injectMembers fetches the
 * network event channel and hands it to the base activity's injector, then fetches the view model
 * factory and writes it into the activity's own field. The constructor and create only store the
 * providers, so no value is fetched until injectMembers runs, and each call asks both providers
 * again.
 */
package me.daldelia.telnovel.modules.dashboard.wellevo;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

public final class WelleVoCheckInActivity_MembersInjector implements MembersInjector<WelleVoCheckInActivity> {
  /**
   * Supplies the channel of network events that the base activity's field receives.
   */
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory> welleVoCheckInViewModelFactoryProvider;

  public WelleVoCheckInActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory> welleVoCheckInViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.welleVoCheckInViewModelFactoryProvider = welleVoCheckInViewModelFactoryProvider;
  }

  public static MembersInjector<WelleVoCheckInActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory> welleVoCheckInViewModelFactoryProvider) {
    return new WelleVoCheckInActivity_MembersInjector(networkEventChannelProvider, welleVoCheckInViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WelleVoCheckInActivity instance) {
    // The base class field is set first, then this class's field; both values come from get at
    // injection time, not when the injector is built.
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectWelleVoCheckInViewModelFactory(instance, welleVoCheckInViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so welleVoCheckInViewModelFactory must not become private.
   */
  public static void injectWelleVoCheckInViewModelFactory(
      WelleVoCheckInActivity instance, WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory welleVoCheckInViewModelFactory) {
    instance.welleVoCheckInViewModelFactory = welleVoCheckInViewModelFactory;
  }
}
