/*
 * Declares the binding for the activity_root layout: a progress bar, a container and a
 * BoardingViewModel variable. Every static inflate overload ends in inflateInternal with
 * R.layout.activity_root. bind wraps a view that has already been inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The view model is stored through
 * the abstract setVm, which a subclass implements.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.boarding.BoardingViewModel;

public abstract class ActivityRootBinding extends ViewDataBinding {

	// views
	public final ProgressBar progressBar;
	public final FrameLayout rootContainer;
	// variables
	@Bindable
	protected BoardingViewModel mVm;

	/**
	 * localFieldCount tells the base how many observable slots to track; the implementation passes
	 * 1.
	 */
	protected ActivityRootBinding(Object bindingComponent
			, View root
			, int localFieldCount
			, ProgressBar progressBar
			, FrameLayout rootContainer
	) {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.rootContainer = rootContainer;
	}

	public abstract void setVm(@Nullable BoardingViewModel vm);

	@Nullable
	public BoardingViewModel getVm() {
		return mVm;
	}

	@NonNull
	public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With a non-null root and attachToRoot true, the inflated view is added to root;
		// otherwise root only supplies layout parameters.
		return ViewDataBinding.<ActivityRootBinding>inflateInternal(inflater, R.layout.activity_root, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent means the inflated view is neither attached nor given layout parameters
		// from a parent.
		return ViewDataBinding.<ActivityRootBinding>inflateInternal(inflater, R.layout.activity_root, null, false, bindingComponent);
	}

	@NonNull
	public static ActivityRootBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityRootBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast relies on the layout id passed, so view should be the root of an activity_root
		// layout.
		return (ActivityRootBinding) bind(bindingComponent, view, R.layout.activity_root);
	}
}
