/*
 * Keeps the btn_price_selector views in step with the vm variable. setVm and the LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, recomputes only the affected values and writes them into the views. Three LiveData
 * values of vm (counter, livePrice, liveGender) are observed through registration slots 0 to 2.
 * vm.gender is read only when vm itself is set or everything is invalidated. Clicks and long
 * clicks on btnSelector go through two callback objects made in the constructor back to the
 * _internalCallback methods, which forward to vm when it is set.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.extension.BindingsKt;

public class BtnPriceSelectorBindingImpl extends BtnPriceSelectorBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener, me.daldelia.telnovel.generated.callback.OnLongClickListener.Listener {

    /**
     * Both are null because the layout includes no other layouts and has no extra views looked up
     * only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings collects six views into an array indexed by binding position, which the private
     * constructor then unpacks.
     */
    public BtnPriceSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BtnPriceSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot per observed LiveData. The array slots map as 0
        // root, 1 btnSelector, 2 line1, 3 line2, 4 notificationView and 5 btnCounter.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tags that marked each bound view, then setRootTag records this binding on the
        // root view.
        this.btnCounter.setTag(null);
        this.btnSelector.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new me.daldelia.telnovel.generated.callback.OnLongClickListener(this, 2);
        mCallback3 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with just bit 0x10, so the first executeBindings
        // fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, so this one bit
                // refreshes every view. Plain assignment can drop other pending bits because 0x10
                // already covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setVm, invalidateAll or a
            // LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.base.checkin.CheckInBtnViewModel) variable);
        }
        else {
            // Ids other than 11 are reported as not handled and nothing is marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.daldelia.telnovel.modules.base.checkin.CheckInBtnViewModel Vm) {
        // Bit 0x8 is in the counter, gender, livePrice and liveGender masks, so a new vm re-reads
        // all its values and re-registers its LiveData. The click listeners are left alone because
        // they read mVm only when fired.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers under the same id that setVariable accepts for vm, then
        // schedules the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateLiveDataRegistration calls for counter, livePrice and
        // liveGender in executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCounter((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmLivePrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLiveGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeVmCounter(androidx.lifecycle.MutableLiveData<Integer> VmCounter, int fieldId) {
        // Only a change of the whole LiveData sets bit 0x1; returning true reports that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLivePrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmLivePrice, int fieldId) {
        // Same rule for livePrice, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveGender(androidx.lifecycle.MutableLiveData<java.lang.String> VmLiveGender, int fieldId) {
        // Same rule for liveGender, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmGenderLine2Color = 0;
        int vmLiveGenderVisibility = 0;
        int vmLiveGenderLength = 0;
        boolean vmLiveGenderLengthInt0 = false;
        int vmCounterVisibility = 0;
        int vmCounterSafeUnbox = 0;
        boolean vmCounterIntegerValueVmCounterInt0 = false;
        java.lang.String vmCounterToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLiveGender = null;
        java.lang.String vmLiveGenderGetValue = null;
        boolean vmGenderStartsWithF = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCounter = null;
        me.daldelia.telnovel.data.model.entities.checkin.Gender vmGender = null;
        java.lang.Integer vmCounterIntegerValue = null;
        java.lang.String vmGenderToLowerCase = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLivePrice = null;
        me.daldelia.telnovel.modules.base.checkin.CheckInBtnViewModel vm = mVm;
        java.lang.String vmGenderToString = null;
        java.lang.String vmLivePriceGetValue = null;

        // 0x1f is the union of all input bits. The nested tests group them per value: 0x19
        // counter, 0x18 gender, 0x1a livePrice and 0x1c liveGender, each joined with vm (0x8) and
        // all-dirty (0x10).
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.counter
                    vmCounter = vm.getCounter();
                }
                // Registration runs even when vmCounter is null, so a new vm without a counter
                // drops the observer on the previous counter.
                updateLiveDataRegistration(0, vmCounter);

                if (vmCounter != null) {
                    // read vm.counter.value
                    vmCounterIntegerValue = vmCounter.getValue();
                }
                // safeUnbox turns a missing vm, counter or value into 0. Example: a value of 3
                // gives text "3" and a VISIBLE notificationView, while null or -2 gives "0" or
                // "-2" and INVISIBLE.
                vmCounterSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmCounterIntegerValue);

                // read vm.counter.value > 0
                vmCounterIntegerValueVmCounterInt0 = (vmCounterSafeUnbox) > (0);
                vmCounterToString = java.lang.Integer.toString(vmCounterSafeUnbox);
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmCounterIntegerValueVmCounterInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                vmCounterVisibility = ((vmCounterIntegerValueVmCounterInt0) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x18L) != 0) {

                // getGender is read directly with no LiveData registration, so a changed gender
                // shows only after setVm or invalidateAll.
                if (vm != null) {
                    // read vm.gender
                    vmGender = vm.getGender();
                }

                // read vm.gender.toString()
                vmGenderToString = ((vmGender) != null ? (vmGender).toString() : null);
                // read vm.gender.toString().toLowerCase()
                vmGenderToLowerCase = ((vmGenderToString) != null ? vmGenderToString.toLowerCase() : null);
                // read vm.gender.toString().toLowerCase().startsWith("f")
                vmGenderStartsWithF = ((vmGenderToLowerCase) != null ? vmGenderToLowerCase.startsWith("f") : false);
                if((dirtyFlags & 0x18L) != 0) {
                    if(vmGenderStartsWithF) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A gender whose lower-cased text starts with "f" gets DaldeliaGuestList. Anything
                // else, including a null gender, gets DaldeliaTicket.
                vmGenderLine2Color = getColorFromResource(this.line2, ((vmGenderStartsWithF) ? (R.color.DaldeliaGuestList) : (R.color.DaldeliaTicket)));
            }
            // Unlike the counter, the price string is passed on as null when vm or its livePrice
            // is missing.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.livePrice
                    vmLivePrice = vm.getLivePrice();
                }
                updateLiveDataRegistration(1, vmLivePrice);

                if (vmLivePrice != null) {
                    // read vm.livePrice.value
                    vmLivePriceGetValue = vmLivePrice.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.liveGender
                    vmLiveGender = vm.getLiveGender();
                }
                updateLiveDataRegistration(2, vmLiveGender);

                if (vmLiveGender != null) {
                    // read vm.liveGender.value
                    vmLiveGenderGetValue = vmLiveGender.getValue();
                }

                // read ((vm.liveGender.value) != (null)) ? (vm.liveGender.value.length()) : (0)
                vmLiveGenderLength = ((vmLiveGenderGetValue) != (null)) ? (vmLiveGenderGetValue.length()) : (0);

                // read ((vm.liveGender.value) != (null)) ? (vm.liveGender.value.length()) : (0) > 0
                vmLiveGenderLengthInt0 = (vmLiveGenderLength) > (0);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmLiveGenderLengthInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: a liveGender value of "F" has length 1 and makes line2 VISIBLE. null or
                // "" gives length 0 and INVISIBLE, which still keeps line2's space in the layout.
                vmLiveGenderVisibility = ((vmLiveGenderLengthInt0) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // The view writes use the same masks as the reads, so a view is touched only when an input
        // it depends on is dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            this.notificationView.setVisibility(vmCounterVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.line2.setVisibility(vmLiveGenderVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // line2 takes its visibility and text from vm.liveGender but its color from vm.gender,
            // so these can refresh on different passes.
            this.line2.setTextColor(vmGenderLine2Color);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a pass with the all-dirty bit, which the constructor
            // guarantees for the first one. Because the callbacks read mVm when fired, later setVm
            // calls need no reattach.
            this.btnSelector.setOnClickListener(mCallback3);
            this.btnSelector.setOnLongClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // line1 gets the price through BindingsKt.setTextAndRepaint instead of the
            // TextViewBindingAdapter.setText used for the other texts.
            BindingsKt.setTextAndRepaint(this.line1, vmLivePriceGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // btnCounter always receives a number here, "0" when the counter or its value is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCounter, vmCounterToString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line2, vmLiveGenderGetValue);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.daldelia.telnovel.modules.base.checkin.CheckInBtnViewModel vm = mVm;

        // vm != null
        vmJavaLangObjectNull = (vm) != (null);

        // With no vm the long click returns false, leaving the event unconsumed; otherwise
        // didUserLongClickButton decides the result.
        return (vmJavaLangObjectNull ? vm.didUserLongClickButton() : false);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.daldelia.telnovel.modules.base.checkin.CheckInBtnViewModel vm = mVm;



        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // A click with no vm does nothing; otherwise the clicked view is passed to
        // didUserClickOnButton.
        if (vmJavaLangObjectNull) {


            vm.didUserClickOnButton(callbackArg_0);
        }
    }
    // Listeners
    private me.daldelia.telnovel.generated.callback.OnClickListener mCallback3;
    private me.daldelia.telnovel.generated.callback.OnLongClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.counter
        flag 1 (0x2L): vm.livePrice
        flag 2 (0x4L): vm.liveGender
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.gender.toString().toLowerCase().startsWith("f") ? R.color.DaldeliaGuestList : R.color.DaldeliaTicket
        flag 6 (0x40L): vm.gender.toString().toLowerCase().startsWith("f") ? R.color.DaldeliaGuestList : R.color.DaldeliaTicket
        flag 7 (0x80L): ((vm.liveGender.value) != (null)) ? (vm.liveGender.value.length()) : (0) > 0 ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): ((vm.liveGender.value) != (null)) ? (vm.liveGender.value.length()) : (0) > 0 ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): vm.counter.value > 0 ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): vm.counter.value > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
