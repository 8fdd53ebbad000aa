/*
 * Declares the typed view references and the two bindable variables, an Event and a
 * BookingsViewModel, for the activity_bookings layout, plus static factories that inflate or bind
 * that layout. Each view field is assigned once in the constructor from views a concrete subclass
 * has already resolved. setEvent and setVm are left abstract for that subclass, while the getters
 * simply return the protected mEvent and mVm it stores. Factories called without a component use
 * DataBindingUtil's default component.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel;

public abstract class ActivityBookingsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout activityBookings;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CoordinatorLayout bookingCoordinator;
    @NonNull
    public final TextView btnCounter;
    @NonNull
    public final ConstraintLayout btnsLayout;
    @NonNull
    public final ImageButton channelsBtn;
    @NonNull
    public final TextView checkinCounter;
    @NonNull
    public final ProgressBar determinateBar;
    @NonNull
    public final AppCompatImageView filterBtn;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final FrameLayout notificationView;
    @NonNull
    public final FrameLayout offlineMessageLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvBookingsContainer;
    @NonNull
    public final ImageButton scanBtn;
    /**
     * A nested binding for an included layout rather than a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutSearchBoxBinding searchBox;
    @NonNull
    public final ImageButton showupBtn;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEventName;
    @NonNull
    public final TextView tvOfflineMessage;
    @Bindable
    protected Event mEvent;
    @Bindable
    protected BookingsViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views arrive already located and cast.
     */
    protected ActivityBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityBookings
        , AppBarLayout appbar
        , CoordinatorLayout bookingCoordinator
        , TextView btnCounter
        , ConstraintLayout btnsLayout
        , ImageButton channelsBtn
        , TextView checkinCounter
        , ProgressBar determinateBar
        , AppCompatImageView filterBtn
        , LinearLayout layout
        , FrameLayout notificationView
        , FrameLayout offlineMessageLayout
        , ProgressBar progressBar
        , RecyclerView rvBookingsContainer
        , ImageButton scanBtn
        , LayoutSearchBoxBinding searchBox
        , ImageButton showupBtn
        , SwipeRefreshLayout swipeRefreshLayout
        , Toolbar toolbar
        , TextView tvEventName
        , TextView tvOfflineMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBookings = activityBookings;
        this.appbar = appbar;
        this.bookingCoordinator = bookingCoordinator;
        this.btnCounter = btnCounter;
        this.btnsLayout = btnsLayout;
        this.channelsBtn = channelsBtn;
        this.checkinCounter = checkinCounter;
        this.determinateBar = determinateBar;
        this.filterBtn = filterBtn;
        this.layout = layout;
        this.notificationView = notificationView;
        this.offlineMessageLayout = offlineMessageLayout;
        this.progressBar = progressBar;
        this.rvBookingsContainer = rvBookingsContainer;
        this.scanBtn = scanBtn;
        this.searchBox = searchBox;
        this.showupBtn = showupBtn;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvEventName = tvEventName;
        this.tvOfflineMessage = tvOfflineMessage;
    }

    /**
     * Implemented by the subclass, which stores the event in mEvent and schedules a rebind.
     */
    public abstract void setEvent(@Nullable Event event);

    @Nullable
    public Event getEvent() {
        return mEvent;
    }

    /**
     * Implemented by the subclass, which stores the view model in mVm for getVm to return.
     */
    public abstract void setVm(@Nullable BookingsViewModel vm);

    @Nullable
    public BookingsViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component; pass attachToRoot true to add the inflated view to root
     * immediately.
     */
    @NonNull
    public static ActivityBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_bookings and returns its binding; the cast holds only
        // when that layout's binding is this type.
        return (ActivityBookingsBinding)ViewDataBinding.<ActivityBookingsBinding>inflateInternal(inflater, R.layout.activity_bookings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityBookingsBinding)ViewDataBinding.<ActivityBookingsBinding>inflateInternal(inflater, R.layout.activity_bookings, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityBookingsBinding bind(@NonNull View view) {
        // Binds an already inflated activity_bookings view hierarchy instead of inflating a new
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBookingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view using layout activity_bookings, casting the result to this type.
        return (ActivityBookingsBinding)bind(bindingComponent, view, R.layout.activity_bookings);
    }
}
