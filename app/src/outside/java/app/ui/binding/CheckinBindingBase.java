/*
 * Holds the views of a check-in screen, namely its texts, avatar, two buttons, list, two linear
 * layouts and close button, together with the BookingsCheckInViewModel bound to them. The
 * constructor only stores the views it is given, each in a final field. The model field is not set
 * there, and setCheckin is left abstract for a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInViewModel;

public abstract class CheckinBindingBase extends S.o_2 {
    public final CircleImageView avatarView;
    public final LinearLayout buttonsLayout;
    public final ImageButton closeButton;
    public final ConstraintLayout contentLayout;
    public final LinearLayout extrasLayout;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public BookingsCheckInViewModel mCheckin;
    public final TextView nameView;
    public final Button primaryButton;
    public final RecyclerView recyclerView;
    public final Button secondaryButton;
    public final TextView statusView;
    public final TextView titleView;

    /**
     * The three TextViews, two Buttons and two LinearLayouts are positional. A caller that swaps
     * two of the same type still compiles but binds the wrong view.
     */
    public CheckinBindingBase(S.e_2 dataBindingComponent, View view, TextView titleView, CircleImageView avatarView, ConstraintLayout contentLayout, TextView nameView, Button primaryButton, Button secondaryButton, RecyclerView recyclerView, TextView statusView, LinearLayout buttonsLayout, LinearLayout extrasLayout, ImageButton closeButton) {
        super(dataBindingComponent, view, 2);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.buttonsLayout = buttonsLayout;
        this.extrasLayout = extrasLayout;
        this.closeButton = closeButton;
    }

    public abstract void setCheckin(BookingsCheckInViewModel bookingsCheckInViewModel);
}
