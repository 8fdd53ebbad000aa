/*
 * Holds a channel row's name and picture views and the channel last set on it. The picture is
 * typed as View and the channel as Parcelable, and the concrete binding casts both.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

public abstract class ChannelItemBindingBase extends ViewDataBinding {
    public Parcelable mChannel;
    public final TextView nameView;
    public final View avatarView;

    public ChannelItemBindingBase(DataBindingComponent dataBindingComponent, View view, TextView nameView, View avatarView) {
        super(dataBindingComponent, view, 0);
        this.nameView = nameView;
        this.avatarView = avatarView;
    }
}
