/*
 * Binds an AppViewModel to the button layout: the model's messageState LiveData drives the label's
 * text and visibility, and a tap on the action button runs the model's repository action. Setters
 * and observer callbacks only set bits in mDirtyFlags and request a rebind, and executeBindings
 * later applies them. Bit 0x1 means messageState changed, 0x2 that a new model was set, and 0x4 a
 * full invalidation.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.addguest.callbacks.DeferredAction;
import me.daldelia.telnovel.generated.callback.OnClickListener;
import app.ui.args.AppViewModel;

public final class ButtonBinding extends AbstractButtonBinding implements OnClickListener.Listener {

    /**
     * Maps view ids, used as given, to their slots in the bindings array for views found by id
     * rather than by binding tag; mapBindings fills slots 3 and 4 from it.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, which
     * still lies inside every mask that executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    /**
     * Built once with source id 1 and reused. The click handler reads mButtonModel at click time,
     * so a new model needs no new listener.
     */
    public final OnClickListener mCallback2;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131296370, 3);
        VIEWS_WITH_IDS.put(2131296825, 4);
    }

    public ButtonBinding(View root) {
        // There are five slots: 0 to 2 are the tagged root layout, label and button, and 3 and 4
        // are the views looked up by id.
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private ButtonBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[2], (TextView) bindings[1]);
        // views with ids but without fields; the casts still check their types
        AppCompatImageView imageView = (AppCompatImageView) bindings[3];
        TextView extraLabelView = (TextView) bindings[4];
        // Clears the binding tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.labelView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
            this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppViewModel buttonModel = mButtonModel;
        int safeUnboxSafeUnboxButtonModelMessageStateValueGone = 0;
        String buttonModelMessageStateValueGone = null;
        MutableLiveData<String> buttonModelMessageState = null;
        boolean buttonModelMessageStateValueGone0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (buttonModel != null) {
                    // read buttonModel.messageState
                    buttonModelMessageState = buttonModel.messageState;
                }
            // Observes messageState in slot 0, so its changes come back through onFieldChange with
            // local id 0 and set bit 0x1.
            updateLiveDataRegistration(0, buttonModelMessageState);


                if (buttonModelMessageState != null) {
                    // read buttonModel.messageState.getValue()
                    buttonModelMessageStateValueGone = (java.lang.String) buttonModelMessageState.getValue();
                }


                // read TextUtils.isEmpty(buttonModel.messageState.getValue())
                buttonModelMessageStateValueGone0 = android.text.TextUtils.isEmpty(buttonModelMessageStateValueGone);
            if((dirtyFlags & 0x7L) != 0) {
                if(buttonModelMessageStateValueGone0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(buttonModel.messageState.getValue()) ? View.GONE : View.VISIBLE
                safeUnboxSafeUnboxButtonModelMessageStateValueGone = ((buttonModelMessageStateValueGone0) ? (8) : (0));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation (0x4); a setButtonModel pass (0x2) keeps the
            // listener already attached.
            this.actionButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, buttonModelMessageStateValueGone);
            // Example: a null model, a null value or "" makes isEmpty true and gives 8
            // (View.GONE), which hides the label; "Saved" gives 0 (View.VISIBLE).
            this.labelView.setVisibility(safeUnboxSafeUnboxButtonModelMessageStateValueGone);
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

    private boolean onChangeButtonModelMessageState(LiveData<?> MessageState, int fieldId) {
        // Only fieldId 0 marks the message dirty; any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonModelMessageState((LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts; any other id returns false and leaves
        // the model unchanged.
        if (17 == variableId) {
            setButtonModel((AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setButtonModel(AppViewModel ButtonModel) {
        // The field is written before the rebind request, so the pass it schedules reads the new
        // model under bit 0x2.
        this.mButtonModel = ButtonModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // buttonModel
        AppViewModel buttonModel = mButtonModel;
        // buttonModel != null
        boolean buttonModel0 = false;
        // buttonModel.repository
        DeferredAction buttonModelRepository = null;



        buttonModel0 = (buttonModel) != (null);
        // A tap with no model, or with a model whose repository is null, does nothing. sourceId is
        // not consulted, because this binding has only the one callback.
        if (buttonModel0) {



            buttonModelRepository = buttonModel.repository;
            if (buttonModelRepository != null) {
                buttonModelRepository.invoke();
            }
        }
    }

}
