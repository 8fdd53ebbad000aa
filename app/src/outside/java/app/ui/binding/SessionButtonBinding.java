/*
 * Abstract base holding a button, a root layout, an image, an input field with its layout, and a
 * session view model that a subclass sets through setSession().
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class SessionButtonBinding extends S.o_2 {

    public final Button button;
    public final CoordinatorLayout rootLayout;
    public final ImageView imageView;
    public final EditText inputField;
    public final TextInputLayout inputLayout;
    public SessionViewModel session;

    public SessionButtonBinding(S.e_2 obj, View view, Button button, CoordinatorLayout coordinatorLayout, ImageView imageView, EditText editText, TextInputLayout textInputLayout) {
        // In the shown subclasses this count equals the number of change ids that k() routes, for
        // example 3 for ids 0 to 2 in EventListFragmentBinding and 1 for id 0 in
        // ProgressListBinding.
        super(obj, view, 2);
        this.button = button;
        this.rootLayout = coordinatorLayout;
        this.imageView = imageView;
        this.inputField = editText;
        this.inputLayout = textInputLayout;
    }

    public abstract void setSession(SessionViewModel sessionViewModel);
}
