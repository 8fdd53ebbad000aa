/*
 * Lazily builds and caches one DI component per owner, using double-checked locking on the
 * volatile component field. Kind 0 serves an application-level RealmValueWriter and builds an
 * AppComponent2 from freshly made modules. Kind 1 serves a Hilt_BaseFragment and builds a
 * FragmentComponent from its host activity's entry point. getActivityContext walks wrapper
 * contexts down to an Activity or a base context.
 */
package app.di2;

import app.tags.IntTag;

import app.modules.ApplicationModule;

import app.session.SessionManager;

import app.components.GeneratedComponentManager;
import app.components.ComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.billing.DrawableLoader;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.di3.FragmentComponent;
import app.support.RealmValueWriter;
import app.ui.binding.CryptoProviderFactory;
import app.time.DefaultClock;

import me.daldelia.telnovel.App;
import me.daldelia.telnovel.modules.base.Hilt_BaseFragment;

public final class ComponentManager implements GeneratedComponentManager {

    public volatile ComponentHolder component;

    public final int kind;

    public final Object lock;

    public final Object owner;

    // Unwraps context wrappers until an Activity or a non-wrapper context is reached.
    public static final Context getActivityContext(InflaterContext context) {
        // The loop stops at the first Activity or non-wrapper. For example, an InflaterContext
        // around an Activity yields that Activity, even when the Activity is itself a
        // ContextWrapper.
        Context current;
        for (current = context; current instanceof ContextWrapper && !(current instanceof Activity); current = ((ContextWrapper) current)
                .getBaseContext()) {}
        return current;
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                // The unlocked check skips locking once built; the check inside the lock keeps two
                // threads from building twice.
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            RealmValueWriter delayed = (RealmValueWriter) this.owner;

                            // The owner must be a RealmValueWriter whose application is an App, or
                            // the casts throw.
                            ApplicationModule module = new ApplicationModule((App) delayed.application, 0);
                            CryptoProviderFactory cryptoProviderFactoryModule = new CryptoProviderFactory(2);
                            IntTag intTagModule = new IntTag(29);

                            DefaultClock dataBuilder = new DefaultClock();

                            component = new AppComponent2(cryptoProviderFactoryModule, module, intTagModule, dataBuilder);
                        }
                    }
                }
                // The cast assumes the kind 0 component is always an AppComponent2, which holds
                // because only this branch writes it for kind 0.
                return (AppComponent2) component;
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return (FragmentComponent) component;
        }
    }

    public FragmentComponent createComponent() {
        Hilt_BaseFragment container = (Hilt_BaseFragment) this.owner;

        // The fragment must already be attached to a host, or this throws NullPointerException.
        if (container.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }

        // The host must also be a GeneratedComponentManager, and the message names the host's
        // class when it is not.
        DrawableLoader.checkState(container.getHost() instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", container.getHost().getClass());

        // The fragment component reuses the activity component's inner component and parent, so it
        // shares what the activity already created.
        AppComponent activityComponent = (AppComponent) (ActivityEntryPoint) SessionManager.getEntryPoint(container.getHost(), ActivityEntryPoint.class);
        AppComponent parent = activityComponent.parent;
        return new FragmentComponent(activityComponent.component, parent);
    }

    public ComponentManager(RealmValueWriter owner) {
        // Each constructor fixes kind, so the owner's type decides which branch generatedComponent
        // takes.
        this.kind = 0;
        this.lock = new Object();
        this.owner = owner;

    }

    public ComponentManager(Hilt_BaseFragment owner) {
        this.kind = 1;
        this.lock = new Object();
        this.owner = owner;

    }
}
