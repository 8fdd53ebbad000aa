/*
 * Builds BookingsViewModel instances from five dependencies fetched from providers plus an Event
 * passed in by the caller. get resolves every provider at call time and forwards to newInstance,
 * which calls the constructor with a fixed argument order. create only stores the providers.
 * Because the providers are read on each call, two view models built for different events may
 * receive distinct or shared dependency instances, depending on how each provider is scoped.
 */
package me.daldelia.telnovel.modules.dashboard.bookings;

import android.app.Application;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.network.ErrorHelper;
import me.daldelia.telnovel.data.repository.BookingsRepo;

public final class BookingsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<BookingsRepo.Factory> repoFactoryProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Two providers of the same Scheduler type are told apart only by field name and by the
   * constructor position they feed: subscriberOn comes before observerOn.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public BookingsViewModel_Factory(Provider<Application> appProvider,
      Provider<BookingsRepo.Factory> repoFactoryProvider, Provider<ErrorHelper> errorHelperProvider,
      Provider<Scheduler> subscriberOnProvider, Provider<Scheduler> observerOnProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  public BookingsViewModel get(Event event) {
    return newInstance(appProvider.get(), repoFactoryProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get(), event);
  }

  public static BookingsViewModel_Factory create(Provider<Application> appProvider,
      Provider<BookingsRepo.Factory> repoFactoryProvider, Provider<ErrorHelper> errorHelperProvider,
      Provider<Scheduler> subscriberOnProvider, Provider<Scheduler> observerOnProvider) {
    return new BookingsViewModel_Factory(appProvider, repoFactoryProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  public static BookingsViewModel newInstance(Application app, BookingsRepo.Factory repoFactory,
      ErrorHelper errorHelper, Scheduler subscriberOn, Scheduler observerOn, Event event) {
    return new BookingsViewModel(app, repoFactory, errorHelper, subscriberOn, observerOn, event);
  }
}
