/*
 * Builds BookingsCheckInViewModel instances from three injected dependencies plus three
 * caller-supplied values: an Event, a Booking and a CheckInStringPackage. get reads the
 * application, the repository factory and the preferences source from their providers at call
 * time, then passes all six values to newInstance, which invokes the constructor directly. create
 * only stores the providers, so no dependency is resolved until a view model is requested.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.checkin;

import android.app.Application;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.model.entities.Booking;
import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.repository.BookingsCheckInRepo;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage;

public final class BookingsCheckInViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<BookingsCheckInRepo.Factory> repoFactoryProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public BookingsCheckInViewModel_Factory(Provider<Application> appProvider,
      Provider<BookingsCheckInRepo.Factory> repoFactoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  /**
   * Injected values come first and caller values last in the constructor call. A null event,
   * booking or cisp is passed through without any check.
   */
  public BookingsCheckInViewModel get(Event event, Booking booking, CheckInStringPackage cisp) {
    return newInstance(appProvider.get(), repoFactoryProvider.get(), preferencesDataSourceProvider.get(), event, booking, cisp);
  }

  public static BookingsCheckInViewModel_Factory create(Provider<Application> appProvider,
      Provider<BookingsCheckInRepo.Factory> repoFactoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new BookingsCheckInViewModel_Factory(appProvider, repoFactoryProvider, preferencesDataSourceProvider);
  }

  /**
   * Static, so a caller that already holds resolved dependencies can build a view model without
   * any providers.
   */
  public static BookingsCheckInViewModel newInstance(Application app,
      BookingsCheckInRepo.Factory repoFactory, PreferencesDataSource preferencesDataSource,
      Event event, Booking booking, CheckInStringPackage cisp) {
    return new BookingsCheckInViewModel(app, repoFactory, preferencesDataSource, event, booking, cisp);
  }
}
