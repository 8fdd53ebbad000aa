/*
 * Abstract binding for an event card layout. It holds the root frame, the card, its inner
 * ConstraintLayout and five text views, all fixed at construction, plus an Event that a subclass
 * can read to fill the texts. The base reserves no observable fields, so changes inside the Event
 * are not watched through this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;

import me.daldelia.telnovel.data.network.model.entities.Event;

public abstract class EventCardBinding
        extends ViewDataBinding {

    public final CardView card;

    public final ConstraintLayout container;

    /**
     * Unlike the view fields this is mutable and starts null.
     */
    public Event event;

    public final FrameLayout root;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView venueView;

    public EventCardBinding(DataBindingComponent component, View view, FrameLayout root, CardView card,
                            ConstraintLayout container, TextView titleView, TextView subtitleView,
                            TextView dateView, TextView timeView, TextView venueView) {
        super(component, view, 0);
        this.root = root;
        this.card = card;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.venueView = venueView;
    }
}
