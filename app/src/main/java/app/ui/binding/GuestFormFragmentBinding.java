/*
 * Binds the add-guest form layout to an AddGuestViewModel. The constructor maps sixteen views into
 * slots, wires two click listeners and requests a full rebind. setGuest(), a change on the view
 * model's loading StateFlow and invalidateAll() each set a bit in dirtyFlags and request a rebind.
 * executeBindings() then takes and clears those bits, re-registers the flow and applies its value
 * as the progress bar's visibility. Clicks arrive through _internalCallbackOnClick(), which sends
 * id 1 to the view model's eventTracker and id 2 to onSaveClicked().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import me.daldelia.telnovel.generated.callback.OnClickListener;
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestViewModel;
import me.daldelia.telnovel.modules.addguest.views.CustomEditTextView;
import me.daldelia.telnovel.modules.addguest.views.CustomSpinnerView;
import me.daldelia.telnovel.modules.addguest.views.DropdownButtonView;
import app.addguest.ui.AddGuestNavigator;

public final class GuestFormFragmentBinding extends GuestFormBinding implements OnClickListener.Listener {

    /**
     * Static and shared by every instance; it is filled once in the static block and read only by
     * mapBindings().
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final OnClickListener saveClickListener;
    public final OnClickListener backClickListener;
    /**
     * Bit 1 marks a flow change, bit 2 a new view model and bit 4 a full rebind. Every access is
     * made under synchronized (this), because changes can arrive while executeBindings() runs.
     */
    public long dirtyFlags;

    static {
        // Slots 4 to 15. The constructor reads slots 0 to 3 as the root, back button, save button
        // and progress bar; every index must match its cast there.
        viewIdMap.put(2131296975, 4);
        viewIdMap.put(2131296859, 5);
        viewIdMap.put(2131296343, 6);
        viewIdMap.put(2131296570, 7);
        viewIdMap.put(2131296452, 8);
        viewIdMap.put(2131296765, 9);
        viewIdMap.put(2131296614, 10);
        viewIdMap.put(2131296342, 11);
        viewIdMap.put(2131296741, 12);
        viewIdMap.put(2131296929, 13);
        viewIdMap.put(2131296556, 14);
        viewIdMap.put(2131296817, 15);
    }

    public GuestFormFragmentBinding(View view) {
        // 16 covers slots 0 through 15 as read below.
        this(view, mapBindings(null, view, 16, null, viewIdMap));
    }

    // Builds the binding from the views mapped out of the layout.
    private GuestFormFragmentBinding(View view, Object[] bindings) {
        // Slots 11, 6 and 4 are not passed up; they are cast below only to check their types and
        // are then dropped.
        super(null, view, (AppCompatImageButton) bindings[1], (DropdownButtonView) bindings[8], (AppCompatButton) bindings[2], (CustomEditTextView) bindings[14], (DropdownButtonView) bindings[7], (Group) bindings[10], (CustomEditTextView) bindings[12], (DropdownButtonView) bindings[9], (ProgressBar) bindings[3], (CustomSpinnerView) bindings[15], (ScrollView) bindings[5], (CustomEditTextView) bindings[13]);
        TextView textView = (TextView) bindings[11];
        TextView textView2 = (TextView) bindings[6];
        Toolbar toolbar = (Toolbar) bindings[4];
        // This -1 is overwritten by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // The ids 2 and 1 are what _internalCallbackOnClick() switches on: 1 for back, 2 for
        // save. Both listeners exist before invalidateAll() runs.
        this.saveClickListener = new OnClickListener(this, 2);
        this.backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Back click: nothing happens when there is no view model or its eventTracker is null.
        if (i == 1) {
            AddGuestViewModel addGuestViewModel = this.guest;
            if (addGuestViewModel != null) {
                AddGuestNavigator backAction = addGuestViewModel.eventTracker;
                if (backAction != null) {
                    backAction.invoke();
                }
            }
            return;
        }
        // Any id other than 1 or 2 is ignored.
        if (i != 2) {
            return;
        }
        AddGuestViewModel addGuestViewModel = this.guest;
        if (addGuestViewModel != null) {
            addGuestViewModel.onSaveClicked();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int i = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // rest of this method sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddGuestViewModel addGuestViewModel = this.guest;
        // Mask 7 combines bit 1 (flow changed), bit 2 (new view model) and bit 4 (full rebind).
        if ((7L & dirtyFlags) != 0L) {
            StateFlow<Integer> progressFlow = addGuestViewModel != null ? addGuestViewModel.getLoadingState() : null;
            // Slot 0 is the id onFieldChange() sends to onChangeBase.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressFlow);
            // If the flow or its value is null, safeUnbox yields 0, which is View.VISIBLE. For
            // example, setGuest(null) sets bit 2, i stays 0 and the progress bar is shown.
            i = safeUnbox(progressFlow != null ? (Integer) progressFlow.getValue() : null);
        }
        // Listeners are attached only on a full rebind, bit 4, which comes from invalidateAll().
        if ((dirtyFlags & 4L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
        if ((dirtyFlags & 7L) != 0)
            this.progressBar.setVisibility(i);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, because the layout holds no nested
            // bindings.
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks in c().
            this.dirtyFlags = 4L;
        }
        // requestRebind() schedules executeBindings() rather than running it here.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Only slot 0 with field id 0 raises bit 1; anything else returns false.
        return onChangeBase(obj, i2);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z10;
        // Only id 17 is accepted, the same id setGuest() reports through notifyPropertyChanged().
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (17 == i) {
            setGuest((AddGuestViewModel) obj);
            z10 = true;
        } else {
            z10 = false;
        }
        return z10;
    }

    @Override
    public final void setGuest(AddGuestViewModel addGuestViewModel) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings() reads the field afterwards.
        this.guest = addGuestViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    private boolean onChangeBase(Object eventValue, int i) {
        // Any field id other than 0 leaves the flags unchanged and reports no change.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
