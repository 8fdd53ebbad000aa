/*
 * Binds a SessionViewModel to a card layout whose only behavior is a click handler. The
 * constructor maps seven view slots, keeps the root coordinator layout and the card, creates a
 * ClickAction with id 1 and then calls h(), which sets bit 0x2 and calls m(). c() attaches the
 * ClickAction to the card only when bit 0x2 is set. A click reaches onCallbackClick, which invokes
 * the session's onSkipClick when a session is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import me.daldelia.telnovel.modules.session.SessionViewModel;

import callback.ClickAction;
import callback.OnClickListenerOwner;

public final class SessionDetailBinding2 extends AbstractSessionCardBinding implements OnClickListenerOwner {
    public static final SparseIntArray SPARSE_IDS;
    public final ClickAction mCallback1;
    public long mDirtyFlags;

    static {
        // Maps five view ids to slots 2 to 6 of the seven-slot array, which the constructor reads
        // into locals.
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(2131296975, 2);
        sparseIntArray.put(2131296666, 3);
        sparseIntArray.put(2131296952, 4);
        sparseIntArray.put(2131296993, 5);
        sparseIntArray.put(2131296647, 6);
    }

    public SessionDetailBinding2(View view) {
        Object[] bindings = S.o_2.j(view, 7, null, SPARSE_IDS);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        ImageView imageView = (ImageView) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        CardView cardView = (CardView) bindings[1];
        TextView titleView = (TextView) bindings[4];
        Object bindTarget = bindings[2];
        // Slot 2 can be null, so bind is called only when a view was found there.
        if (bindTarget != null) {
            ProfileInstallerCallback.bind((View) bindTarget);
        }
        TextView subtitleView = (TextView) bindings[5];
        super(null, view, coordinatorLayout, cardView);
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.cardView.setTag(null);
        p(view);
        // Created before h() so that the pass flagged with bit 0x2 has a listener to attach.
        this.mCallback1 = new ClickAction(this, 1);
        h();
    }

    @Override
    public final void onCallbackClick(int id, View view) {
        // The session is read at click time, so one set after the listener was attached is still
        // the one used; with no session the click does nothing.
        SessionViewModel viewModel = this.session;
        if (viewModel != null) {
            viewModel.onSkipClick.invoke();
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 0x2 from h() attaches the listener. Bit 0x1 from setSession changes no view,
        // because the listener reads the session itself.
        if ((dirtyFlags & 2L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback1);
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
        if (17 == variableId) {
            setSession((SessionViewModel) value);
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void setSession(SessionViewModel sessionViewModel) {
        this.session = sessionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        b(17);
        m();
    }
}
