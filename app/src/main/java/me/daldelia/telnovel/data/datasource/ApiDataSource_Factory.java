/*
 * Builds ApiDataSource objects for dependency injection. It holds one Provider per constructor
 * argument and resolves them only when an instance is requested. The injector gets the factory
 * through create. Each get call then asks all six providers for a value, in the order core,
 * monolith, users, auth, preferences, metadata, and hands them to newInstance, which calls the
 * ApiDataSource constructor directly.
 */
package me.daldelia.telnovel.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.network.MetadataProvider;
import me.daldelia.telnovel.data.network.api.AuthAPI;
import me.daldelia.telnovel.data.network.api.CoreAPI;
import me.daldelia.telnovel.data.network.api.MonolithAPI;
import me.daldelia.telnovel.data.network.api.UsersAPI;

public final class ApiDataSource_Factory implements Factory<ApiDataSource> {
  private final Provider<CoreAPI> coreAPIProvider;

  private final Provider<MonolithAPI> monolithAPIProvider;

  private final Provider<UsersAPI> usersAPIProvider;

  private final Provider<AuthAPI> authAPIProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  /**
   * Lacks the Provider suffix the other fields use, but it holds a Provider of MetadataProvider
   * like the rest.
   */
  private final Provider<MetadataProvider> metadataProvider;

  public ApiDataSource_Factory(
      Provider<CoreAPI> coreAPIProvider,
      Provider<MonolithAPI> monolithAPIProvider,
      Provider<UsersAPI> usersAPIProvider,
      Provider<AuthAPI> authAPIProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.coreAPIProvider = coreAPIProvider;
    this.monolithAPIProvider = monolithAPIProvider;
    this.usersAPIProvider = usersAPIProvider;
    this.authAPIProvider = authAPIProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public ApiDataSource get() {
    // The providers are resolved afresh on every call, so each get returns a new ApiDataSource.
    // Whether the dependencies inside it are shared depends on how their providers are bound.
    return newInstance(
        coreAPIProvider.get(),
        monolithAPIProvider.get(),
        usersAPIProvider.get(),
        authAPIProvider.get(),
        preferencesDataSourceProvider.get(),
        metadataProvider.get());
  }

  public static ApiDataSource_Factory create(
      Provider<CoreAPI> coreAPIProvider,
      Provider<MonolithAPI> monolithAPIProvider,
      Provider<UsersAPI> usersAPIProvider,
      Provider<AuthAPI> authAPIProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new ApiDataSource_Factory(
        coreAPIProvider,
        monolithAPIProvider,
        usersAPIProvider,
        authAPIProvider,
        preferencesDataSourceProvider,
        metadataProvider);
  }

  /**
   * Takes already resolved dependencies, so code that holds the objects rather than providers can
   * build an ApiDataSource without a factory instance.
   */
  public static ApiDataSource newInstance(
      CoreAPI coreAPI,
      MonolithAPI monolithAPI,
      UsersAPI usersAPI,
      AuthAPI authAPI,
      PreferencesDataSource preferencesDataSource,
      MetadataProvider metadataProvider) {
    return new ApiDataSource(
        coreAPI,
        monolithAPI,
        usersAPI,
        authAPI,
        preferencesDataSource,
        metadataProvider);
  }
}
