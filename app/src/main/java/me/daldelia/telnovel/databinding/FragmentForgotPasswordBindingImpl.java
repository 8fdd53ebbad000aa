/*
 * Binds a forgot-password screen to a SessionViewModel: the email text goes both ways, the send
 * button and check icon follow the email field, the input layout shows the error field, and the
 * send click calls the view model. Observed fields report changes through onFieldChange, which
 * sets bits in mDirtyFlags (0x1 error field, 0x2 email field, 0x4 new vm, 0x8 full refresh).
 * executeBindings takes those bits and reapplies only the views whose masks they hit. Text typed
 * by the user comes back through emailAttrChanged and is written into vm.email.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.extension.BindingsKt;
import me.daldelia.telnovel.generated.callback.OnClickListener;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 5–8 in the bindings
        // array, after the slots 0–4 used by the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // Writes the edited text back into vm.email
    private InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the EditText; if vm or vm.email is null, the edit is
            // dropped and nothing is stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tieForgotPasswordEmail);
            // vm
            SessionViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.email
            ObservableField<String> vmEmail = null;
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmEmail = vm.getEmail();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {

                    vmEmail.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L; // cambios Pendientes

    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of view slots (0–8) that mapBindings fills from the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields: slot 0 is the error field and slot 1 is the email
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnForgotPasswordSend.setTag(null);
        this.fragmentForgotPassword.setTag(null);
        this.ivForgotPasswordCheck.setTag(null);
        this.tieForgotPasswordEmail.setTag(null);
        this.tilForgotPasswordEmail.setTag(null);
        // Asignación de `root` a esta clase
        setRootTag(root);
        // Listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll(); // Invalida la vista para producir todos los enlaces

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set, but every mask in executeBindings includes it. For example 0x8 &
            // 0xd = 0x8, so a full refresh reruns all bindings and also reattaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id for vm; any other id returns false so the caller knows the variable was not
        // taken.
        if (11 == variableId) {
            setVm((SessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable SessionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new vm rereads the error and the email, but
            // the listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmInputFormErrorId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeVmEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on vm.inputFormErrorId as dirty
    private boolean onChangeVmInputFormErrorId(ObservableField<Integer> VmInputFormErrorId, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(ObservableField<String> VmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmEmailGet = null;
        ObservableField<String> vmEmail = null;
        SessionViewModel vm = mVm;
        ObservableField<Integer> vmInputFormErrorId = null;
        Integer vmInputFormErrorIdGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is error, vm and full refresh. An email-only change (0x2) gives 0x2 & 0xd = 0,
            // so the error field is neither read nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.inputFormErrorId
                    vmInputFormErrorId = vm.getErrorMessage();
                }
                // Moves observer slot 0 to the current field; passing null drops the listener, so
                // a replaced vm's field stops triggering rebinds.
                updateRegistration(0, vmInputFormErrorId);

                if (vmInputFormErrorId != null) {
                    // read vm.inputFormErrorId.get()
                    vmInputFormErrorIdGet = vmInputFormErrorId.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.email
                    vmEmail = vm.getEmail();
                }
                updateRegistration(1, vmEmail);

                if (vmEmail != null) {
                    // read vm.email.get()
                    vmEmailGet = vmEmail.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both adapters receive the ObservableField itself rather than its text.
            BindingsKt.enableCardIfEmailValid(this.btnForgotPasswordSend, vmEmail);
            BindingsKt.enableViewIfEmailValid(this.ivForgotPasswordCheck, vmEmail);
            TextViewBindingAdapter.setText(this.tieForgotPasswordEmail, vmEmailGet);
        }
        // The 0x8 bit is only set by invalidateAll, so listeners are attached on a full refresh
        // only.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnForgotPasswordSend.setOnClickListener(mCallback1);
            // Only the inverse listener is given, so every text change runs emailAttrChanged and
            // writes the text back into vm.email.
            TextViewBindingAdapter.setTextWatcher(this.tieForgotPasswordEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingsKt.displayTextInputLayoutError(this.tilForgotPasswordEmail, vmInputFormErrorId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // vm
        SessionViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // sourceId is not checked because only one callback exists; with a null vm the click
            // is ignored.
            vm.didUserSelectResetPasswordButton();
        }
    }
}
