/*
 * Compares two booking lists for RecyclerView's DiffUtil. Rows match when their ids are equal, and
 * a matched row counts as unchanged only while its check-ins and cancellation flag also stay
 * equal.
 */
package me.daldelia.telnovel.modules.dashboard.bookings

import androidx.recyclerview.widget.DiffUtil
import me.daldelia.telnovel.data.model.entities.Booking

class BookingListDiff(
    val oldList: List<Booking>,
    val newList: List<Booking>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int):
            Boolean {
        val newBooking = newList[newItemPosition]
        val oldBooking = oldList[oldItemPosition]
        return newBooking.id == oldBooking.id
    }

    override fun areContentsTheSame(oldItemPosition: Int,
                                    newItemPosition: Int): Boolean {
        val newUser = newList[newItemPosition]
        val oldUser = oldList[oldItemPosition]
        // No other Booking field is compared, so a change only there does not rebind that row.
        return (newUser.id == oldUser.id
                && newUser.checkIns == oldUser.checkIns && newUser.isCancelled == oldUser.isCancelled)
    }
}
