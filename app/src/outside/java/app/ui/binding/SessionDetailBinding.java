/*
 * Binds a SessionViewModel to the session detail layout: the model's progressFlow drives the
 * progress bar's visibility, and taps on the two cards call the model's onSignUpClick and
 * onForgotPasswordClick actions. Changes only set bits in mDirtyFlags (0x1 flow changed, 0x2 new
 * session, 0x4 full invalidation) and request a rebind, which executeBindings applies. Card taps
 * go through two ClickAction callbacks whose source ids select the branch in
 * _internalCallbackOnClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingAdapters;
import binding.ViewDataBinding;
import flows.FlowSource;
import listeners.ClickAction;
import listeners.OnClickListenerOwner;
import me.daldelia.telnovel.modules.base.BaseViewModel;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public final class SessionDetailBinding extends AbstractSessionDetailBinding implements OnClickListenerOwner {

    /**
     * View ids mapped to slots 4 to 8; slot 6 becomes titleView and slot 8 becomes subtitleView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x4, which
     * both masks in executeBindings include.
     */
    public long mDirtyFlags = -1L;

    /**
     * Source id 2, for the second card; the session is read only at tap time.
     */
    public final ClickAction mCallback14;

    /**
     * Source id 1, for the first card.
     */
    public final ClickAction mCallback13;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131296995, 4);
        VIEWS_WITH_IDS.put(2131296993, 5);
        VIEWS_WITH_IDS.put(2131296992, 6);
        VIEWS_WITH_IDS.put(2131296647, 7);
        VIEWS_WITH_IDS.put(2131296994, 8);
    }

    public SessionDetailBinding(View root) {
        // There are nine slots: 0 to 3 are the tagged root layout, cards and progress bar, and 4
        // to 8 are the views found by id.
        this(root, ViewDataBinding.mapBindings(root, 9, null, VIEWS_WITH_IDS));
    }

    private SessionDetailBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ProgressBar) bindings[3], (CardView) bindings[1], (CardView) bindings[2], (TextView) bindings[6], (TextView) bindings[8]);
        // views with ids but without fields; the casts still check their types
        ImageView imageView = (ImageView) bindings[7];
        TextView fifthTextView = (TextView) bindings[5];
        TextView fourthTextView = (TextView) bindings[4];
        // Clears the binding tags of the four tagged views once mapBindings has read them.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        setRootTag(root);
            this.mCallback14 = new ClickAction(this, 2);
            this.mCallback13 = new ClickAction(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so bits set during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel session = mSession;
        int safeUnboxSafeUnboxSessionProgressFlowValueGone = 0;
        kotlinx.coroutines.flow.j_2 sessionProgressFlowValueGone0 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (session != null) {
                    // read session.progressFlow
                    sessionProgressFlowValueGone0 = session.progressFlow;
                }
            // Observes the flow in slot 0, whose changes come back through onFieldChange case 0
            // and set bit 0x1.
            BindingAdapters.updateFlowDataRegistration(this, 0, sessionProgressFlowValueGone0);


                // read safeUnbox(session.progressFlow.getValue())
                safeUnboxSafeUnboxSessionProgressFlowValueGone = ViewDataBinding.safeUnbox(
                    sessionProgressFlowValueGone0 != null ? (Integer) sessionProgressFlowValueGone0.i() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The result of i() is cast to Integer, and safeUnbox maps null, including the null
            // that a missing session gives, to 0 (View.VISIBLE).
            this.progressBar.setVisibility(safeUnboxSafeUnboxSessionProgressFlowValueGone);
        }
        // The two listeners never change, so they are attached only on a full invalidation; a new
        // session needs no rebinding of them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstCard.setOnClickListener(this.mCallback13);
            this.secondCard.setOnClickListener(this.mCallback14);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeSessionProgressFlow(FlowSource ProgressFlow, int fieldId) {
        // Only fieldId 0 marks the flow dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSessionProgressFlow((FlowSource) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is taken and routed to setSession; other ids return false.
        if (17 == variableId) {
            setSession((SessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSession(SessionViewModel Session) {
        this.mSession = Session;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the progress bar is rebound from the new
            // session's flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping the first card arrives with sourceId 1 and runs onSignUpClick; the
        // second card arrives with 2 and runs onForgotPasswordClick. With no session set, either
        // tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // session
                SessionViewModel session = mSession;
                // session != null
                boolean session0 = false;



                session0 = (session) != (null);
                if (session0) {







                    session.onSignUpClick.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // session
                SessionViewModel session_1 = mSession;
                // session != null
                boolean session_1Tru_1 = false;



                session_1Tru_1 = (session_1) != (null);
                if (session_1Tru_1) {







                    session_1.onForgotPasswordClick.invoke();
                }
                break;
            }
        }
    }

}
