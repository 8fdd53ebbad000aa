/*
 * Dagger provider for PickerRepo that keeps a provider for its one dependency, the API data
 * source, and builds a new PickerRepo on each get() by resolving that provider and calling the
 * constructor.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.ApiDataSource;

public final class PickerRepo_Factory implements Factory<PickerRepo> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  public PickerRepo_Factory(Provider<ApiDataSource> apiDataSourceProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public PickerRepo get() {
    // The data source is resolved here, not at construction, so a null provider only fails on this
    // call.
    return newInstance(apiDataSourceProvider.get());
  }

  public static PickerRepo_Factory create(Provider<ApiDataSource> apiDataSourceProvider) {
    return new PickerRepo_Factory(apiDataSourceProvider);
  }

  public static PickerRepo newInstance(ApiDataSource apiDataSource) {
    return new PickerRepo(apiDataSource);
  }
}
