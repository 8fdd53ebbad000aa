/*
 * Holds the views of a form screen with one text input, a floating action button and a progress
 * bar, together with the SessionViewModel bound to them. The constructor stores the views; session
 * is not set there, and setSession is left abstract for a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class FormBindingBase extends S.o_2 {
    public final FloatingActionButton actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    /**
     * The only non-final reference here; it stays null until assigned.
     */
    public SessionViewModel session;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView titleView;

    /**
     * inputField and inputLayout arrive as separate arguments at the end, after the coordinator
     * layout and the progress bar.
     */
    public FormBindingBase(S.e_2 dataBindingComponent, View view, TextView titleView, FloatingActionButton actionButton, CoordinatorLayout coordinatorLayout, ProgressBar progressBar, TextInputEditText inputField, TextInputLayout inputLayout) {
        super(dataBindingComponent, view, 3);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    public abstract void setSession(SessionViewModel sessionViewModel);
}
