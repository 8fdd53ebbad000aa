/*
 * Turns the DataModule realmManagerProvider method into a RealmManager factory. get resolves a
 * Context, then the static realmManagerProvider passes it to the module and throws a
 * NullPointerException if the module returns null.
 */
package me.daldelia.telnovel.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.daldelia.telnovel.data.network.realm.RealmManager;

public final class DataModule_RealmManagerProviderFactory implements Factory<RealmManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_RealmManagerProviderFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmManager get() {
    // The Context is fetched on every get, before the module method runs, so any cost of resolving
    // it is paid on each request.
    return realmManagerProvider(module, contextProvider.get());
  }

  public static DataModule_RealmManagerProviderFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_RealmManagerProviderFactory(module, contextProvider);
  }

  public static RealmManager realmManagerProvider(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.realmManagerProvider(context));
  }
}
