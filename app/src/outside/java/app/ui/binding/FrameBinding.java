/*
 * Abstract base binding that keeps one FrameLayout and reserves no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public FrameBinding(DataBindingComponent component, View view, FrameLayout frame) {
        super(component, view, 0);
        this.frame = frame;
    }
}
