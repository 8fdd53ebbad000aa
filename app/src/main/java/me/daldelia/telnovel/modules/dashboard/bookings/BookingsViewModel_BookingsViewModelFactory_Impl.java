/*
 * Adapts BookingsViewModel_Factory to the BookingsViewModelFactory interface. A caller supplies
 * only an Event, and the delegate's providers fill in the view model's other dependencies.
 */
package me.daldelia.telnovel.modules.dashboard.bookings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;

public final class BookingsViewModel_BookingsViewModelFactory_Impl implements BookingsViewModel.BookingsViewModelFactory {
  private final BookingsViewModel_Factory delegateFactory;

  BookingsViewModel_BookingsViewModelFactory_Impl(BookingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookingsViewModel create(Event event) {
    return delegateFactory.get(event);
  }

  public static Provider<BookingsViewModel.BookingsViewModelFactory> create(
      BookingsViewModel_Factory delegateFactory) {
    // Wraps the one adapter instance in a Provider that returns that same instance on every get.
    return InstanceFactory.create(new BookingsViewModel_BookingsViewModelFactory_Impl(delegateFactory));
  }
}
