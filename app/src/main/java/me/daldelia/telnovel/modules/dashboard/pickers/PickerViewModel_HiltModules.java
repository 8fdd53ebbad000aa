/*
 * Registers PickerViewModel with Hilt in two parts: BindsModule puts the instance into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to a set of
 * strings.
 */
package me.daldelia.telnovel.modules.dashboard.pickers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PickerViewModel_HiltModules {
  private PickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel")
    public abstract ViewModel binds(PickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the StringKey on BindsModule.binds.
      return "me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel";
    }
  }
}
