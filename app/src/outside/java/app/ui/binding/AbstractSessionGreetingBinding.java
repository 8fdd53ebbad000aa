/*
 * Abstract data-binding base for a greeting layout, built on binding.ViewDataBinding. It keeps the
 * coordinator layout, the message text view and the bound SessionViewModel, and reserves no
 * observed slots, since SessionGreetingBinding registers none.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.DataBindingComponent;
import binding.ViewDataBinding;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class AbstractSessionGreetingBinding extends ViewDataBinding {

    public SessionViewModel mSession;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView messageView;

    public AbstractSessionGreetingBinding(DataBindingComponent _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, TextView messageView) {
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.messageView = messageView;
    }

    public abstract void setSession(SessionViewModel Session);

}
