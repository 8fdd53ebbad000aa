/*
 * Adapts ChannelsCheckInViewModel_Factory to the ChannelsCheckInViewModelFactory interface.
 * Callers pass the Event, Channel and string package known at call time, and the delegate adds the
 * injected dependencies before it builds the view model.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Channel;
import me.daldelia.telnovel.data.model.entities.Event;

public final class ChannelsCheckInViewModel_ChannelsCheckInViewModelFactory_Impl implements ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory {
  private final ChannelsCheckInViewModel_Factory delegateFactory;

  ChannelsCheckInViewModel_ChannelsCheckInViewModelFactory_Impl(
      ChannelsCheckInViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChannelsCheckInViewModel create(Event event, Channel channel,
      CheckInStringPackage checkInStringPackage) {
    return delegateFactory.get(event, channel, checkInStringPackage);
  }

  /**
   * Wraps one adapter in a Provider that returns that same instance on every get, so all callers
   * share one factory.
   */
  public static Provider<ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory> create(
      ChannelsCheckInViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChannelsCheckInViewModel_ChannelsCheckInViewModelFactory_Impl(delegateFactory));
  }
}
