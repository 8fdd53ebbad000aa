/*
 * Binding base for the channel check-in screen that holds yes and no buttons, title and subtitle
 * text views, an avatar image, a content layout, a buttons layout and a progress bar, plus the
 * ChannelsCheckInViewModel in mCheckin that a subclass sets through setCheckin.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInViewModel;
import S.e_2;
import S.o_2;

public abstract class CheckinBindingBase2 extends o_2 {
  public final Button yesButton;

  public final Button noButton;

  public final TextView titleText;

  public final CircleImageView avatarImage;

  public final ConstraintLayout contentLayout;

  public final TextView subtitleText;

  public final LinearLayout buttonsLayout;

  public final ProgressBar progressBar;

  public ChannelsCheckInViewModel mCheckin;

  public CheckinBindingBase2(e_2 _bindingComponent, View _root,
      Button yesButton, Button noButton, TextView titleText, CircleImageView avatarImage,
      ConstraintLayout contentLayout, TextView subtitleText, LinearLayout buttonsLayout,
      ProgressBar progressBar) {
    // The 2 is passed as the super constructor's third argument; all view fields are final and
    // assigned once here, while mCheckin stays null until setCheckin stores a view model.
    super(_bindingComponent, _root, 2);
    this.yesButton = yesButton;
    this.noButton = noButton;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.buttonsLayout = buttonsLayout;
    this.progressBar = progressBar;
  }

  public abstract void setCheckin(ChannelsCheckInViewModel checkin);
}
