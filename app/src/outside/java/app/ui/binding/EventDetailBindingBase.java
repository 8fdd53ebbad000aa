/*
 * Holds the views of an event detail screen, built around a swipe-to-refresh booking list with
 * progress indicators, action buttons and header texts. It also holds the Event and
 * BookingsViewModel bound to them. The constructor stores each view it is given in a final field.
 * The two model fields are not set there, and setEvent and setBookings are declared for a subclass
 * to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.daldelia.telnovel.data.network.model.entities.Event;
import me.daldelia.telnovel.modules.bookings.BookingsViewModel;

public abstract class EventDetailBindingBase extends S.o_2 {
    public final ImageButton addButton;
    public final RelativeLayout containerLayout;
    public final TextView countView;
    public final ConstraintLayout contentLayout;
    public final TextView dateView;
    public final ProgressBar loadingIndicator;
    public final ImageButton backButton;
    public final AppCompatImageView iconView;
    public final FrameLayout listContainer;
    /**
     * Typed as the included layout's EmptyMessageBinding rather than as a View.
     */
    public final EmptyMessageBinding mboundView4;
    public final ImageButton filterButton;
    public final SwipeRefreshLayout swipeRefresh;
    public BookingsViewModel mBookings;
    public Event mEvent;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * The parameter order differs from the field order. loadingIndicator and progressBar are both
     * ProgressBar, and several parameters are TextViews or ImageButtons. A swapped argument of the
     * same type still compiles but binds the wrong view.
     */
    public EventDetailBindingBase(S.e_2 dataBindingComponent, View view, RelativeLayout containerLayout, CoordinatorLayout coordinatorLayout, TextView titleView, ConstraintLayout contentLayout, ImageButton backButton, TextView subtitleView, ProgressBar loadingIndicator, AppCompatImageView iconView, FrameLayout listContainer, ProgressBar progressBar, RecyclerView recyclerView, ImageButton filterButton, EmptyMessageBinding mboundView4, ImageButton addButton, SwipeRefreshLayout swipeRefresh, TextView dateView, TextView countView) {
        super(dataBindingComponent, view, 3);
        this.containerLayout = containerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.subtitleView = subtitleView;
        this.loadingIndicator = loadingIndicator;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.filterButton = filterButton;
        this.mboundView4 = mboundView4;
        this.addButton = addButton;
        this.swipeRefresh = swipeRefresh;
        this.dateView = dateView;
        this.countView = countView;
    }

    public abstract void setEvent(Event event);

    public abstract void setBookings(BookingsViewModel bookingsViewModel);
}
