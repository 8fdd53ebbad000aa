/*
 * Holds the four bound views and the view model of the button-and-text layout, so callers can use
 * them without the concrete binding. The 3 passed to ViewDataBinding is the count of observable
 * local fields, matching the ids 0 to 2 that the subclass registers.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import viewmodels.AddGuestSuccessViewModel;

public abstract class ButtonTextBindingBase extends ViewDataBinding {
    public final AppCompatButton button;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public AddGuestSuccessViewModel viewModel;

    public ButtonTextBindingBase(DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(dataBindingComponent, view, 3);
        this.button = appCompatButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setViewModel(AddGuestSuccessViewModel buttonTextViewModel);
}
