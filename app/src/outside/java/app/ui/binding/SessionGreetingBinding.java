/*
 * Binds a SessionViewModel to a greeting text. executeBindings walks session.user, its data and
 * the first name, formats that name into a string resource, and hands the result with messageView
 * to DialogFactory.setText. Nothing is observed, so only setSession (bit 0x1) or invalidateAll
 * (bit 0x2) causes the text to be rebuilt.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.DataBindingComponent;
import me.daldelia.telnovel.data.network.model.entities.User;
import me.daldelia.telnovel.data.network.model.entities.UserData;
import me.daldelia.telnovel.modules.session.SessionViewModel;
import ui.DialogFactory;

public final class SessionGreetingBinding extends AbstractSessionGreetingBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at 0, and the constructor requests no invalidation, so nothing is bound until
     * setSession or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131296262, 2);
        VIEWS_WITH_IDS.put(2131296646, 3);
    }

    public SessionGreetingBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout card, TextView textMessage) {
        super(bindingComponent, root, card, textMessage);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SessionViewModel session = mSession;
        String sessionUserDataGetFirstName = null;
        User sessionUser = null;
        UserData sessionUserData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (session != null) {
                    // read session.user
                    sessionUser = session.user;
                }


                // Each step is null-checked. A null session, user or data leaves the first name
                // null, and that null is what gets passed to the format.
                if (sessionUser != null) {
                    // read session.user.data
                    sessionUserData = sessionUser.getData();
                }


                if (sessionUserData != null) {
                    // read session.user.data.firstName
                    sessionUserDataGetFirstName = sessionUserData.getFirstName();
                }


                // format the greeting with session.user.data.firstName
                sessionUserDataGetFirstName = this.messageView.getResources().getString(2131886419, sessionUserDataGetFirstName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The format runs on every pass that reaches this point, so the resource text is
            // applied even when no first name was found.
            DialogFactory.setText(this.messageView, sessionUserDataGetFirstName);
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
                // 0x2 lies in the single 0x3 mask, so a full invalidation rebuilds the greeting.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered and the base reserves no slots, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted and routed to setSession; anything else returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
