/*
 * Binds one Event onto a card showing booking and impression counts, revenue, a cover image, and
 * the weekday and month. setVariable with id 9 stores the event, sets bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under a lock,
 * derives every display value, and when either bit is set it writes all the views in one pass.
 * Bits 0x4 to 0x20 are set only on the local copy, to record which revenue branch that pass took.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewDataBinding
import app.billing.DrawableLoader
import images.CoverPreDrawListener
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.Revenue
import me.daldelia.telnovel.data.network.model.entities.Stats
import util.CurrencyFormatter
import util.DialogFactory
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class ItemEventBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : EventCardBinding(
    null, view, bindings[4] as FrameLayout, bindings[0] as CardView, bindings[
        7
    ] as ConstraintLayout, bindings[9] as TextView, bindings[2] as TextView, bindings[6] as TextView, bindings[
        3
    ] as TextView, bindings[8] as TextView
) {
    /**
     * Bit 0x1 means the event changed and bit 0x2 means a full rebind; bits 0x10/0x20 mean amount
     * absent/present and 0x4/0x8 mean currency absent/present within a single pass.
     */
    var dirtyFlags: Long = -1
    val coverImage: ImageView
    val revenueView: TextView

    /**
     * The helper fills a 14-slot array; ID_TO_INDEX places four extra ids into slots 10 to 13.
     */
    constructor(view: View) : this(view, ViewDataBinding.j(view, 14, null, ID_TO_INDEX))

    init {
        root.setTag(null)
        coverImage = bindings[1] as ImageView
        coverImage.setTag(null)
        revenueView = bindings[5] as TextView
        revenueView.setTag(null)
        card.setTag(null)
        container.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        dateView.setTag(null)
        timeView.setTag(null)
        venueView.setTag(null)
        setRootTag(view)
        // This schedules the first binding pass, so the views are filled even before any event is
        // set.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Always returns false, so no field change triggers a rebind.
     */
    override fun k(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only variable id 9 is handled; every other id returns false without touching the
            // flags.
            9 -> {
                this.event = variable as Event?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1L
                }
                notifyPropertyChanged(0x9)
                requestRebind()
                return true
            }
        }
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val event = this.event
        val eventFlags = dirtyFlags and 0x3L
        var coverUrl: String? = null
        var revenue: Revenue? = null
        var bookingsText: String? = null
        var impressionsText: String? = null
        var hasAmount = false
        var name: String? = null
        if (eventFlags != 0L) {
            val stats: Stats? = event?.stats
            coverUrl = event?.coverUrl
            name = event?.name
            val bookingsCount = stats?.bookingsCount
            val impressionsCount = stats?.impressionsCount
            revenue = stats?.revenue
            // Both strings are built even when stats or a count is null; in that case null is
            // passed as the format argument.
            bookingsText = titleView.resources.getString(2131886393, bookingsCount)
            impressionsText = venueView.resources.getString(2131886394, impressionsCount)
            // The amount decides between bits 0x20 and 0x10, and the currency is checked below
            // only under 0x20.
            hasAmount = revenue?.amount != null
            if (hasAmount) {
                dirtyFlags = dirtyFlags or 0x20L
            } else {
                dirtyFlags = dirtyFlags or 0x10L
            }
        }
        var hasCurrency = false
        if ((dirtyFlags and 0x20L) != 0L) {
            hasCurrency = revenue?.currency != null
        }
        var revenueVisibility = 0
        if ((dirtyFlags and 0x3L) != 0L) {
            // hasCurrency is forced false when there is no amount, so revenueVisibility is VISIBLE
            // only when both are present; an amount with a null currency gives GONE.
            if (!hasAmount) {
                hasCurrency = false
            }
            if (hasCurrency) {
                dirtyFlags = dirtyFlags or 0x8L
            } else {
                dirtyFlags = dirtyFlags or 0x4L
            }
            revenueVisibility = if (hasCurrency) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            root.setVisibility(revenueVisibility)
            val view = coverImage
            // The placeholder is shown first. With a cover URL, a pre-draw listener receives the
            // view, URL and placeholder; without one, the placeholder stays.
            val placeholder = DrawableLoader.getDrawable(view.context, 2131165338)
            if (placeholder != null) {
                view.setImageDrawable(placeholder)
            }
            if (coverUrl != null) {
                view.viewTreeObserver.addOnPreDrawListener(CoverPreDrawListener(view, coverUrl, placeholder, 0))
            } else if (placeholder != null) {
                view.setImageDrawable(placeholder)
            }
            // The revenue text is written only when both amount and currency are non-null;
            // otherwise the view keeps whatever text it already had.
            val view2 = revenueView
            val revenueStats = event?.stats
            if (revenueStats != null) {
                val eventRevenue = revenueStats.revenue
                if (eventRevenue != null) {
                    val amount = eventRevenue.amount
                    val currency = eventRevenue.currency
                    if (amount != null && currency != null) {
                        view2.setText(CurrencyFormatter.format(amount, currency))
                    }
                }
            }
            val view3 = container
            val visibilityStats = event?.stats
            // The container is shown only when revenue and both counts exist; for example, revenue
            // present with a null impressionsCount hides it.
            if (visibilityStats != null && visibilityStats.revenue != null && visibilityStats.bookingsCount != null &&
                visibilityStats.impressionsCount != null
            ) {
                view3.setVisibility(View.VISIBLE)
            } else {
                view3.setVisibility(View.GONE)
            }
            // The bookings string goes to titleView and the impressions string to venueView, at
            // the end of the pass.
            DialogFactory.setText(titleView, bookingsText)
            val view4 = subtitleView
            val startingTime = event?.startingTime
            val dayText: String?
            if (startingTime != null) {
                // A null event time zone falls back to the named zone before the ZoneId is formed.
                var timeZone: TimeZone? = event?.timeZone
                if (timeZone == null) {
                    timeZone = TimeZone.getTimeZone("Europe/Madrid")
                }
                val zoneId: ZoneId = timeZone?.toZoneId() ?: ZoneId.systemDefault()
                // EEEEE is the narrow weekday form followed by the day of month, so a Monday the
                // 7th prints like M7.
                dayText = DateTimeFormatter.ofPattern("EEEEEd").withZone(zoneId).format(startingTime)
            } else {
                dayText = null
            }
            view4.setText(dayText)
            // The event name is shown in dateView.
            DialogFactory.setText(dateView, name)
            val view5 = timeView
            val monthStartingTime = event?.startingTime
            val monthText: String?
            if (monthStartingTime != null) {
                var timeZone: TimeZone? = event?.timeZone
                if (timeZone == null) {
                    timeZone = TimeZone.getTimeZone("Europe/Madrid")
                }
                val zoneId: ZoneId = timeZone?.toZoneId() ?: ZoneId.systemDefault()
                // MMM gives the short month text in the default locale, using the same zone
                // fallback as the day text.
                monthText = DateTimeFormatter.ofPattern("MMM").withZone(zoneId).format(monthStartingTime)
            } else {
                monthText = null
            }
            view5.setText(monthText)
            DialogFactory.setText(venueView, impressionsText)
        }
    }

    companion object {
        val ID_TO_INDEX = SparseIntArray()

        init {
            ID_TO_INDEX.put(2131296653, 10)
            ID_TO_INDEX.put(2131296655, 11)
            ID_TO_INDEX.put(2131296598, 12)
            ID_TO_INDEX.put(2131296599, 13)
        }
    }
}
