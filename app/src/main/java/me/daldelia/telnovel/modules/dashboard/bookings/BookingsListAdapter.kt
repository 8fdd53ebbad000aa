/*
 * Shows bookings in a RecyclerView through data binding. setBookingList diffs the held list
 * against a new one with BookingListDiff and pushes only the changed rows to the view. Each row
 * reports taps through the callback given to the constructor.
 */
package me.daldelia.telnovel.modules.dashboard.bookings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.BR
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Booking

class BookingsListAdapter(
    val didUserClickOnBooking: ((Booking) -> Unit)
) :
    RecyclerView.Adapter<BookingsListAdapter.ViewHolder>() {

    private var list: List<Booking> = emptyList()

    fun setBookingList(newList: List<Booking>) {
        val diffUtilCallback = BookingListDiff(list, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // The list is swapped before dispatching because the dispatched inserts and changes make
        // RecyclerView call getItemCount and onBindViewHolder, and those must already see the new
        // list.
        list = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_booking_list,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        viewHolder.bind(list[index])
    }

    override fun getItemCount() = list.size

    inner class ViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(booking: Booking) {
            // Data binding variable id of the booking
            binding.setVariable(BR.booking, booking)
            // The listener is replaced on every bind, so a recycled row reports the booking it now
            // shows rather than an earlier one.
            binding.root.setOnClickListener { didUserClickOnBooking(booking) }
            binding.executePendingBindings()
        }
    }
}
