/*
 * Builds RefundViewModel instances from the Application and a RefundRepo.Factory supplied by
 * Dagger, plus a Booking and two int fees given at call time. get resolves both providers on every
 * call and then delegates to newInstance, which keeps the constructor's argument order.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.refund;

import android.app.Application;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Booking;
import me.daldelia.telnovel.data.repository.RefundRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<RefundRepo.Factory> repoFactoryProvider;

  public RefundViewModel_Factory(Provider<Application> appProvider,
      Provider<RefundRepo.Factory> repoFactoryProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
  }

  // The ints are passed through unchanged, with no range or order check. For example, get(booking,
  // 500, 1200) becomes new RefundViewModel(app, repoFactory, booking, 500, 1200).
  public RefundViewModel get(Booking booking, int currentFee, int totalFee) {
    return newInstance(appProvider.get(), repoFactoryProvider.get(), booking, currentFee, totalFee);
  }

  public static RefundViewModel_Factory create(Provider<Application> appProvider,
      Provider<RefundRepo.Factory> repoFactoryProvider) {
    return new RefundViewModel_Factory(appProvider, repoFactoryProvider);
  }

  public static RefundViewModel newInstance(Application app, RefundRepo.Factory repoFactory,
      Booking booking, int currentFee, int totalFee) {
    return new RefundViewModel(app, repoFactory, booking, currentFee, totalFee);
  }
}
