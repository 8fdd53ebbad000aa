/*
 * Abstract base that stores the progress bar and root layout given at construction and a
 * BoardingPresenter variable; subclasses implement setBoardingItem, and BoardingActivityBinding
 * reads boardingItem in c.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.daldelia.telnovel.modules.boarding.BoardingPresenter;

public abstract class BoardingBinding extends S.o_2 {
   public BoardingPresenter boardingItem;
   public final ProgressBar progressBar;
   public final ConstraintLayout rootLayout;

   public BoardingBinding(S.e_2 component, View root, ProgressBar progressBar, ConstraintLayout rootLayout) {
      super(component, root, 1);
      this.progressBar = progressBar;
      this.rootLayout = rootLayout;
   }

   public abstract void setBoardingItem(BoardingPresenter boardingItem);
}
