/*
 * Shows one item's name, subtitle and action label in a row, and hides the name and the action
 * button when their text is null. setItem() sets bit 1 and h() sets bit 2, and c() acts on either
 * (mask 3). The binding observes nothing, so k() returns false for every id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import model.ItemDetail;

public final class ItemDetailBinding extends S.o_2 {

    public final AppCompatButton actionButton;
    public final TextView subtitleView;
    public final LinearLayout row;
    public final TextView nameView;
    public long dirtyFlags;
    public ItemDetail item;

    public ItemDetailBinding(S.e_2 obj, View view, AppCompatButton appCompatButton, TextView textView, LinearLayout linearLayout, TextView textView2) {
        // The constructor starts with no bits set and does not call h(), so nothing is pending
        // until setItem() or h() runs.
        super(obj, view, 0);
        this.dirtyFlags = 0L;
        this.actionButton = appCompatButton;
        this.subtitleView = textView;
        this.row = linearLayout;
        this.nameView = textView2;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        String str = null;
        String str2;
        String str3;
        int i = 0;
        int i2;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemDetail itemDetail = this.item;
        if ((dirtyFlags & 3L) != 0L) {
            if (itemDetail != null) {
                str = itemDetail.name;
                str2 = itemDetail.subtitle;
                str3 = itemDetail.actionLabel;
            } else {
                str3 = null;
                str2 = null;
            }
            boolean hasName = str != null;
            boolean hasAction = str3 != null;
            if ((dirtyFlags & 3L) != 0L) {
                // The branch bits 8/4 and 32/16 go into the local copy only and are not read again
                // in this method.
                dirtyFlags |= hasName ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasAction ? 32L : 16L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, a null item gives null texts and
            // hides both the name and the action button, while a name with no action label shows
            // the name and hides the button.
            i2 = hasName ? 0 : 8;
            if (!hasAction) {
                i = 8;
            }
        } else {
            str2 = null;
            str3 = null;
            i2 = 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            I0.i_2.v(this.actionButton, str3);
            this.actionButton.setVisibility(i);
            // The subtitle view gets its text but keeps its visibility whatever the value.
            I0.i_2.v(this.subtitleView, str2);
            I0.i_2.v(this.nameView, str);
            this.nameView.setVisibility(i2);
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean q(int i, Object obj) {
        boolean z10;
        // Variable id 7 binds the item; other ids are refused.
        if (7 == i) {
            setItem((ItemDetail) obj);
            z10 = true;
        } else {
            z10 = false;
        }
        return z10;
    }

    public final void setItem(ItemDetail itemDetail) {
        this.item = itemDetail;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(7);
        m();
    }
}
