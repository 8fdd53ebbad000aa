/*
 * Holds the title view of a layout that has no observable fields, as the 0 passed to
 * ViewDataBinding states.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleBindingBase extends ViewDataBinding {
    public final TextView titleView;

    public TitleBindingBase(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
    }
}
