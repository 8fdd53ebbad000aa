/*
 * Binds an events view model to the event list screen and keeps the screen in step with it through
 * a bit set of pending changes. setEvent() and the change handlers set bits in dirtyFlags. c()
 * takes and clears those bits under the lock, touches only the views they concern, and then calls
 * d() on both nested bindings. g() and h() extend the same pending check and reset to the nested
 * bindings. A tap on the event image runs the view model's pending action, if there is one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import callback.ClickAction;
import callback.OnClickListenerOwner;
import listener.CallbackListener;
import me.daldelia.telnovel.modules.events.EventsViewModel;

public final class EventListFragmentBinding extends EventListBinding implements OnClickListenerOwner {

    /**
     * Slots 2 and 3 of the view array hold the included layout_search_box and
     * empty_list_message_layout, in that order, which the constructor casts to SearchFieldBinding
     * and ToolbarTitleBinding.
     */
    public static final F4.A_2 includeIds = new F4.A_2(8);
    public static final SparseIntArray viewIdMap;
    public final ClickAction eventBindingListener;
    public long dirtyFlags;

    static {
        includeIds.w(0, new String[]{"layout_search_box", "empty_list_message_layout"}, new int[]{2, 3}, new int[]{2131492969, 2131492945});
        // Maps four view ids to slots 4 to 7, which the constructor casts to AppBarLayout,
        // Toolbar, SwipeRefreshLayout and RecyclerView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296371, 4);
        viewIdMap.put(2131296975, 5);
        viewIdMap.put(2131296930, 6);
        viewIdMap.put(2131296841, 7);
    }

    public EventListFragmentBinding(View view) {
        this(view, S.o_2.j(view, 8, includeIds, viewIdMap));
    }

    // Builds the binding from the views mapped out of the layout.
    private EventListFragmentBinding(View view, Object[] bindings) {
        super(null, view, (ToolbarTitleBinding) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (SearchFieldBinding) bindings[2], (AppCompatImageView) bindings[1], (SwipeRefreshLayout) bindings[6]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[5];
        // All bits are set here; h() at the end of the constructor replaces this with 16, the
        // first-pass bit.
        this.dirtyFlags = -1L;
        S.o_2 viewDataBinding = this.toolbarBinding;
        if (viewDataBinding != null) {
            viewDataBinding.r = this;
        }
        this.contentLayout.setTag(null);
        S.o_2 viewDataBinding2 = this.emptyListBinding;
        if (viewDataBinding2 != null) {
            viewDataBinding2.r = this;
        }
        this.eventImage.setTag(null);
        p(view);
        // Created before h() so the listener already exists when a pass with bit 16 attaches it to
        // the event image; onClick() ignores its id and view arguments.
        this.eventBindingListener = new ClickAction(this, 1);
        h();
    }

    @Override
    public final void onClick(int i, View view) {
        EventsViewModel eventsViewModel = this.event;
        if (eventsViewModel != null) {
            CallbackListener callbackListener = eventsViewModel.pendingAction;
            if (callbackListener != null) {
                callbackListener.invoke();
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        int i;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventsViewModel eventsViewModel = this.event;
        // Mask 26 is bits 16, 8 and 2: the first pass, a new event, or a change in its visibility
        // data. For example, dirtyFlags 2 gives 2 & 26 = 2, so only visibility is recomputed,
        // while dirtyFlags 1 or 4 from a nested binding matches none of the blocks below.
        if ((26 & dirtyFlags) != 0) {
            androidx.lifecycle.B_2 visibilityData = eventsViewModel != null ? eventsViewModel.visibility : null;
            r(1, visibilityData);
            i = S.o_2.n(visibilityData != null ? (Integer) visibilityData.d() : null);
        } else {
            i = 0;
        }
        if ((dirtyFlags & 26L) != 0)
            this.toolbarBinding.m.setVisibility(i);
        if ((dirtyFlags & 16L) != 0) {
            // Bit 16 comes from h(), so the title, hint and click listener are applied on the
            // first pass and after each h() call, not on every event change.
            this.toolbarBinding.setTitle(this.m.getResources().getString(2131886391));
            this.emptyListBinding.setHint(this.m.getResources().getString(2131886395));
            this.eventImage.setOnClickListener(this.eventBindingListener);
        }
        // Mask 24 is bits 16 and 8, so the presenter follows the event on the first pass and on
        // every setEvent() call.
        if ((dirtyFlags & 24L) != 0)
            this.emptyListBinding.setPresenter(eventsViewModel);
        this.emptyListBinding.d();
        this.toolbarBinding.d();
    }

    @Override
    public final boolean g() {
        // Reports pending if this binding has bits set or if either nested binding does; the
        // nested checks run outside the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyListBinding.g()) {
            return true;
        }
        if (this.toolbarBinding.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits give way to the full first-pass bit, and
            // the reset is passed down to both nested bindings.
            this.dirtyFlags = 16L;
        }
        this.emptyListBinding.h();
        this.toolbarBinding.h();
        m();
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        // Routes change ids: 0 to the toolbar binding (bit 1), 1 to the visibility data (bit 2)
        // and 2 to the search header (bit 4); any other id reports no change.
        if (i != 0) {
            if (i != 1) {
                return i != 2 ? false : onChangeSearchHeader((SearchFieldBinding) obj, i2);
            }
            return onChangeEventVisibility((androidx.lifecycle.B_2) obj, i2);
        }
        return onChangeToolbarBinding((ToolbarTitleBinding) obj, i2);
    }

    @Override
    public final void o(androidx.lifecycle.t_2 owner) {
        super.o(owner);
        this.emptyListBinding.o(owner);
        this.toolbarBinding.o(owner);
    }

    @Override
    public final boolean q(int i, Object obj) {
        boolean z10;
        // Variable id 17 sets the event; a value of another type fails the cast with
        // ClassCastException.
        if (17 == i) {
            setEvent((EventsViewModel) obj);
            z10 = true;
        } else {
            z10 = false;
        }
        return z10;
    }

    @Override
    public final void setEvent(EventsViewModel eventsViewModel) {
        this.event = eventsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        b(17);
        m();
    }

    private boolean onChangeToolbarBinding(ToolbarTitleBinding toolbarTitleBinding, int i) {
        // Only field id 0 counts as a change; any other id leaves the bits untouched and returns
        // false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventVisibility(androidx.lifecycle.B_2 visibilityData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHeader(SearchFieldBinding searchFieldBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
