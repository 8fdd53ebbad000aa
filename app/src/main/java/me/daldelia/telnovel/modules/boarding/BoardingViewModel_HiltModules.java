/*
 * Registers BoardingViewModel for lookup by class name. KeyModule contributes the name to a set of
 * strings, and BindsModule binds the view model as a ViewModel in a map keyed by the same name.
 */
package me.daldelia.telnovel.modules.boarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BoardingViewModel_HiltModules {
  private BoardingViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds below, so that both entries name one view model.
      return "me.daldelia.telnovel.modules.boarding.BoardingViewModel" ;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no factory of its own; it reuses whatever provides BoardingViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("me.daldelia.telnovel.modules.boarding.BoardingViewModel")
    public abstract ViewModel binds(BoardingViewModel vm);
  }
}
