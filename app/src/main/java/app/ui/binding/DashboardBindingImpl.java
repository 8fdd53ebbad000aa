/*
 * Binds dashboard view model state onto the screen: a StateFlow drives the progress bar's
 * visibility, and two LiveData values drive the included navigation layout's thumbnail and frame
 * visibility. Setting the view model, an observed change or invalidateAll only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes only the groups whose masks match, applies them to the views, and then runs the
 * included binding. Every access to mDirtyFlags is synchronized on this instance, so bits set
 * while a pass runs wait for the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import dashboard.DashboardViewModel;
import kotlinx.coroutines.flow.StateFlow;
import navigation.NavigationButton;

public final class DashboardBindingImpl extends DashboardBindingBase {
  /**
   * Four binding slots; the view in slot 0 includes one layout, and its binding is stored in slot
   * 2.
   */
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"navigationview_dashboard_layout"},
            new int[] {2},
            new int[] {2131493021});
    // The view with this id is placed in slot 3 by mapBindings but is not kept in a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296506, 3);
  }

  /**
   * Bits: 0x1 progress flow, 0x2 navigation button LiveData, 0x4 navigation visibility LiveData,
   * 0x8 included layout, 0x10 view model replaced, 0x20 full invalidation.
   */
  public long mDirtyFlags;

  /** The databinding mapper's constructor for a root tagged layout/activity_dashboard_0. */
  public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view and returns a four-slot array of views and included
    // bindings, indexed as set up by sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 0 root layout, 2 included navigation binding, 1 progress bar.
    this(bindingComponent, root, (CoordinatorLayout) bindings[0], (ThumbnailBinding) bindings[2], (ProgressBar) bindings[1]);
    mDirtyFlags = -1L;
    // The included binding is linked to this one before the first invalidation, so its pending
    // work is run from here.
    setContainedBinding(navigationLayout);
    rootLayout.setTag(null);
    progressBar.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; the -1 set above is replaced by 0x20 inside invalidateAll.
    invalidateAll();
  }

  public DashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      CoordinatorLayout rootLayout, ThumbnailBinding navigationLayout, ProgressBar progressBar) {
    super(bindingComponent, root, rootLayout, navigationLayout, progressBar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x20 lies in all three masks, so the next pass recomputes
        // every group anyway.
        mDirtyFlags = 0x20L;
    }
    // The child is invalidated too, so its own bindings are fully redone when executeBindingsOn
    // runs.
    navigationLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts, since executeBindings drives it.
    if (navigationLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 17 is accepted; any other id leaves state untouched and returns false.
    if (17 == variableId) {
      setViewModel((DashboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(DashboardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps bits already pending; 0x10 is part of every mask, so a new view model
      // refreshes all three groups.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    navigationLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the registrations made in executeBindings: 0 progress flow, 1 navigation button, 2
    // navigation visibility; 3 is the included layout.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgressVisibility((StateFlow) object, fieldId);
      case 1 :
        return onChangeViewModelNavigationButton((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelNavigationVisibility((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeNavigationLayout((ThumbnailBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(StateFlow ViewModelProgressVisibility, int fieldId) {
    // Only field id 0 marks the group dirty; returning true asks the base class to schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationButton(MutableLiveData ViewModelNavigationButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationVisibility(MutableLiveData ViewModelNavigationVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNavigationLayout(ThumbnailBinding NavigationLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a change that lands during this pass sets fresh
      // bits for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DashboardViewModel viewModel = mViewModel;
    NavigationButton viewModelNavigationButtonGetValue = null;
    StateFlow<Integer> viewModelProgressVisibility = null;
    java.lang.Integer viewModelProgressVisibilityGetValue = null;
    MutableLiveData<NavigationButton> viewModelNavigationButton = null;
    int viewModelProgressVisibilityN0 = 0;
    int viewModelNavigationVisibilityN0 = 0;
    MutableLiveData<Integer> viewModelNavigationVisibility = null;
    java.lang.Integer viewModelNavigationVisibilityGetValue = null;

    // 0x37 is the union of the three group masks below; a call with only 0x8 set skips all reads.
    if ((dirtyFlags & 0x37L) != 0) {


        // 0x31 is progress (0x1) plus view model (0x10) plus invalidation (0x20); a lone
        // navigation button change (0x2) skips this block.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getLoadingState();
                }
                // Registered under local field 0 each time this group runs, so the flow of a
                // replaced view model is the one observed and its changes come back as case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility value
                    viewModelProgressVisibilityGetValue = (java.lang.Integer) viewModelProgressVisibility.getValue();
                }

            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so with no view
            // model the progress bar is shown.
            viewModelProgressVisibilityN0 = safeUnbox(viewModelProgressVisibilityGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navigationButton
                    viewModelNavigationButton = viewModel.getNavigationButtonLiveData();
                }
                // Registered under local field 1, matching case 1 of onFieldChange.
                updateLiveDataRegistration(1, viewModelNavigationButton);


                if (viewModelNavigationButton != null) {
                    // read viewModel.navigationButton value
                    viewModelNavigationButtonGetValue = (NavigationButton) viewModelNavigationButton.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navigationVisibility
                    viewModelNavigationVisibility = viewModel.getAddGuestVisibility();
                }
                updateLiveDataRegistration(2, viewModelNavigationVisibility);


                if (viewModelNavigationVisibility != null) {
                    // read viewModel.navigationVisibility value
                    viewModelNavigationVisibilityGetValue = (java.lang.Integer) viewModelNavigationVisibility.getValue();
                }

            // As above, a missing view model or null value yields 0, leaving the navigation frame
            // visible.
            viewModelNavigationVisibilityN0 = safeUnbox(viewModelNavigationVisibilityGetValue);
        }
    }
    // The apply phase reuses the same masks, so a view is only touched when its value was just
    // recomputed.
    if ((dirtyFlags & 0x32L) != 0) {

        this.navigationLayout.setThumbnail(viewModelNavigationButtonGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.navigationLayout.frame.setVisibility(viewModelNavigationVisibilityN0);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.progressBar.setVisibility(viewModelProgressVisibilityN0);
    }
    // Runs the included binding on every pass, even when no bit of this binding was set.
    executeBindingsOn(this.navigationLayout);
  }
}
