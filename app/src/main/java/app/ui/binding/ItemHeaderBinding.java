/*
 * Abstract binding for a header item holding a title, a ShapeableImageView, two buttons and three
 * more text views, all stored once by the constructor. Subclasses such as ProfileCardBinding map
 * these views out of a layout and pass them in. The base reserves zero observable fields, so no
 * data change is tracked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding
        extends ViewDataBinding {

    public final TextView titleView;

    public final ShapeableImageView imageView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView detailView;

    public final TextView countView;

    public final TextView statusView;

    public ItemHeaderBinding(DataBindingComponent component, View view,
                             TextView titleView, ShapeableImageView imageView, Button primaryButton,
                             Button secondaryButton, TextView detailView,
                             TextView countView, TextView statusView) {
        super(component, view, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.detailView = detailView;
        this.countView = countView;
        this.statusView = statusView;
    }
}
