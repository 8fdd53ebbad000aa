/*
 * Fills the welcome text from vm.user.data.firstName through the txt_login_welcome_user string
 * resource. No observable fields are registered (local field count 0, and onFieldChange always
 * returns false), so the text is only recomputed when setVm or invalidateAll sets a dirty bit.
 * Later changes to the user data do not by themselves update the text.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.User;
import me.daldelia.telnovel.data.model.entities.UserData;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public class FragmentGreetingBindingImpl extends FragmentGreetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get slots 2–6; slot 0 (the root) and slot 1 (the
        // welcome text) are the bound views.
        sViewsWithIds.put(R.id.ConstraintLayout, 2);
        sViewsWithIds.put(R.id.ivNightgraphLogo, 3);
        sViewsWithIds.put(R.id.bylogolayout, 4);
        sViewsWithIds.put(R.id.tvBy, 5);
        sViewsWithIds.put(R.id.ivByDaldeliaLogo, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L; // cambios Pendientes

    public FragmentGreetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGreetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.fragmentPassword.setTag(null);
        this.tvWelcomeYou.setTag(null);
        // Asignación de `root` a esta clase
        setRootTag(root);
        invalidateAll(); // Invalida la vista para producir todos los enlaces

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; the mask 0x3 in executeBindings covers both it and the
            // vm bit 0x1.
            mDirtyFlags = 0x2L;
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
            // Sets bit 0x1, so the next executeBindings recomputes the welcome text from the new
            // vm.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields were ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User vmUser = null;
        UserData vmUserData = null;
        String vmUserDataFirstName = null;
        SessionViewModel vm = mVm;
        String tvWelcomeYouAndroidStringTxtLoginWelcomeUserVmUserDataFirstName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // Each step of vm.user.data.firstName is null-checked; a null vm, user or data
                    // leaves firstName null.
                    if (vm != null) {
                        // read vm.user
                        vmUser = vm.getUser();
                    }
                    // read vm.user.data
                    vmUserData = (vmUser != null) ? vmUser.getData() : null;

                    // read vm.user.data.firstName
                    vmUserDataFirstName = (vmUserData != null) ? vmUserData.getFirstName() : null;

            // firstName is passed as the format argument even when it is null.
            tvWelcomeYouAndroidStringTxtLoginWelcomeUserVmUserDataFirstName = tvWelcomeYou.getResources().getString(R.string.txt_login_welcome_user, vmUserDataFirstName);
        }
        // Same 0x3 mask as above, so the text is set exactly when it was computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvWelcomeYou, tvWelcomeYouAndroidStringTxtLoginWelcomeUserVmUserDataFirstName);
        }
    }
}
