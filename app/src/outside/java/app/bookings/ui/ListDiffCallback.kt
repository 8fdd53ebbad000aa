/*
 * Compares an old and a new item list position by position for one of several kinds of data,
 * selected by mMode. Mode 0 covers bookings, with both lists held as plain lists. Modes 1 and 2
 * cover filter models, with old items read from a GuestOffersAdapter and new ones from an
 * ArrayList, and mode 3 covers channels. j gives the new list's size and k the old list's. c
 * matches items by their ids, and a compares more of their fields. Every method casts the two
 * stored references back according to mMode, so a mode that doesn't match the constructor's data
 * throws.
 */
package app.bookings.ui

import androidx.recyclerview.widget.T_2
import androidx.recyclerview.widget.t_2
import app.addguest.callbacks.GuestListAdapter
import addguest.offers.GuestOffersAdapter
import app.bookings.model.BookingEntry
import bookings.filters.ui.BookingFilterTypeModelUI
import bookings.filters.ui.ChannelFilterTypeModelUI
import me.daldelia.telnovel.data.network.model.entities.Channel

// In mode 3 the new list is held in mOldItems and the adapter with the old list in mNewItems.
class ListDiffCallback : t_2 {

    /**
     * Fixed by the constructor. Any value other than 0, 1 or 2 takes the else branches, which
     * expect the mode 3 layout.
     */
    val mMode: Int

    /**
     * The type depends on the mode (list, adapter or ArrayList), hence Any? and the casts in every
     * method.
     */
    val mOldItems: Any?
    val mNewItems: Any?

    constructor(oldList: List<BookingEntry>, newList: List<BookingEntry>) : super() {
        mMode = 0
        mOldItems = oldList
        mNewItems = newList
    }

    /**
     * Expected to be called with mode 1 or 2; oldAdapter is later read as a GuestOffersAdapter.
     */
    constructor(oldAdapter: T_2, newItems: ArrayList<*>, mode: Int) : super() {
        mMode = mode
        mOldItems = oldAdapter
        mNewItems = newItems
    }

    constructor(adapter: GuestListAdapter, newItems: List<Channel>) : super() {
        mMode = 3
        mNewItems = adapter
        mOldItems = newItems
    }

    /**
     * The new list's size. In mode 3 it comes from mOldItems because of the swapped fields.
     */
    override fun j(): Int = when (mMode) {
        0 -> (mNewItems as List<*>).size
        1 -> (mNewItems as ArrayList<*>).size
        2 -> (mNewItems as ArrayList<*>).size
        else -> (mOldItems as List<*>).size
    }

    /**
     * The old list's size, read from the adapter's items in every mode except 0.
     */
    override fun k(): Int = when (mMode) {
        0 -> (mOldItems as List<*>).size
        1 -> (mOldItems as GuestOffersAdapter).items.size
        2 -> (mOldItems as GuestOffersAdapter).items.size
        else -> (mNewItems as GuestListAdapter).items.size
    }

    /**
     * For bookings, only id, checkins and status count, so an entry whose pass alone changed still
     * compares equal here.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean = when (mMode) {
        0 -> {
            val newBooking: BookingEntry = (mNewItems as List<*>)[newItemPosition] as BookingEntry
            val oldBooking: BookingEntry = (mOldItems as List<*>)[oldItemPosition] as BookingEntry
            newBooking.booking.id == oldBooking.booking.id && newBooking.checkins == oldBooking.checkins && newBooking.status == oldBooking.status
        }

        1 -> {
            val newModel: BookingFilterTypeModelUI = (mNewItems as ArrayList<*>)[newItemPosition] as BookingFilterTypeModelUI
            val oldModel: BookingFilterTypeModelUI =
                (mOldItems as GuestOffersAdapter).items[oldItemPosition] as BookingFilterTypeModelUI
            // Every bookingFilterType field plus isActive, so toggling a filter alone makes this
            // false.
            newModel.bookingFilterType.id == oldModel.bookingFilterType.id && newModel.bookingFilterType.type == oldModel.bookingFilterType.type && newModel.bookingFilterType.name == oldModel.bookingFilterType.name && newModel.bookingFilterType.about == oldModel.bookingFilterType.about && newModel.bookingFilterType.price == oldModel.bookingFilterType.price && newModel.bookingFilterType.bookingsCount == oldModel.bookingFilterType.bookingsCount && newModel.bookingFilterType.checkinsCount == oldModel.bookingFilterType.checkinsCount && newModel.isActive == oldModel.isActive
        }

        2 -> {
            val newModel: ChannelFilterTypeModelUI = (mNewItems as ArrayList<*>)[newItemPosition] as ChannelFilterTypeModelUI
            val oldModel: ChannelFilterTypeModelUI =
                (mOldItems as GuestOffersAdapter).items[oldItemPosition] as ChannelFilterTypeModelUI
            newModel.channelFilterType.id == oldModel.channelFilterType.id && newModel.channelFilterType.name == oldModel.channelFilterType.name && newModel.channelFilterType.profileImageUrl == oldModel.channelFilterType.profileImageUrl && newModel.channelFilterType.passesCount == oldModel.channelFilterType.passesCount && newModel.channelFilterType.checkinsCount == oldModel.channelFilterType.checkinsCount && newModel.isActive == oldModel.isActive
        }

        else -> {
            // newItemPosition indexes the plain list and oldItemPosition indexes the adapter's
            // items, matching the mode 3 field swap.
            val newItem: Channel = (mOldItems as List<*>)[newItemPosition] as Channel
            val oldItem: Channel = (mNewItems as GuestListAdapter).items[oldItemPosition] as Channel
            newItem.id == oldItem.id && newItem.name == oldItem.name && newItem.checkIns == oldItem.checkIns
        }
    }

    /**
     * Compares the booking id together with the pass id through safe calls. Id 7 with no pass
     * against id 7 with no pass matches, but id 7 with no pass against id 7 with pass 3 does not.
     */
    override fun c(oldItemPosition: Int, newItemPosition: Int): Boolean = when (mMode) {
        0 -> {
            val newBooking: BookingEntry = (mNewItems as List<*>)[newItemPosition] as BookingEntry
            val oldBooking: BookingEntry = (mOldItems as List<*>)[oldItemPosition] as BookingEntry
            newBooking.booking.id == oldBooking.booking.id && newBooking.pass?.id == oldBooking.pass?.id
        }

        // Only bookingFilterType.id decides a match, so an edited filter with the same id counts
        // as the same item.
        1 -> (mOldItems as GuestOffersAdapter).items[oldItemPosition].let {
            (it as BookingFilterTypeModelUI).bookingFilterType.id
        } == (mNewItems as ArrayList<*>)[newItemPosition].let { (it as BookingFilterTypeModelUI).bookingFilterType.id }

        2 -> (mOldItems as GuestOffersAdapter).items[oldItemPosition].let {
            (it as ChannelFilterTypeModelUI).channelFilterType.id
        } == (mNewItems as ArrayList<*>)[newItemPosition].let { (it as ChannelFilterTypeModelUI).channelFilterType.id }

        else -> ((mNewItems as GuestListAdapter).items[oldItemPosition] as Channel).id == ((mOldItems as List<*>)[newItemPosition] as Channel).id
    }
}
