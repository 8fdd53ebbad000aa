/*
 * Shows booking filter types as RecyclerView rows bound through data binding. Each row is drawn as
 * selected (full opacity, check icon visible) or unselected (half opacity, check hidden). On bind,
 * the selection comes from activeFilters' bookingFilterList. After that, a tap flips only that
 * row's look and passes the filter to didUserClickOnBookingFilter, while activeFilters stays
 * unchanged. Setting bookingFilters fills an empty adapter with one range insert and otherwise
 * diffs the old list against the new one.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.BR
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.databinding.ItemBookingFilterListBinding

class BookingFilterListAdapter(
    var activeFilters: FiltersSelection?,
    val didUserClickOnBookingFilter: (BookingFilterType) -> Unit
) :
    RecyclerView.Adapter<BookingFilterListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemBookingFilterListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(value: BookingFilterType) {
            // Data binding variable id of the layout's booking filter item
            binding.setVariable(BR.bookingFilter, value)
            // The listener reads the row's alpha at tap time, so it toggles from whatever state
            // initView last drew.
            binding.root.setOnClickListener {
                setUpView(binding)
                didUserClickOnBookingFilter(value)
            }
            // Applies the binding at once, so the row shows its data before RecyclerView lays it
            // out.
            binding.executePendingBindings()
        }

        /**
         * Alpha works as the selection flag: 0.5 set by initView is below 1, so a tap turns it to
         * 1.0 with the check shown, and a second tap returns it to 0.5.
         */
        private fun setUpView(binding: ItemBookingFilterListBinding) {
            if (binding.root.alpha < 1.0f) {
                binding.root.alpha = 1.0f
                binding.ivCheck.visibility = View.VISIBLE
            } else {
                binding.root.alpha = 0.5f
                binding.ivCheck.visibility = View.INVISIBLE
            }
        }
    }

    var bookingFilters = listOf<BookingFilterType>()
        set(value) {
            // An empty old list needs no diff. For example, going from empty to 3 items notifies
            // an insert at positions 0 to 2.
            if (field.isEmpty()) {
                field = value
                notifyItemRangeInserted(0, value.size)
                return
            }

            // The callbacks read bookingFilters as the old list, since field is only reassigned
            // after calculateDiff returns.
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return bookingFilters.size
                }

                override fun getNewListSize(): Int {
                    return value.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return bookingFilters[oldItemPosition].id == value[newItemPosition].id
                }

                // Rows with the same id but, for example, a different price or bookingsCount count
                // as changed and get rebound.
                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val bookingType = value[newItemPosition]
                    val oldBookingType = bookingFilters[oldItemPosition]

                    return bookingType.id == oldBookingType.id &&
                            bookingType.type == oldBookingType.type &&
                            bookingType.name == oldBookingType.name &&
                            bookingType.about == oldBookingType.about &&
                            bookingType.price == oldBookingType.price &&
                            bookingType.bookingsCount == oldBookingType.bookingsCount &&
                            bookingType.checkinsCount == oldBookingType.checkinsCount
                }
            })

            // The new list must be stored before dispatching, so getItemCount and onBindViewHolder
            // see it when the notifications are handled.
            field = value
            result.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding: ItemBookingFilterListBinding = DataBindingUtil
            .inflate(layoutInflater, R.layout.item_booking_filter_list, viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(bookingFilters[position])
        // Runs after bind to reset the look, since a recycled holder may still carry the alpha
        // from another row's tap.
        initView(bookingFilters[position], viewHolder.binding)
    }

    /**
     * Rows already on screen keep their look until they are rebound, which then draws them
     * unselected.
     */
    fun clearInitialValues() {
        activeFilters = null
    }

    override fun getItemCount(): Int {
        return bookingFilters.size
    }

    /**
     * Starts every row unselected and marks it selected on any match in activeFilters. A match
     * uses ==, so it depends on BookingFilterType's equals. A null activeFilters or list leaves
     * the row unselected.
     */
    private fun initView(bookingFilterType: BookingFilterType, binding: ItemBookingFilterListBinding) {
        binding.root.alpha = 0.5f
        binding.ivCheck.visibility = View.INVISIBLE
        activeFilters?.bookingFilterList?.let { filters ->
            for (it in filters) {
                if (bookingFilterType == it) {
                    binding.root.alpha = 1.0f
                    binding.ivCheck.visibility = View.VISIBLE
                }
            }
        }
    }
}
