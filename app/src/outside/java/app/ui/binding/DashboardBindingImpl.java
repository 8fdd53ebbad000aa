package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dashboard.DashboardViewModel;
import app.navigation.NavigationButton;
import F4.A_2;
import S.e_2;
import S.o_2;
import S.p_2;

/**
 * Dirty bits: 0x1 progress visibility, 0x2 navigation button, 0x4 navigation visibility, 0x8
 * navigationLayout, 0x10 view model variable, 0x20 full rebind. Every mask in c() includes 0x10
 * and 0x20.
 */
public final class DashboardBindingImpl extends DashboardBindingBase {
  public static final A_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new A_2(4);
    sIncludes.w(0, 
            new String[] {"navigationview_dashboard_layout"},
            new int[] {2},
            new int[] {2131493021});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296506, 3);
  }

  public long mDirtyFlags;

  public DashboardBindingImpl(e_2 bindingComponent, View root,
      CoordinatorLayout rootLayout, ThumbnailBinding navigationLayout, ProgressBar progressBar) {
    super(bindingComponent, root, rootLayout, navigationLayout, progressBar);
  }

  @Override
  public final void h() {
    synchronized(this) {
        // Only 0x20 is set. Every mask in c() contains it, so the next pass reapplies all three
        // values.
        mDirtyFlags = 0x20L;
    }
    // The included navigation layout is fully rebound as well.
    navigationLayout.h();
    m();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included navigation binding also counts as pending here.
    if (navigationLayout.g()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean q(int variableId, Object variable) {
    boolean variableSet = true;
    // 17 is the view model variable id. Any other id changes nothing and returns false.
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
      // 0x10 falls in all three masks, so a new view model reapplies progress, navigation button
      // and navigation visibility.
      mDirtyFlags |= 0x10L;
    }
    b(17);
    m();
  }

  @Override
  public final void o(androidx.lifecycle.t_2 lifecycleOwner) {
    super.o(lifecycleOwner);
    navigationLayout.o(lifecycleOwner);
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    // Slots match c(): 0 is progressVisibility via p_2.a(), 1 is navigationButton and 2 is
    // navigationVisibility via r(), and 3 is the included navigationLayout.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgressVisibility((R5.n) object, fieldId);
      case 1 :
        return onChangeViewModelNavigationButton((androidx.lifecycle.B_2) object, fieldId);
      case 2 :
        return onChangeViewModelNavigationVisibility((androidx.lifecycle.B_2) object, fieldId);
      case 3 :
        return onChangeNavigationLayout((ThumbnailBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(R5.n ViewModelProgressVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationButton(androidx.lifecycle.B_2 ViewModelNavigationButton, int fieldId) {
    // Only field id 0 counts as a change. Other ids return false with the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationVisibility(androidx.lifecycle.B_2 ViewModelNavigationVisibility, int fieldId) {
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
        // 0x8 is in no mask of c(), so it only makes g() report pending work.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void c() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits set during this pass carry over to the next one
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DashboardViewModel viewModel = mViewModel;
    NavigationButton viewModelNavigationButtonGetValue = null;
    kotlinx.coroutines.flow.j_2 viewModelProgressVisibility = null;
    java.lang.Integer viewModelProgressVisibilityGetValue = null;
    androidx.lifecycle.B_2 viewModelNavigationButton = null;
    int viewModelProgressVisibilityN0 = 0;
    int viewModelNavigationVisibilityN0 = 0;
    androidx.lifecycle.B_2 viewModelNavigationVisibility = null;
    java.lang.Integer viewModelNavigationVisibilityGetValue = null;

    // 0x37 is the union of the three masks below, so nothing is read when only 0x8 is dirty.
    if ((dirtyFlags & 0x37L) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                // Runs with null when viewModel is null, so slot 0 is always handed the current
                // object or null.
                p_2.a(this, 0, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility value
                    viewModelProgressVisibilityGetValue = (java.lang.Integer) viewModelProgressVisibility.i();
                }

            viewModelProgressVisibilityN0 = o_2.n(viewModelProgressVisibilityGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navigationButton
                    viewModelNavigationButton = viewModel.navigationButton;
                }
                // As above, slot 1 is always handed the current navigationButton object or null.
                r(1, viewModelNavigationButton);


                if (viewModelNavigationButton != null) {
                    // read viewModel.navigationButton value
                    viewModelNavigationButtonGetValue = (NavigationButton) viewModelNavigationButton.d();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.navigationVisibility
                    viewModelNavigationVisibility = viewModel.navigationVisibility;
                }
                // As above, for slot 2 and navigationVisibility.
                r(2, viewModelNavigationVisibility);


                if (viewModelNavigationVisibility != null) {
                    // read viewModel.navigationVisibility value
                    viewModelNavigationVisibilityGetValue = (java.lang.Integer) viewModelNavigationVisibility.d();
                }

            viewModelNavigationVisibilityN0 = o_2.n(viewModelNavigationVisibilityGetValue);
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Receives null when viewModel or the held value is null.
        this.navigationLayout.setThumbnail(viewModelNavigationButtonGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.navigationLayout.m.setVisibility(viewModelNavigationVisibilityN0);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.progressBar.setVisibility(viewModelProgressVisibilityN0);
    }
    // Runs on every pass, whatever bits were dirty.
    this.navigationLayout.d();
  }
}
