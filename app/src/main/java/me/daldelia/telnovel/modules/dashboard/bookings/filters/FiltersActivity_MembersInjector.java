/*
 * Fills a FiltersActivity's injected fields from two providers: the network event channel and the
 * factory that builds its FiltersViewModel. create only wraps the providers. Each injectMembers
 * call reads both providers once and sets the base-class field before the subclass field.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {
  // Its value is never stored here: it is handed to BaseActivity_MembersInjector, which owns the
  // code that writes the inherited field.
  private final Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private final Provider<FiltersViewModel.FiltersViewModelFactory> filtersViewModelFactoryProvider;

  public FiltersActivity_MembersInjector(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<FiltersViewModel.FiltersViewModelFactory> filtersViewModelFactoryProvider) {
    this.networkEventChannelProvider = networkEventChannelProvider;
    this.filtersViewModelFactoryProvider = filtersViewModelFactoryProvider;
  }

  public static MembersInjector<FiltersActivity> create(
      Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider,
      Provider<FiltersViewModel.FiltersViewModelFactory> filtersViewModelFactoryProvider) {
    return new FiltersActivity_MembersInjector(networkEventChannelProvider, filtersViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FiltersActivity instance) {
    // get is called on every injection, so whether activities share one channel is decided by the
    // binding behind the provider, not by this class.
    BaseActivity_MembersInjector.injectNetworkEventChannel(instance, networkEventChannelProvider.get());
    injectFiltersViewModelFactory(instance, filtersViewModelFactoryProvider.get());
  }

  public static void injectFiltersViewModelFactory(FiltersActivity instance,
      FiltersViewModel.FiltersViewModelFactory filtersViewModelFactory) {
    // Assigns the field directly, so filtersViewModelFactory must be visible within this package
    // and cannot be private. A null value is stored as is, without a check.
    instance.filtersViewModelFactory = filtersViewModelFactory;
  }
}
