/*
 * Abstract base for a labelled spinner field. It keeps the label, spinner and caption views fixed
 * at construction, and the label text, value text and selected flag as mutable state that
 * subclasses fill through the three abstract setters. The base reserves no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;

public abstract class SpinnerFieldBinding extends ViewDataBinding {

    public final AppCompatTextView labelView;

    public final AppCompatTextView captionView;

    public final AppCompatSpinner spinner;

    /**
     * A Boolean, so it can be null as well as true or false.
     */
    public Boolean selectedFlag;

    public String labelText;

    public static final int unusedFlag = 0;

    public String valueText;

    public SpinnerFieldBinding(DataBindingComponent component, View view, AppCompatTextView labelView,
                               AppCompatSpinner spinner, AppCompatTextView captionView) {
        super(component, view, 0);
        this.labelView = labelView;
        this.spinner = spinner;
        this.captionView = captionView;
    }

    public abstract void setLabel(String labelText);

    public abstract void setSelected(Boolean selectedFlag);

    public abstract void setValue(String valueText);
}
