package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import buttontext.ButtonTextViewModel;

/**
 * Base for a button with up to three text lines, all fed from viewModel.
 */
public abstract class ButtonTextBindingBase extends S.o_2 {
    public final AppCompatButton button;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    /**
     * Assigned by setViewModel and may be null, so readers check it first.
     */
    public ButtonTextViewModel viewModel;

    public ButtonTextBindingBase(S.e_2 dataBindingComponent, View view, AppCompatButton appCompatButton, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(dataBindingComponent, view, 3);
        this.button = appCompatButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setViewModel(ButtonTextViewModel buttonTextViewModel);
}
