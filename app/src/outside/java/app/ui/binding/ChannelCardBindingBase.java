/*
 * Binding base for a card that holds an avatar image, two frame layouts, three text views and a
 * BookingEntry reference stored in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.booking.BookingEntry;
import S.e_2;
import S.o_2;

public abstract class ChannelCardBindingBase extends o_2 {
  public final CircleImageView avatarImage;

  public final FrameLayout checkinsLayout;

  public final FrameLayout passesLayout;

  public final TextView nameText;

  public final TextView checkinsText;

  public final TextView passesText;

  public BookingEntry mViewModel;

  public ChannelCardBindingBase(e_2 _bindingComponent, View _root,
      CircleImageView avatarImage, FrameLayout checkinsLayout, FrameLayout passesLayout,
      TextView nameText, TextView checkinsText, TextView passesText) {
    // The 0 is passed as the super constructor's third argument; the base itself observes no
    // fields.
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.checkinsLayout = checkinsLayout;
    this.passesLayout = passesLayout;
    this.nameText = nameText;
    this.checkinsText = checkinsText;
    this.passesText = passesText;
  }
}
