/*
 * Shows or hides a progress bar from the progressVisibility flow of the bound presenter. Dirty bit
 * 1 comes from k when observed field 0 reports field id 0, bit 2 comes from setBoardingItem and
 * bit 4 from h. c takes and clears the bits under the lock and reads the flow again whenever any
 * of them is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.flow.j_2;

import me.daldelia.telnovel.modules.base.BaseViewModel;
import me.daldelia.telnovel.modules.boarding.BoardingPresenter;

public final class BoardingActivityBinding extends BoardingBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Two keys are mapped to slots 2 and 3 once, when the class loads.
      VIEWS_WITH_IDS.put(2131297048, 2);
      VIEWS_WITH_IDS.put(2131296274, 3);
   }

   public BoardingActivityBinding(S.e_2 component, View root, ProgressBar progressBar, ConstraintLayout rootLayout) {
      super(component, root, progressBar, rootLayout);
   }

   @Override
   public final void c() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // boardingItem is read as a BaseViewModel; with no item bound the flow is null and the value
      // handed to S.o_2.n is null.
      BaseViewModel viewModel = this.boardingItem;
      long changed = flags & 7L;
      int visibility = 0;
      if(changed != 0L) {
         Integer value = null;
         j_2 visibilityFlow;
         if(viewModel != null) {
            visibilityFlow = viewModel.progressVisibility;
         } else {
            visibilityFlow = null;
         }

         // Observe the flow so later emissions mark the binding dirty.
         S.p_2.a(this, 0, visibilityFlow);
         visibility = S.o_2.n(visibilityFlow != null ? (Integer)visibilityFlow.i() : value);
      }

      // The progress bar is left alone when none of bits 1, 2 or 4 was set.
      if(changed != 0L) {
         this.progressBar.setVisibility(visibility);
      }
   }

   @Override
   public final boolean g() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void h() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }

      R5.n observed = (R5.n)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean q(int variableId, Object value) {
      boolean handled;
      if(17 == variableId) {
         this.setBoardingItem((BoardingPresenter)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setBoardingItem(BoardingPresenter boardingItem) {
      this.boardingItem = boardingItem;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.b(17);
      this.m();
   }
}
