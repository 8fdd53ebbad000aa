package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import me.daldelia.telnovel.modules.base.Hilt_BaseFragment;

import app.observers.LifecycleCallback;

/**
 * A {@link ContextWrapper} whose {@link #getSystemService(String)} returns a
 * cached {@link LayoutInflater} cloned into this context.
 */
public final class InflaterContext extends ContextWrapper {

    // The inflater the clone is made from.
    public LayoutInflater baseInflater;

    // The inflater for this wrapper.
    public LayoutInflater cachedInflater;

    /**
     * Creates an {@link InflaterContext} around the context of the given
     * {@link LayoutInflater}, which is also used as the base inflater.
     * 
     * @param baseInflater The base inflater for the cloned {@link LayoutInflater}
     * @param lifecycle    The fragment whose lifecycle gets the observer
     */
    public InflaterContext(LayoutInflater baseInflater, Hilt_BaseFragment lifecycle) {
        // The wrapper's base context is the given inflater's own context.
        super(baseInflater.getContext());

        this.baseInflater = baseInflater
;
        // Each wrapper registers a new observer on the fragment's lifecycle, with this wrapper
        // passed to it.
        LifecycleCallback observer = new LifecycleCallback(this, 1);
        lifecycle.getLifecycle().a(observer);
    }

    /**
     * Creates an {@link InflaterContext} from any {@link Context}.
     * 
     * @param base      The base context to wrap
     * @param lifecycle The fragment whose lifecycle gets the observer
     */
    public InflaterContext(Context base, Hilt_BaseFragment lifecycle) {
        // No base inflater yet; getSystemService looks it up from the base context when first
        // needed.
        super(base);

        LifecycleCallback observer = new LifecycleCallback(this, 1);
        lifecycle.getLifecycle().a(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        // Only the layout inflater service is intercepted; every other name goes to the base
        // context.
        if (!"layout_inflater".equals(name)) {
            return this.getBaseContext().getSystemService(name);
        }

        // Built once and reused; later changes to baseInflater do not affect an existing clone.
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) this.getBaseContext().getSystemService("layout_inflater");
            }

            // The clone inflates with this context.
            this.cachedInflater = this.baseInflater.cloneInContext(this);
        }

        return this.cachedInflater;
    }

}
