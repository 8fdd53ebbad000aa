package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.data.network.model.entities.Channel;
import adapters.RealmConverters;

public final class ChannelItemBinding extends ChannelItemBindingBase {
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        // Only slot 3 comes from this map.
        sparseIntArray.put(2131296877, 3);
    }

    public ChannelItemBinding(S.e_2 dataBindingComponent, View view, TextView textView, View view2) {
        super(dataBindingComponent, view, textView, view2);
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        String profileImageUrl = null;
        Channel channel = (Channel) this.mChannel;

        // Channel fields are read only when bit 1 (q) or bit 2 (h) is pending. A null channel
        // leaves the name and URL null.
        boolean hasChannel = (dirtyFlags & 3L) != 0L && channel != null;
        if (hasChannel) {
            name = channel.getName();
            profileImageUrl = channel.getProfileImageUrl();
        }
        if ((dirtyFlags & 3L) != 0L) {
            I0.i_2.v(this.nameView, name);
            CircleImageView avatarView = (CircleImageView) this.avatarView;
            // The default drawable is resolved on every bind and passed along with the URL,
            // including when the URL is null.
            Drawable defaultDrawable = O0.l_2.t(avatarView.getContext(), 2131165431);
            RealmConverters.loadImage(avatarView, profileImageUrl, defaultDrawable);
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // 2 falls inside mask 3, so the first pass binds the name and image even before a
            // channel is set.
            this.mDirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object value) {
        boolean changed;
        // Variable id 4 only. The value must be a Channel or null, otherwise the cast throws
        // ClassCastException.
        if (4 == variableId) {
            this.mChannel = (Channel) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            b(4);
            m();
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }
}
