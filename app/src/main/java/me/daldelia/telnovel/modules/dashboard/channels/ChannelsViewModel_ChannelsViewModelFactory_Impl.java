/*
 * Adapts ChannelsViewModel_Factory to the ChannelsViewModelFactory interface, so a caller needs
 * only an Event to get a ChannelsViewModel.
 */
package me.daldelia.telnovel.modules.dashboard.channels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsViewModel_ChannelsViewModelFactory_Impl implements ChannelsViewModel.ChannelsViewModelFactory {
  private final ChannelsViewModel_Factory delegateFactory;

  ChannelsViewModel_ChannelsViewModelFactory_Impl(ChannelsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChannelsViewModel create(Event event) {
    return delegateFactory.get(event);
  }

  public static Provider<ChannelsViewModel.ChannelsViewModelFactory> create(
      ChannelsViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same wrapper on every get, so all injected
    // ChannelsViewModelFactory fields refer to one object.
    return InstanceFactory.create(new ChannelsViewModel_ChannelsViewModelFactory_Impl(delegateFactory));
  }
}
