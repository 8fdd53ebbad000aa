package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dashboard.DashboardViewModel;
import S.e_2;
import S.o_2;

/**
 * Base for the dashboard screen, with an included navigation layout and a progress bar.
 */
public abstract class DashboardBindingBase extends o_2 {
  public final CoordinatorLayout rootLayout;

  public final ThumbnailBinding navigationLayout;

  public final ProgressBar progressBar;

  public DashboardViewModel mViewModel;

  public DashboardBindingBase(e_2 _bindingComponent, View _root,
      CoordinatorLayout rootLayout, ThumbnailBinding navigationLayout, ProgressBar progressBar) {
    // Four matches the local field slots 0 to 3 that DashboardBindingImpl.k() dispatches.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.navigationLayout = navigationLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(DashboardViewModel viewModel);
}
