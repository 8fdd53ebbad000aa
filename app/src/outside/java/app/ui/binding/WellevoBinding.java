/*
 * Abstract base that stores six views given at construction and a WelleVoCheckInViewModel variable
 * named showup, which subclasses set through setShowup. It passes 2 as the superclass's third
 * argument, where BoardingBinding passes 1 and SettingsAppBarBinding passes 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInViewModel;

public abstract class WellevoBinding extends S.o_2 {
   public final Button primaryButton;
   public final Button secondaryButton;
   public final TextView messageText;
   public final LinearLayout contentLayout;
   public final ProgressBar progressBar;
   public final ConstraintLayout rootLayout;
   /**
    * Stays null until setShowup stores a model.
    */
   public WelleVoCheckInViewModel showup;

   public WellevoBinding(S.e_2 component, View root, Button primaryButton, Button secondaryButton, TextView messageText, LinearLayout contentLayout, ProgressBar progressBar, ConstraintLayout rootLayout) {
      super(component, root, 2);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.messageText = messageText;
      this.contentLayout = contentLayout;
      this.progressBar = progressBar;
      this.rootLayout = rootLayout;
   }

   public abstract void setShowup(WelleVoCheckInViewModel showup);
}
