/*
 * Holds the single frame view of a data-binding layout and leaves applying the thumbnail variable
 * to subclasses through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import navigation.NavigationButton;

/**
 * Wraps a single frame; subclasses apply the thumbnail variable through setThumbnail.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public NavigationButton thumbnail;

    public ThumbnailBinding(DataBindingComponent component, View view, FrameLayout frame) {
        // The 0 tells the base binding class that this layout has no observable fields to watch.
        super(component, view, 0);
        this.frame = frame;
    }

    public abstract void setThumbnail(NavigationButton button);
}
