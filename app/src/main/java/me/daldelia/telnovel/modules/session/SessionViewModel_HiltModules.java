/*
 * Adds SessionViewModel to two Dagger multibindings: BindsModule puts the instance into a map of
 * ViewModel under its fully qualified class name, and KeyModule puts that same name into a set of
 * strings, so both literals must stay identical.
 */
package me.daldelia.telnovel.modules.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionViewModel_HiltModules {
  private SessionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("me.daldelia.telnovel.modules.session.SessionViewModel")
    public abstract ViewModel binds(SessionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "me.daldelia.telnovel.modules.session.SessionViewModel";
    }
  }
}
