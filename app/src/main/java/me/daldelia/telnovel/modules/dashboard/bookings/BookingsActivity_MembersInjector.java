/*
 * Fills a BookingsActivity's dependencies in two steps. injectMembers takes the shared
 * network-event channel and the view-model factory from their providers, sets the channel through
 * the base activity's injector, and then sets the factory field. The providers are stored at
 * construction and resolved only when injectMembers runs, so each injection gets whatever instance
 * a provider returns at that moment.
 */
package me.daldelia.telnovel.modules.dashboard.bookings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

public final class BookingsActivity_MembersInjector implements MembersInjector<BookingsActivity> {
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<BookingsViewModel.BookingsViewModelFactory> bookingsViewModelFactoryProvider;

  public BookingsActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<BookingsViewModel.BookingsViewModelFactory> bookingsViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.bookingsViewModelFactoryProvider = bookingsViewModelFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, for callers that build injectors through
   * a method.
   */
  public static MembersInjector<BookingsActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<BookingsViewModel.BookingsViewModelFactory> bookingsViewModelFactoryProvider) {
    return new BookingsActivity_MembersInjector(networkEventChannelProvider, bookingsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BookingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectBookingsViewModelFactory(instance, bookingsViewModelFactoryProvider.get());
  }

  public static void injectBookingsViewModelFactory(BookingsActivity instance,
      BookingsViewModel.BookingsViewModelFactory bookingsViewModelFactory) {
    // A direct field write, so bookingsViewModelFactory must not be private or this package-level
    // access would not compile.
    instance.bookingsViewModelFactory = bookingsViewModelFactory;
  }
}
