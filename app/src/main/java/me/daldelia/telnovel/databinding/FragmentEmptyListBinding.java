/*
 * Gives typed access to the progress bar and RecyclerView of the fragment_empty_list layout and
 * holds the PickerViewModel bound to them. Instances come from inflate, which creates the views,
 * or from bind, which wraps views already inflated from that layout. The forms without a component
 * argument pass DataBindingUtil's default component.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel;

public abstract class FragmentEmptyListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContainer;

  /**
   * Read by getVm; it is null until a subclass's setVm stores a model, and null may be stored
   * again later.
   */
  @Bindable
  protected PickerViewModel mVm;

  /**
   * Stores both views unchanged; _localFieldCount sizes the superclass's table of observed fields.
   */
  protected FragmentEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView rvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvContainer = rvContainer;
  }

  /**
   * Implementations must store the model and request a rebind; passing null is allowed.
   */
  public abstract void setVm(@Nullable PickerViewModel vm);

  @Nullable
  public PickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyListBinding>inflateInternal(inflater, R.layout.fragment_empty_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // somewhere.
    return ViewDataBinding.<FragmentEmptyListBinding>inflateInternal(inflater, R.layout.fragment_empty_list, null, false, component);
  }

  public static FragmentEmptyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_empty_list.
    return (FragmentEmptyListBinding)bind(component, view, R.layout.fragment_empty_list);
  }
}
