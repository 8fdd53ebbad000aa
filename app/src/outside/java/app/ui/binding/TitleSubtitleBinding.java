/*
 * Binds a TitleSubtitleItem to a row holding a title, an optional badge and an optional action
 * button. setItem stores the item and sets bit 0x1, and h() sets 0x2. c() takes and clears the
 * bits under the lock. When either bit is set, it writes the item's title, badge and action text,
 * and shows the badge and button only when their text is not null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import items.TitleSubtitleItem;

public final class TitleSubtitleBinding extends S.o_2 {
    public final AppCompatButton actionButton;
    public final TextView badgeView;
    public final LinearLayout containerLayout;
    public TitleSubtitleItem mItem;
    public long mDirtyFlags;
    public final TextView titleView;

    /**
     * Stores the views only. mDirtyFlags starts at 0, so nothing is pending until setItem or h()
     * sets a bit.
     */
    public TitleSubtitleBinding(S.e_2 dataBindingComponent, View view, AppCompatButton actionButton, TextView titleView, LinearLayout containerLayout, TextView badgeView) {
        super(dataBindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.badgeView = badgeView;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String badge = null;
        String actionText = null;
        String title = null;
        boolean hasAction = false;
        boolean hasBadge = false;
        TitleSubtitleItem item = this.mItem;
        // Despite its name, hasTitle only means that bit 0x1 or 0x2 is set (mask 3 matched); it
        // does not mean the item has a title.
        boolean hasTitle = (dirtyFlags & 3L) != 0L;
        if (hasTitle) {
            // A null item leaves all three strings null, so the title is cleared and the badge and
            // button become GONE.
            if (item != null) {
                badge = item.badge;
                actionText = item.actionText;
                title = item.title;
            }
            // Only null counts as absent. E.g. a badge of "" gives hasBadge true, so the badge is
            // VISIBLE with empty text.
            hasBadge = badge != null;
            hasAction = actionText != null;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasBadge ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasAction ? 32L : 16L;
            }
        }
        String badgeTextToUse = hasTitle ? badge : null;
        String actionTextToUse = hasTitle ? actionText : null;
        String titleToUse = hasTitle ? title : null;
        // With no bit set these fall back to GONE, but the writes below are then skipped, so the
        // views keep their previous state.
        int actionVisibility = hasTitle ? (hasAction ? View.VISIBLE : View.GONE) : View.GONE;
        int badgeVisibility = hasTitle ? (hasBadge ? View.VISIBLE : View.GONE) : View.GONE;

        if (hasTitle) {
            I0.i_2.v(actionButton, actionTextToUse);
            actionButton.setVisibility(actionVisibility);
            I0.i_2.v(titleView, titleToUse);
            I0.i_2.v(badgeView, badgeTextToUse);
            badgeView.setVisibility(badgeVisibility);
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
        if (7 == variableId) {
            setItem((TitleSubtitleItem) value);
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    public void setItem(TitleSubtitleItem titleSubtitleItem) {
        // The item is stored before bit 0x1 is set, so the next c() pass reads the new item.
        this.mItem = titleSubtitleItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        b(7);
        m();
    }
}
