/*
 * Abstract data-binding base for the session detail layout, built on binding.ViewDataBinding. It
 * keeps the root layout, progress bar, two cards, title and subtitle views and the bound
 * SessionViewModel; SessionDetailBinding implements setSession.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingComponent;
import binding.ViewDataBinding;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class AbstractSessionDetailBinding extends ViewDataBinding {

    /**
     * Written by the concrete setSession and read again on each rebind and each card tap.
     */
    public SessionViewModel mSession;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final CardView firstCard;
    public final CardView secondCard;
    public final TextView titleView;
    public final TextView subtitleView;

    public AbstractSessionDetailBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, ProgressBar progressBar, CardView firstCard, CardView secondCard, TextView titleView, TextView subtitleView) {
        // One observed slot; SessionDetailBinding uses slot 0 for the session's progressFlow.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSession(SessionViewModel session);

}
