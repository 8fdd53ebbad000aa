/*
 * Adapts WelleVoCheckInViewModel_Factory to the WelleVoCheckInViewModelFactory interface that the
 * activity's field holds: create forwards the event and string package to the delegate's get,
 * which builds the view model.
 */
package me.daldelia.telnovel.modules.dashboard.wellevo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage;

public final class WelleVoCheckInViewModel_WelleVoCheckInViewModelFactory_Impl implements WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory {
  private final WelleVoCheckInViewModel_Factory delegateFactory;

  WelleVoCheckInViewModel_WelleVoCheckInViewModelFactory_Impl(
      WelleVoCheckInViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WelleVoCheckInViewModel create(Event event,
      CheckInStringPackage checkInStringPackage) {
    return delegateFactory.get(event, checkInStringPackage);}

  public static Provider<WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory> create(
      WelleVoCheckInViewModel_Factory delegateFactory) {
    // Wraps one adapter in a provider, so every get on the returned provider hands back that same
    // adapter.
    return InstanceFactory.create(new WelleVoCheckInViewModel_WelleVoCheckInViewModelFactory_Impl(delegateFactory));
  }
}
