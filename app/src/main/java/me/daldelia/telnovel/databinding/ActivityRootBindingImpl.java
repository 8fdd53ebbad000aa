/*
 * Drives the root progress bar's visibility from the view model's loadingVisibility LiveData.
 * setVm and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits under the lock, moves the observer onto the current LiveData,
 * and copies its integer value to the progress bar.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.boarding.BoardingViewModel;

public class ActivityRootBindingImpl extends ActivityRootBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only root_container needs an id entry, at slot 2; slots 0 and 1 hold the root
		// FrameLayout and the progress bar taken by the constructor.
		sViewsWithIds.put(R.id.root_container, 2);
	}

	// views
	@NonNull
	private final FrameLayout mboundView0;

	public ActivityRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ActivityRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field: slot 0 tracks the loadingVisibility LiveData, matching case 0 in
		// onFieldChange.
		super(bindingComponent, root, 1
				, (ProgressBar) bindings[1]
				, (FrameLayout) bindings[2]
		);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.progressBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 2, which no variable owns, yet it still passes the 0x7 mask, so the
			// progress bar is refreshed.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 11 is the id of the "vm" variable
		if (11 == variableId) {
			setVm((me.daldelia.telnovel.modules.boarding.BoardingViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setVm(@Nullable me.daldelia.telnovel.modules.boarding.BoardingViewModel Vm) {
		this.mVm = Vm;
		synchronized (this) {
			// Bit 1 marks the view model as replaced; notifyPropertyChanged(11) then tells
			// listeners of the vm property.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Slot 0 is only ever registered with the MutableLiveData from
				// updateLiveDataRegistration, so the cast holds.
				return onChangeVmLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeVmLoadingVisibility(MutableLiveData<Integer> vmLoadingVisibility, int fieldId) {
		// 0 means every property changed
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 0 marks loadingVisibility as changed; returning true reports the change to
				// the base class.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and resetting together under the lock lets a change that arrives during the
			// update set fresh bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int vmLoadingVisibilityGetValue = 0;
		me.daldelia.telnovel.modules.boarding.BoardingViewModel vm = mVm;
		androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
		java.lang.Integer vmLoadingVisibilityGet = null;

		if ((dirtyFlags & 0x7L) != 0) {
			if (vm != null) {
				vmLoadingVisibility = vm.getLoadingVisibility();
			}
			// Passing null when vm is null drops the observer on any earlier LiveData, so a
			// replaced view model stops triggering rebinds.
			updateLiveDataRegistration(0, vmLoadingVisibility);

			if (vmLoadingVisibility != null) {
				vmLoadingVisibilityGet = vmLoadingVisibility.getValue();
			}
			// safeUnbox turns a null Integer into 0. With no view model the bar gets visibility 0,
			// which is View.VISIBLE.
			vmLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibilityGet);
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {
			this.progressBar.setVisibility(vmLoadingVisibilityGetValue);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): vm.loadingVisibility
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
