/*
 * Binds an AddGuestSuccessViewModel to a layout holding a button and three text views, and keeps
 * the texts in step with three LiveData values read from the model. setViewModel and onFieldChange
 * OR bits into mDirtyFlags2 and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the LiveData whose groups are flagged, registers each under local
 * field id 0 to 2, and writes text and visibility. The button's listener is attached only on a
 * full rebind, and each click goes through _internalCallbackOnClick to the view model's deferred
 * action.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.addguest.callbacks.DeferredAction;
import me.daldelia.telnovel.generated.callback.OnClickListener;
import viewmodels.AddGuestSuccessViewModel;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 are the primary, secondary and tertiary LiveData (set by
 * onFieldChange), 0x8 is the view model and 0x10 is set by invalidateAll(). The view model's
 * ticketInfo, title and description are the primary, secondary and tertiary texts.
 */
public final class ButtonTextBinding2 extends ButtonTextBindingBase implements OnClickListener.Listener {
    /**
     * Maps one view id to slot 5 of the mapBindings array, which the private constructor casts to
     * the icon view.
     */
    public static final SparseIntArray SPARSE_IDS;
    /**
     * Created with this binding as its listener and id 1; _internalCallbackOnClick ignores the id.
     */
    public final OnClickListener mCallback1;
    public long mDirtyFlags2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(2131296370, 5);
    }

    public ButtonTextBinding2(View view) {
        this(view, mapBindings(null, view, 6, null, SPARSE_IDS));
    }

    private ButtonTextBinding2(View view, Object[] bindings) {
        // Slot order in the mapped array: 0 the root ConstraintLayout, 1 the secondary text, 2 the
        // tertiary text, 3 the primary text, 4 the button, 5 the icon.
        super(null, view, (AppCompatButton) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        AppCompatImageView iconView = (AppCompatImageView) bindings[5];
        // -1 marks every bit until invalidateAll() narrows it to 16.
        this.mDirtyFlags2 = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.button.setTag(null);
        this.primaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(view);
        // Must be assigned before invalidateAll(), because the 0x10 pass attaches it to the button.
        this.mCallback1 = new OnClickListener(this, 1);
        // Sets the flags to 0x10 and requests the first rebind; every mask in executeBindings
        // includes 0x10, so all three texts are read and the listener is attached.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        AddGuestSuccessViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            DeferredAction onClick = viewModel.getDeferredAction();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step keeps any change flagged during the
        // view writes below for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        String primaryValue = null;
        String secondaryValue = null;
        String tertiaryValue = null;
        MutableLiveData<String> primaryData = null;
        int tertiaryVisibility = 0;
        int primaryVisibility = 0;

        AddGuestSuccessViewModel model = this.viewModel;
        boolean primaryEmpty;
        boolean tertiaryEmpty;
        // 0x1F is the union of all five input bits; if none is set, no later mask can match and
        // nothing is written.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            // 0x19 is the primary bit 0x1 plus the model bit 0x8 plus the full-rebind bit 0x10, so
            // a new model re-reads every group. E.g. after setViewModel the flags are 0x8, and 0x8
            // & 0x19, 0x8 & 0x1A and 0x8 & 0x1C are all non-zero.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (model != null) {
                    primaryData = model.getTicketInfo();
                }
                // Local field id 0 ties later changes of this LiveData to case 0 of onFieldChange,
                // which sets bit 0x1.
                this.updateLiveDataRegistration(0, primaryData);
                if (primaryData != null) {
                    primaryValue = (String) primaryData.getValue();
                }
                // A null or empty string hides the primary text with GONE (8); any other value
                // leaves visibility at 0, VISIBLE.
                primaryEmpty = TextUtils.isEmpty(primaryValue);
                if ((dirtyFlags & 0x19L) != 0x0L) {
                    dirtyFlags |= primaryEmpty ? 0x40L : 0x20L;
                }
                if (primaryEmpty) {
                    primaryVisibility = 8;
                }
            }
            // 0x1A adds the secondary bit 0x2. This text has no visibility rule, so an empty or
            // null title is shown as empty text instead of being hidden.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                MutableLiveData<String> secondaryData = null;
                if (model != null) {
                    secondaryData = model.getTitle();
                }
                this.updateLiveDataRegistration(1, secondaryData);
                if (secondaryData != null) {
                    secondaryValue = (String) secondaryData.getValue();
                }
            }
            // 0x1C adds the tertiary bit 0x4; as with the primary text, an empty or null
            // description hides its view.
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                MutableLiveData<String> tertiaryData = null;
                if (model != null) {
                    tertiaryData = model.getDescription();
                }
                this.updateLiveDataRegistration(2, tertiaryData);
                if (tertiaryData != null) {
                    tertiaryValue = (String) tertiaryData.getValue();
                }
                tertiaryEmpty = TextUtils.isEmpty(tertiaryValue);
                if ((dirtyFlags & 0x1CL) != 0x0L) {
                    dirtyFlags |= tertiaryEmpty ? 0x100L : 0x80L;
                }
                if (tertiaryEmpty) {
                    tertiaryVisibility = 8;
                }
            }
        }
        // The listener reads the view model when clicked, so it only needs attaching once, on a
        // full rebind, and not again when the model changes.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.button.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // Each view is written only when its group's mask matched above, so values still null
            // from the defaults never overwrite a view that was not re-read.
            TextViewBindingAdapter.setText(this.primaryText, primaryValue);
            this.primaryText.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryValue);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.tertiaryText, tertiaryValue);
            this.tertiaryText.setVisibility(tertiaryVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags2 == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags2 = 16L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean notify;
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData<?>) observable;
                notify = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags2 |= 1L;
                    }
                    break;
                }
                return false;
            }
            case 1: {
                LiveData liveData = (LiveData<?>) observable;
                notify = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags2 |= 2L;
                    }
                    break;
                }
                return false;
            }
            case 2: {
                LiveData liveData = (LiveData<?>) observable;
                notify = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags2 |= 4L;
                    }
                    break;
                }
                return false;
            }
            default: {
                notify = false;
                break;
            }
        }
        return notify;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean changed;
        if (17 == variableId) {
            setViewModel((AddGuestSuccessViewModel) value);
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void setViewModel(AddGuestSuccessViewModel buttonTextViewModel) {
        this.viewModel = buttonTextViewModel;
        synchronized (this) {
            this.mDirtyFlags2 |= 8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
