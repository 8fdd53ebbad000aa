/*
 * Builds BoardingViewModel instances from five providers. get() pulls an Application, a
 * BoardingRepo, an ErrorHelper and two Schedulers, then passes them in that order to newInstance,
 * which calls the constructor. create() only wraps the providers in a new factory, and no view
 * model is cached.
 */
package me.daldelia.telnovel.modules.boarding;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.network.ErrorHelper;
import me.daldelia.telnovel.data.repository.BoardingRepo;

public final class BoardingViewModel_Factory implements Factory<BoardingViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<BoardingRepo> repoProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Both scheduler providers share one type, so only their position tells them apart: the first
   * goes to subscriberOn, the second to observerOn.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public BoardingViewModel_Factory(Provider<Application> appProvider,
      Provider<BoardingRepo> repoProvider, Provider<ErrorHelper> errorHelperProvider,
      Provider<Scheduler> subscriberOnProvider, Provider<Scheduler> observerOnProvider) {
    this.appProvider = appProvider;
    this.repoProvider = repoProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public BoardingViewModel get() {
    // Each call asks every provider again, so an unscoped provider yields a new object every time.
    return newInstance(appProvider.get(), repoProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static BoardingViewModel_Factory create(Provider<Application> appProvider,
      Provider<BoardingRepo> repoProvider, Provider<ErrorHelper> errorHelperProvider,
      Provider<Scheduler> subscriberOnProvider, Provider<Scheduler> observerOnProvider) {
    return new BoardingViewModel_Factory(appProvider, repoProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  public static BoardingViewModel newInstance(Application app, BoardingRepo repo,
      ErrorHelper errorHelper, Scheduler subscriberOn, Scheduler observerOn) {
    return new BoardingViewModel(app, repo, errorHelper, subscriberOn, observerOn);
  }
}
