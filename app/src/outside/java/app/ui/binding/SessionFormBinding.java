/*
 * Abstract base for a session form holding a floating action button, a root layout, an image, a
 * progress bar, an input field with its layout, and a session view model that a subclass sets
 * through setSession().
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class SessionFormBinding extends S.o_2 {

    public final FloatingActionButton fab;
    public final CoordinatorLayout rootLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final EditText inputField;
    public final TextInputLayout inputLayout;
    public SessionViewModel session;

    public SessionFormBinding(S.e_2 obj, View view, FloatingActionButton floatingActionButton, CoordinatorLayout coordinatorLayout, ImageView imageView, ProgressBar progressBar, EditText editText, TextInputLayout textInputLayout) {
        // In the shown subclasses this count matches how many change ids k() routes; here it is 3,
        // one more than SessionButtonBinding passes.
        super(obj, view, 3);
        this.fab = floatingActionButton;
        this.rootLayout = coordinatorLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.inputField = editText;
        this.inputLayout = textInputLayout;
    }

    public abstract void setSession(SessionViewModel sessionViewModel);
}
