/*
 * Binding with no variables over the nine views held by SettingsAppBarBinding. c only clears the
 * dirty bits, so a rebind never updates a view; h sets bit 1 and g reports it until c runs. The
 * static table maps fourteen keys to slots 3 through 16.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.AppBarLayout;

public final class SettingsActivityBinding extends SettingsAppBarBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(2131296879, 3);
      VIEWS_WITH_IDS.put(2131296350, 4);
      VIEWS_WITH_IDS.put(2131296900, 5);
      VIEWS_WITH_IDS.put(2131296822, 6);
      VIEWS_WITH_IDS.put(2131296448, 7);
      VIEWS_WITH_IDS.put(2131296450, 8);
      VIEWS_WITH_IDS.put(2131296449, 9);
      VIEWS_WITH_IDS.put(2131296676, 10);
      VIEWS_WITH_IDS.put(2131296678, 11);
      VIEWS_WITH_IDS.put(2131296677, 12);
      VIEWS_WITH_IDS.put(2131296604, 13);
      VIEWS_WITH_IDS.put(2131297023, 14);
      VIEWS_WITH_IDS.put(2131297025, 15);
      VIEWS_WITH_IDS.put(2131297024, 16);
   }

   public SettingsActivityBinding(S.e_2 component, View root, SwitchCompat toolbarToggle, AppBarLayout appBar, LinearLayout firstRow, TextView firstLabel, LinearLayout secondRow, TextView secondLabel, SwitchCompat firstToggle, SwitchCompat secondToggle, TextView toolbarLabel) {
      super(component, root, toolbarToggle, appBar, firstRow, firstLabel, secondRow, secondLabel, firstToggle, secondToggle, toolbarLabel);
   }

   @Override
   public final void c() {
      synchronized(this) {
         this.dirtyFlags = 0L;
         return;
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
         this.dirtyFlags = 1L;
      }

      this.m();
   }

   /**
    * No observed field ever marks this binding dirty.
    */
   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   /**
    * Every variable id is reported as handled, and the value is dropped.
    */
   @Override
   public final boolean q(int variableId, Object value) {
      return true;
   }
}
