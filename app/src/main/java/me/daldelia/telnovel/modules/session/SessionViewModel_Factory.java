/*
 * Makes SessionViewModel instances from six providers: the application, session repository,
 * preferences source, error helper and two RxJava schedulers. The constructor and create only
 * store the providers. get fetches one value from each, in constructor order, and passes them to
 * newInstance, which calls the SessionViewModel constructor directly, so the argument order here
 * must keep matching that constructor.
 */
package me.daldelia.telnovel.modules.session;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;
import me.daldelia.telnovel.data.repository.SessionRepo;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionRepo> repoProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only position tells them
   * apart: this one is the fifth argument, passed as subscribeOn.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  /**
   * The sixth argument, passed as observeOn; swapping it with subscriberOnProvider would still
   * compile.
   */
  private final Provider<Scheduler> observerOnProvider;

  public SessionViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionRepo> repoProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    this.appProvider = appProvider;
    this.repoProvider = repoProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public SessionViewModel get() {
    // A new view model is built on every call.
    return newInstance(appProvider.get(), repoProvider.get(), preferencesDataSourceProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static SessionViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionRepo> repoProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    return new SessionViewModel_Factory(appProvider, repoProvider, preferencesDataSourceProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  /**
   * Builds the view model from values already in hand, without going through any provider.
   */
  public static SessionViewModel newInstance(Application app, SessionRepo repo,
      PreferencesDataSource preferencesDataSource, ErrorHelper errorHelper,
      Scheduler subscribeOn, Scheduler observeOn) {
    return new SessionViewModel(app, repo, preferencesDataSource, errorHelper, subscribeOn, observeOn);
  }
}
