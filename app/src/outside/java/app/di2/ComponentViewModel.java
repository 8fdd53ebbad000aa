/*
 * View model keeping a component provider. Its e override looks up the ViewModelEntryPoint for
 * that provider and clears the ViewModelCleaner it supplies.
 */
package app.di2;

import app.session.SessionManager;

import androidx.lifecycle.U_2;

import app.di3.ComponentProvider;
import app.di.HolderProvider;

import app.lifecycle.ViewModelCleaner;

public final class ComponentViewModel extends U_2 {

    public final ComponentProvider provider;

    public final HolderProvider holderProvider;

    public ComponentViewModel(ComponentProvider provider, HolderProvider holderProvider) {
        this.provider = provider;
        this.holderProvider = holderProvider;
    }

    @Override
    public final void e() {
        ((ViewModelCleaner) ((ComponentProvider) (ViewModelEntryPoint) SessionManager.getEntryPoint(this.provider, ViewModelEntryPoint.class))
                .cleanerProvider.get()).clear();
    }
}
