package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.addguest.callbacks.DeferredAction;
import buttontext.ButtonTextViewModel;
import callback.ClickAction;
import callback.OnClickListenerOwner;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 are the primary, secondary and tertiary LiveData (set by k), 0x8 is
 * the view model and 0x10 is set by h().
 */
public final class ButtonTextBinding2 extends ButtonTextBindingBase implements OnClickListenerOwner {
    public static final SparseIntArray SPARSE_IDS;
    public final ClickAction mCallback1;
    public long mDirtyFlags2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(2131296370, 5);
    }

    public ButtonTextBinding2(View view) {
        Object[] bindings = S.o_2.j(view, 6, null, SPARSE_IDS);
        AppCompatImageView iconView = (AppCompatImageView) bindings[5];
        // Slot mapping: 4 is the button, 3 primary, 1 secondary, 2 tertiary.
        super(null, view, (AppCompatButton) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit until h() narrows it to 16.
        this.mDirtyFlags2 = -1L;
        this.button.setTag(null);
        this.primaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        p(view);
        // Must be assigned before h(), because the 0x10 pass attaches it to the button.
        this.mCallback1 = new ClickAction(this, 1);
        h();
    }

    @Override
    public final void onCallbackClick(int id, View view) {
        // The model and its action are read at click time. A null model or a null action makes the
        // click a no-op.
        ButtonTextViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            DeferredAction onClick = viewModel.onButtonClick;
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        String primaryValue = null;
        String secondaryValue = null;
        String tertiaryValue = null;
        androidx.lifecycle.B_2 primaryData = null;
        int tertiaryVisibility = 0;
        int primaryVisibility = 0;

        ButtonTextViewModel model = this.viewModel;
        boolean primaryEmpty;
        boolean tertiaryEmpty;
        // 0x1F is 1|2|4|8|16. Each inner mask is one text's own bit plus 0x8|0x10 (0x19, 0x1A,
        // 0x1C). A model change or the h() pass refreshes all three texts; a single LiveData
        // change refreshes only its own text.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (model != null) {
                    primaryData = model.primaryText;
                }
                this.r(0, primaryData);
                if (primaryData != null) {
                    primaryValue = (String) primaryData.d();
                }
                primaryEmpty = TextUtils.isEmpty(primaryValue);
                if ((dirtyFlags & 0x19L) != 0x0L) {
                    dirtyFlags |= primaryEmpty ? 0x40L : 0x20L;
                }
                // A null or empty primary text hides the view (8 is View.GONE); otherwise it stays
                // 0, View.VISIBLE.
                if (primaryEmpty) {
                    primaryVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                androidx.lifecycle.B_2 secondaryData = null;
                if (model != null) {
                    secondaryData = model.secondaryText;
                }
                this.r(1, secondaryData);
                if (secondaryData != null) {
                    secondaryValue = (String) secondaryData.d();
                }
            }
            // Tertiary follows the primary rule. Secondary has no visibility rule and stays shown
            // even when empty.
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.lifecycle.B_2 tertiaryData = null;
                if (model != null) {
                    tertiaryData = model.tertiaryText;
                }
                this.r(2, tertiaryData);
                if (tertiaryData != null) {
                    tertiaryValue = (String) tertiaryData.d();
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
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // The listener is attached only on the 0x10 pass from h().
            this.button.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            I0.i_2.v(this.primaryText, primaryValue);
            this.primaryText.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            I0.i_2.v(this.secondaryText, secondaryValue);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            I0.i_2.v(this.tertiaryText, tertiaryValue);
            this.tertiaryText.setVisibility(tertiaryVisibility);
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags2 == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags2 = 16L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object observable) {
        boolean notify;
        // Slots 0 to 2 match the numbers passed to r() in c() for the primary, secondary and
        // tertiary LiveData. Only field id 0 marks a slot dirty and returns true.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.A_2 liveData = (androidx.lifecycle.A_2) observable;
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
                androidx.lifecycle.A_2 liveData = (androidx.lifecycle.A_2) observable;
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
                androidx.lifecycle.A_2 liveData = (androidx.lifecycle.A_2) observable;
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
    public final boolean q(int variableId, Object value) {
        boolean changed;
        if (17 == variableId) {
            setViewModel((ButtonTextViewModel) value);
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void setViewModel(ButtonTextViewModel buttonTextViewModel) {
        this.viewModel = buttonTextViewModel;
        synchronized (this) {
            // 0x8 is in all three inner masks of c(), so a new model rebinds every text.
            this.mDirtyFlags2 |= 8L;
        }
        b(17);
        m();
    }
}
