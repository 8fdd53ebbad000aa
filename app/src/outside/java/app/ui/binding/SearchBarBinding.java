/*
 * Binds a search bar whose icon and input field both forward clicks to the presenter. Two
 * ClickAction objects, made once in the constructor with click types 2 and 1, call back into
 * onClick, which calls the presenter's onClick for either type when a presenter is set. Dirty bits
 * are 1 for the presenter, 2 for the hint and 4 for a full pass. Listeners are attached only on a
 * full pass, and the hint on bit 2 or a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.databinding.ViewDataBinding;
import app.listeners.ClickAction;
import app.listeners.OnClickListenerOwner;
import app.ui.PresenterRef;

public final class SearchBarBinding extends SearchFieldBinding implements OnClickListenerOwner {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ClickAction clickListenerOpen;

    public final ClickAction clickListenerClear;

    /**
     * Replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public SearchBarBinding(View view) {
        // 4 slots: the constructor reads 0 as the clear card, 1 as the input field, 2 as the icon
        // and 3 as a second icon view, the slot viewIds assigns.
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIds));
    }

    private SearchBarBinding(View view, Object[] arguments) {
        super(null, view, (AppCompatImageView) arguments[2], (EditText) arguments[1], (CardView) arguments[0]);
        AppCompatImageView extraIconView = (AppCompatImageView) arguments[3];
        this.iconView.setTag(null);
        this.inputField.setTag(null);
        this.clearCard.setTag(null);
        setRootTag(view);
        // Created once, so every full pass attaches the same listener objects.
        this.clickListenerOpen = new ClickAction(this, 2);
        this.clickListenerClear = new ClickAction(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int clickType, View view) {
        if (clickType != 1) {
            if (clickType == 2) {
                // The presenter is read at click time, which is why a new presenter needs no view
                // update in executeBindings.
                PresenterRef presenterRef = this.presenter;
                if (presenterRef != null) {
                    presenterRef.onClick();
                }
            }
        } else {
            PresenterRef presenterRef = this.presenter;
            if (presenterRef != null) {
                presenterRef.onClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long currentFlags;
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String hint = this.hintText;
        // 6 covers the hint bit and the full-pass bit.
        long openFlag = currentFlags & 6L;
        // Listeners go on only when bit 4 is set, as after invalidateAll; a later setPresenter
        // does not reattach them.
        if ((currentFlags & 4L) != 0L) {
            this.iconView.setOnClickListener(this.clickListenerOpen);
            this.inputField.setOnClickListener(this.clickListenerClear);
        }
        if (openFlag != 0L) {
            this.inputField.setHint(hint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int operation, int index, Object value) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 17 sets the presenter and 11 the hint; other IDs return false.
        if (17 == variableId) {
            setPresenter((PresenterRef) value);
        } else if (11 == variableId) {
            setHint((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setHint(String text) {
        this.hintText = text;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setPresenter(PresenterRef presenterRef) {
        this.presenter = presenterRef;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    static {
        viewIds.put(2131296869, 3);
    }
}
