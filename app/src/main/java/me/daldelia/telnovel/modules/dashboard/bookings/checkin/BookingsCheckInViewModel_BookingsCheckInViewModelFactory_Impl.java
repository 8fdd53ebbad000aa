/*
 * Adapts BookingsCheckInViewModel_Factory to the BookingsCheckInViewModelFactory interface.
 * Callers pass the Event, Booking and CheckInStringPackage, and the delegate supplies the
 * remaining dependencies.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.checkin;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Booking;
import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage;

public final class BookingsCheckInViewModel_BookingsCheckInViewModelFactory_Impl implements BookingsCheckInViewModel.BookingsCheckInViewModelFactory {
  private final BookingsCheckInViewModel_Factory delegateFactory;

  BookingsCheckInViewModel_BookingsCheckInViewModelFactory_Impl(
      BookingsCheckInViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookingsCheckInViewModel create(Event event, Booking booking,
      CheckInStringPackage cisp) {
    // Arguments are forwarded in the order the delegate's get expects. Nothing is cached, so each
    // call yields a new view model.
    return delegateFactory.get(event, booking, cisp);
  }

  public static Provider<BookingsCheckInViewModel.BookingsCheckInViewModelFactory> create(
      BookingsCheckInViewModel_Factory delegateFactory) {
    // The same adapter is returned on every get.
    return InstanceFactory.create(new BookingsCheckInViewModel_BookingsCheckInViewModelFactory_Impl(delegateFactory));
  }
}
