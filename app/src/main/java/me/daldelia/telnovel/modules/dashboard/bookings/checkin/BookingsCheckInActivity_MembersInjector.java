/*
 * Fills a BookingsCheckInActivity's dependencies. injectMembers resolves the network-event channel
 * and the check-in view-model factory from the providers stored at construction, hands the channel
 * to the base activity's injector, and then assigns the factory field. The static field-setting
 * method needs no provider, so it can also be called on its own to set just the factory.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.checkin;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

public final class BookingsCheckInActivity_MembersInjector implements MembersInjector<BookingsCheckInActivity> {
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<BookingsCheckInViewModel.BookingsCheckInViewModelFactory> bookingsCheckInViewModelFactoryProvider;

  public BookingsCheckInActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<BookingsCheckInViewModel.BookingsCheckInViewModelFactory> bookingsCheckInViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.bookingsCheckInViewModelFactoryProvider = bookingsCheckInViewModelFactoryProvider;
  }

  public static MembersInjector<BookingsCheckInActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<BookingsCheckInViewModel.BookingsCheckInViewModelFactory> bookingsCheckInViewModelFactoryProvider) {
    return new BookingsCheckInActivity_MembersInjector(networkEventChannelProvider, bookingsCheckInViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BookingsCheckInActivity instance) {
    // Both get calls happen inside injectMembers, so the instances come from the providers as they
    // stand when the activity is injected, not when this injector was created.
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectBookingsCheckInViewModelFactory(instance, bookingsCheckInViewModelFactoryProvider.get());
  }

  public static void injectBookingsCheckInViewModelFactory(BookingsCheckInActivity instance,
      BookingsCheckInViewModel.BookingsCheckInViewModelFactory bookingsCheckInViewModelFactory) {
    // A direct field write, so the field must not be private or this package-level access would
    // not compile.
    instance.bookingsCheckInViewModelFactory = bookingsCheckInViewModelFactory;
  }
}
