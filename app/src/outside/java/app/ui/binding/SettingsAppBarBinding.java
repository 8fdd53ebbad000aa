/*
 * Abstract base that stores nine views given at construction and passes 0 as the superclass's
 * third argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsAppBarBinding extends S.o_2 {
   public final AppBarLayout appBar;
   public final LinearLayout firstRow;
   public final TextView firstLabel;
   public final SwitchCompat firstToggle;
   public final LinearLayout secondRow;
   public final TextView secondLabel;
   public final SwitchCompat secondToggle;
   public final TextView toolbarLabel;
   public final SwitchCompat toolbarToggle;

   /**
    * The parameter order differs from the field order, with toolbarToggle first and toolbarLabel
    * last, so subclasses and callers must pass the views in this order.
    */
   public SettingsAppBarBinding(S.e_2 component, View root, SwitchCompat toolbarToggle, AppBarLayout appBar, LinearLayout firstRow, TextView firstLabel, LinearLayout secondRow, TextView secondLabel, SwitchCompat firstToggle, SwitchCompat secondToggle, TextView toolbarLabel) {
      super(component, root, 0);
      this.toolbarToggle = toolbarToggle;
      this.appBar = appBar;
      this.firstRow = firstRow;
      this.firstLabel = firstLabel;
      this.secondRow = secondRow;
      this.secondLabel = secondLabel;
      this.firstToggle = firstToggle;
      this.secondToggle = secondToggle;
      this.toolbarLabel = toolbarLabel;
   }
}
