/*
 * Base binding for the dashboard screen that holds the root coordinator layout, the included
 * navigation layout binding and the progress bar, plus the current view model, and leaves
 * setViewModel to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardViewModel;

public abstract class DashboardBindingBase extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final ThumbnailBinding navigationLayout;

  public final ProgressBar progressBar;

  public DashboardViewModel mViewModel;

  public DashboardBindingBase(DataBindingComponent _bindingComponent, View _root,
      CoordinatorLayout rootLayout, ThumbnailBinding navigationLayout, ProgressBar progressBar) {
    // The 4 is the number of observable local fields, ids 0 to 3, that the subclass can register
    // and receive through onFieldChange.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.navigationLayout = navigationLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(DashboardViewModel viewModel);
}
