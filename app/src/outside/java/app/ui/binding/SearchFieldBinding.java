/*
 * Abstract base for a search field binding that keeps the icon, text input and card views together
 * with the hint text and the presenter. setHint and setPresenter are left to subclasses, which, as
 * SearchBarBinding does, store the value, set a dirty bit and request a rebind. The base reserves
 * no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;
import app.ui.PresenterRef;

public abstract class SearchFieldBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final CardView clearCard;

    public final EditText inputField;

    public String hintText;

    public PresenterRef presenter;

    public SearchFieldBinding(DataBindingComponent component, View view, AppCompatImageView iconView,
                              EditText inputField, CardView clearCard) {
        super(component, view, 0);
        this.iconView = iconView;
        this.inputField = inputField;
        this.clearCard = clearCard;
    }

    public abstract void setHint(String hintText);

    public abstract void setPresenter(PresenterRef presenter);
}
