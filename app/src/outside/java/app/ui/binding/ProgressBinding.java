/*
 * Abstract base for a progress-bar overlay that keeps the bar and the presenter a subclass reads;
 * it reserves one observable field, which LoadingOverlayBinding uses for the presenter's
 * visibility flow.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import app.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;

import me.daldelia.telnovel.modules.boarding.BoardingPresenter;

public abstract class ProgressBinding
        extends ViewDataBinding {

    public final ProgressBar progressBar;

    public BoardingPresenter presenter;

    public ProgressBinding(DataBindingComponent component, View view, ProgressBar progressBar) {
        super(component, view, 1);
        this.progressBar = progressBar;
    }
}
