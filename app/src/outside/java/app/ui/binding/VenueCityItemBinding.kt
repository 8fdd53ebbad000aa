/*
 * Binds one list card and forwards card clicks to selection callbacks. setItem and setCallbacks
 * store a value and OR a bit into dirtyFlags. c() then takes and clears those bits under the
 * object lock and writes only the views whose bits are set. The item bit and the callbacks bit
 * swap between variants, while bit 4 marks a full rebind that also attaches the click listener.
 */
package app.ui.binding

import S.o_2
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import callback.ClickAction
import callback.OnClickListenerOwner
import de.hdodenhof.circleimageview.CircleImageView
import imaging.RealmConverters
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.City
import me.daldelia.telnovel.data.network.model.entities.Venue
import app.billing.DrawableLoader
import selection.VenueCityCallbacks
import textbinding.DialogFactory

// variant 0 binds a City row, any other value binds a Venue row
class VenueCityItemBinding(
    val variant: Int,
    root: View
) : o_2(null, root, 0), OnClickListenerOwner {
    var callbacks: VenueCityCallbacks? = null
    var item: Any? = null

    val cardLayout: LinearLayout
    val logoImage: CircleImageView
    val nameText: TextView
    val detailText: TextView

    /**
     * Starts with every bit set; the setters, c(), g() and h() read or write it under
     * synchronized(this).
     */
    var dirtyFlags: Long = -1L

    val clickListener = ClickAction(this, 1)

    override fun handleClick(viewId: Int, view: View) {
        when (variant) {
            0 -> {
                // item must be a non-null City once callbacks are set, or the !! throws;
                // cityHandler is notified before the optional onCityClick lambda.
                val city = item as City?
                callbacks?.let {
                    it.cityHandler.onCitySelected(city!!)
                    it.onCityClick?.invoke(city)
                }
            }
            else -> {
                // The !! is reached only when both callbacks and onVenueClick are non-null, so a
                // missing callback makes the click do nothing.
                val venue = item as Venue?
                callbacks?.onVenueClick?.invoke(venue!!)
            }
        }
    }

    override fun k(field: Int, attr: Int, state: Any?): Boolean = false

    override fun c() {
        val flags: Long
        // Snapshot and clear under the lock: a setter running during the rest of c() sets its bit
        // again for the next pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        when (variant) {
            0 -> {
                val city = item as City?
                var image: String? = null
                var name: String? = null
                var detail: String? = null

                // Mask 5 is the city item bit (1) plus the full-rebind bit (4), so a callbacks
                // change alone (bit 2) leaves the views untouched.
                if (flags and 5L != 0L) {
                    val country = city?.country
                    name = city?.name
                    image = city?.coverUrl
                    detail = country?.name
                }

                // With a null city every value stays null, so both texts receive null and the
                // image gets the city placeholder.
                if (flags and 5L != 0L) {
                    RealmConverters.setImageUrl(
                        logoImage,
                        image,
                        DrawableLoader.load(logoImage.context, R.drawable.img_city_placeholder)
                    )
                    DialogFactory.setText(nameText, name)
                    DialogFactory.setText(detailText, detail)
                }
                // The listener is attached only on a full rebind, because the same ClickAction
                // reads the current item and callbacks when clicked.
                if (flags and 4L != 0L) {
                    cardLayout.setOnClickListener(clickListener)
                }
            }
            else -> {
                val venue = item as Venue?
                var logo: String? = null
                var name: String? = null
                var address: String? = null

                // Mask 6 is the venue item bit (2) plus bit 4; for venues the callbacks bit is 1,
                // so setCallbacks alone leaves flags at 1 and skips this block.
                if (flags and 6L != 0L && venue != null) {
                    logo = venue.logoUrl
                    name = venue.name
                    address = venue.address
                }

                if (flags and 6L != 0L) {
                    RealmConverters.setImageUrl(logoImage, logo, null)
                    DialogFactory.setText(nameText, name)
                    DialogFactory.setText(detailText, address)
                }
                if (flags and 4L != 0L) {
                    cardLayout.setOnClickListener(clickListener)
                }
            }
        }
    }

    override fun g(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * Assigns 4 instead of ORing it, which drops pending item or callback bits; the masks in c()
     * both include 4, so nothing is missed.
     */
    override fun h() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        m()
    }

    init {
        val bindings = o_2.j(root, 4, null, null)
        logoImage = bindings[1] as CircleImageView
        nameText = bindings[2] as TextView
        detailText = bindings[3] as TextView
        dirtyFlags = -1L

        logoImage.tag = null
        nameText.tag = null
        detailText.tag = null
        cardLayout = bindings[0] as LinearLayout
        cardLayout.tag = null

        p(root)

        // Replaces the -1 set above with 4, so the first c() does a full bind.
        h()
    }

    /**
     * Id 17 sets callbacks in both variants, 6 sets a City only for variant 0, and 16 sets a Venue
     * otherwise; any other id returns false.
     */
    override fun q(variableId: Int, value: Any?): Boolean {
        return when (variant) {
            0 -> when (variableId) {
                6 -> {
                    setItem(value as City?)
                    true
                }
                17 -> {
                    setCallbacks(value as VenueCityCallbacks?)
                    true
                }
                else -> false
            }
            else -> when (variableId) {
                17 -> {
                    setCallbacks(value as VenueCityCallbacks?)
                    true
                }
                16 -> {
                    setItem(value as Venue?)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The field is written outside the lock, and only the flag update is synchronized; variant 0
     * marks bit 1 and others bit 2.
     */
    fun setItem(item: Any?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or if (variant == 0) 1L else 2L
        }
        b(if (variant == 0) 6 else 16)
        m()
    }

    /**
     * Callbacks take the bit the item does not use: 2 for cities and 1 for venues.
     */
    fun setCallbacks(callbacks: VenueCityCallbacks?) {
        this.callbacks = callbacks
        synchronized(this) {
            dirtyFlags = dirtyFlags or if (variant == 0) 2L else 1L
        }
        b(17)
        m()
    }
}
