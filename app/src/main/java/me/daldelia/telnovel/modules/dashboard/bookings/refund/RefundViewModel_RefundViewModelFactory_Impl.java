/*
 * Adapts RefundViewModel_Factory to the RefundViewModelFactory interface, so callers supply only
 * the booking and the two fees.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.refund;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Booking;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundViewModel_RefundViewModelFactory_Impl implements RefundViewModel.RefundViewModelFactory {
  private final RefundViewModel_Factory delegateFactory;

  RefundViewModel_RefundViewModelFactory_Impl(RefundViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefundViewModel create(Booking booking, int currentFee, int totalFee) {
    // The argument order must match RefundViewModel_Factory.get; swapping currentFee and totalFee
    // would compile, since both are int, but would pass the wrong values.
    return delegateFactory.get(booking, currentFee, totalFee);
  }

  public static Provider<RefundViewModel.RefundViewModelFactory> create(RefundViewModel_Factory delegateFactory) {
    // InstanceFactory hands out this single wrapper on every get, so all injected
    // RefundViewModelFactory fields share it.
    return InstanceFactory.create(new RefundViewModel_RefundViewModelFactory_Impl(delegateFactory));
  }
}
