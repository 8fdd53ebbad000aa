/*
 * Binds a Channel to a list row that shows its name and profile picture. setVariable stores the
 * channel and sets bit 0x1, invalidateAll sets 0x2, and executeBindings writes the name and loads
 * the picture when either bit is set. Nothing is observed, so the row updates only when a channel
 * is set or everything is invalidated.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.data.network.model.entities.Channel;
import me.daldelia.telnovel.R;
import me.daldelia.telnovel.extension.BindingsKt;

public final class ChannelItemBinding extends ChannelItemBindingBase {
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(2131296877, 3);
    }

    /**
     * The databinding mapper's constructor for a root tagged layout/item_add_guest_channel_0 (what
     * the mapper built in place before): slot 2 is the name, slot 1 the picture.
     */
    public ChannelItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, SPARSE_IDS));
    }

    private ChannelItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        this(dataBindingComponent, root, (TextView) bindings[2], (CircleImageView) bindings[1]);
        // Every bit stays pending until invalidateAll below narrows the flags to 0x2.
        this.mDirtyFlags = -1L;
        this.nameView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The picture view arrives as a plain View, but executeBindings casts it to CircleImageView,
     * so the view passed must be one.
     */
    public ChannelItemBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, View view2) {
        super(dataBindingComponent, view, textView, view2);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        String profileImageUrl = null;
        Channel channel = (Channel) this.mChannel;

        // Mask 3 covers both the channel bit and the full-rebind bit. With a null channel both
        // strings stay null, so the name is cleared and a null URL goes to the image loader.
        boolean hasChannel = (dirtyFlags & 3L) != 0L && channel != null;
        if (hasChannel) {
            name = channel.getName();
            profileImageUrl = channel.getProfileImageUrl();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
            CircleImageView avatarView = (CircleImageView) this.avatarView;
            // The default drawable is looked up from the view's context on each pass and passed to
            // loadImageUrlWithPicasso together with the URL.
            Drawable defaultDrawable = AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_account_avatar_default);
            BindingsKt.loadImageUrlWithPicasso(avatarView, profileImageUrl, defaultDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean changed;
        if (4 == variableId) {
            this.mChannel = (Channel) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }
}
