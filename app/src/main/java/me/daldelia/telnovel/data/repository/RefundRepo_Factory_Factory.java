/*
 * Supplies RefundRepo.Factory instances to Dagger from five providers: the API source, the
 * check-ins store, the error helper and two RxJava schedulers. The constructor only stores the
 * providers. get() resolves all five and passes them to newInstance, which calls the
 * RefundRepo.Factory constructor, so each get() yields a new object. The static create() and
 * newInstance() let component code build either the factory or the product without an existing
 * instance.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;
import me.daldelia.telnovel.data.network.ErrorHelper;

public final class RefundRepo_Factory_Factory implements Factory<RefundRepo.Factory> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position in create()
   * and the constructor tells them apart. Swapping those two arguments still compiles, but it
   * swaps which scheduler RefundRepo.Factory receives as subscriberOn and which as observerOn.
   */
  private final Provider<Scheduler> subscriberOnProvider;

  private final Provider<Scheduler> observerOnProvider;

  public RefundRepo_Factory_Factory(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.subscriberOnProvider = subscriberOnProvider;
    this.observerOnProvider = observerOnProvider;
  }

  @Override
  public RefundRepo.Factory get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order. A
    // provider that throws stops the later ones from being queried at all.
    return newInstance(apiDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), errorHelperProvider.get(), subscriberOnProvider.get(), observerOnProvider.get());
  }

  public static RefundRepo_Factory_Factory create(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<Scheduler> subscriberOnProvider,
      Provider<Scheduler> observerOnProvider) {
    return new RefundRepo_Factory_Factory(apiDataSourceProvider, checkInsRealmDataSourceProvider, errorHelperProvider, subscriberOnProvider, observerOnProvider);
  }

  public static RefundRepo.Factory newInstance(ApiDataSource apiDataSource,
      CheckInsRealmDataSource checkInsRealmDataSource, ErrorHelper errorHelper,
      Scheduler subscriberOn, Scheduler observerOn) {
    return new RefundRepo.Factory(apiDataSource, checkInsRealmDataSource, errorHelper, subscriberOn, observerOn);
  }
}
