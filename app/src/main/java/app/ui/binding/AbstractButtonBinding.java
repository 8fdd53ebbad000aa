/*
 * Abstract data-binding base for a layout with one action button and one label. It keeps the two
 * views and the bound view model, and reserves one observed slot, which ButtonBinding fills with
 * the model's messageState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.args.AppViewModel;

public abstract class AbstractButtonBinding extends ViewDataBinding {

    public AppViewModel mButtonModel;
    public final AppCompatButton actionButton;
    public final TextView labelView;

    public AbstractButtonBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton actionButton, TextView labelView) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.labelView = labelView;
    }

    public abstract void setButtonModel(AppViewModel buttonModel);

}
