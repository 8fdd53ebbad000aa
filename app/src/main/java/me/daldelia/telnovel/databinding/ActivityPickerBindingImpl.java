/*
 * Binds the views of the picker activity layout, which has no data variables. mapBindings walks
 * the inflated tree into a four-slot array, and the constructor passes slots 1 to 3 to the
 * superclass as app bar, container and toolbar, keeping slot 0 as the root ConstraintLayout. The
 * dirty flag only marks whether a rebind is pending, and executeBindings just clears it.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import me.daldelia.telnovel.R;

public class ActivityPickerBindingImpl extends ActivityPickerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Fixes the array slot for each id-only view: the toolbar goes to 2 and the picker
		// container to 3, leaving 0 and 1 for the root and app bar used by the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.picker_container, 3);
	}

	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public ActivityPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 4 sizes the binding array for slots 0 through 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivityPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields means nothing is observed, which is why onFieldChange always returns
		// false.
		super(bindingComponent, root, 0
				, (AppBarLayout) bindings[1]
				, (FrameLayout) bindings[3]
				, (View) bindings[2]
		);
		// Tags are cleared once the views are held in fields.
		this.appbar.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// There is only one flag bit; any nonzero value keeps hasPendingBindings true until
			// executeBindings resets it.
			mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
