/*
 * Two Dagger modules that register EventsViewModel with Hilt's view-model lookup. One binds the
 * instance into a map under its class name, and the other adds that same name to a set of keys.
 */
package me.daldelia.telnovel.modules.dashboard.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventsViewModel_HiltModules {
  private EventsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("me.daldelia.telnovel.modules.dashboard.events.EventsViewModel")
    public abstract ViewModel binds(EventsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "me.daldelia.telnovel.modules.dashboard.events.EventsViewModel";
    }
  }
}
