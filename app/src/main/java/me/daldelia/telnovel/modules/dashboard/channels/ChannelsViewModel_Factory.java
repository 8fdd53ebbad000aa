/*
 * Builds ChannelsViewModel instances from three values supplied by Dagger (the Application, a
 * ChannelsRepo.Factory and an ErrorHelper) plus an Event supplied at call time. get resolves the
 * three providers on each call and forwards them to newInstance, which calls the constructor in
 * the order app, repoFactory, errorHelper, event.
 */
package me.daldelia.telnovel.modules.dashboard.channels;

import android.app.Application;

import javax.inject.Provider;

import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.network.ErrorHelper;
import me.daldelia.telnovel.data.repository.ChannelsRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<ChannelsRepo.Factory> repoFactoryProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  public ChannelsViewModel_Factory(Provider<Application> appProvider,
      Provider<ChannelsRepo.Factory> repoFactoryProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.appProvider = appProvider;
    this.repoFactoryProvider = repoFactoryProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  // The Event does not come from the object graph; ChannelsViewModel_ChannelsViewModelFactory_Impl
  // passes it through from its own create(Event).
  public ChannelsViewModel get(Event event) {
    return newInstance(appProvider.get(), repoFactoryProvider.get(), errorHelperProvider.get(), event);
  }

  public static ChannelsViewModel_Factory create(Provider<Application> appProvider,
      Provider<ChannelsRepo.Factory> repoFactoryProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new ChannelsViewModel_Factory(appProvider, repoFactoryProvider, errorHelperProvider);
  }

  // Builds the view model directly from ready values without any provider, so other code can
  // construct one with its own arguments.
  public static ChannelsViewModel newInstance(Application app, ChannelsRepo.Factory repoFactory,
      ErrorHelper errorHelper, Event event) {
    return new ChannelsViewModel(app, repoFactory, errorHelper, event);
  }
}
