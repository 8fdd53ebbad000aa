/*
 * Abstract data-binding base for a card layout, built on this program's binding.ViewDataBinding.
 * It holds the coordinator layout, the card view and the bound SessionViewModel, reserves no
 * observed slots, and leaves setSession to the concrete binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.DataBindingComponent;
import binding.ViewDataBinding;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class AbstractSessionCardBinding extends ViewDataBinding {

    public SessionViewModel mSession;
    public final CoordinatorLayout coordinatorLayout;
    public final CardView cardView;

    public AbstractSessionCardBinding(DataBindingComponent _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, CardView cardView) {
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.cardView = cardView;
    }

    public abstract void setSession(SessionViewModel session);

}
