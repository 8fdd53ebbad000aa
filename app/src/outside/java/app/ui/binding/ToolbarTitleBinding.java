/*
 * Binds a title string to a text view inside a linear layout. setTitle() stores the text and sets
 * bit 1, h() sets bit 2, and c() writes the text whenever either bit is pending. The binding
 * observes nothing, so k() always returns false. EventListFragmentBinding calls setTitle()
 * directly on its first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ToolbarTitleBinding extends S.o_2 {

    public final TextView titleView;
    public String titleText;
    public long dirtyFlags;

    public ToolbarTitleBinding(View view) {
        // Two slots, no includes and no id map: slot 0 is the layout and slot 1 the title view.
        this(view, S.o_2.j(view, 2, null, null));
    }

    // Builds the binding from the views mapped out of the layout.
    private ToolbarTitleBinding(View view, Object[] bindings) {
        super(null, view, 0);
        // All bits are set here, then h() at the end of the constructor replaces them with 2.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        p(view);
        h();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.titleText;
        if ((dirtyFlags & 3L) != 0L)
            I0.i_2.v(this.titleView, str);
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
        // Variable id 13 sets the title; other ids are refused.
        if (13 == i) {
            setTitle((String) obj);
            z10 = true;
        } else {
            z10 = false;
        }
        return z10;
    }

    public final void setTitle(String str) {
        this.titleText = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(13);
        m();
    }
}
