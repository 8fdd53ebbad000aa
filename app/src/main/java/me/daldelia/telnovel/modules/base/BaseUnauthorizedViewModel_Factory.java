/*
 * Builds BaseUnauthorizedViewModel instances. get() pulls an UnauthorizedRepository from the
 * provider and passes it to newInstance, which calls the constructor; create only wraps a provider
 * in a new factory.
 */
package me.daldelia.telnovel.modules.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.repository.UnauthorizedRepository;

public final class BaseUnauthorizedViewModel_Factory implements Factory<BaseUnauthorizedViewModel> {
  private final Provider<UnauthorizedRepository> repoProvider;

  public BaseUnauthorizedViewModel_Factory(Provider<UnauthorizedRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BaseUnauthorizedViewModel get() {
    // Each call builds a new view model; nothing is cached here.
    return newInstance(repoProvider.get());
  }

  public static BaseUnauthorizedViewModel_Factory create(
      Provider<UnauthorizedRepository> repoProvider) {
    return new BaseUnauthorizedViewModel_Factory(repoProvider);
  }

  /**
   * Takes a ready repository, so it can be called without any provider.
   */
  public static BaseUnauthorizedViewModel newInstance(UnauthorizedRepository repo) {
    return new BaseUnauthorizedViewModel(repo);
  }
}
