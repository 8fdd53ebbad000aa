/*
 * Shows channel filter types as RecyclerView rows bound through data binding. A row is drawn
 * selected (full opacity, check visible) when activeFilters' channelFilterList holds an equal
 * entry, and unselected (half opacity, check hidden) otherwise. Tapping a row flips only its own
 * look and passes the channel to didUserClickOnChannelFilter, leaving activeFilters unchanged.
 * Replacing channelFilters inserts the whole range into an empty adapter, or else runs a DiffUtil
 * diff keyed on id.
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
import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.databinding.ItemChannelFilterListBinding

class ChannelFilterListAdapter(
    var activeFilters: FiltersSelection?,
    val didUserClickOnChannelFilter: (ChannelFilterType) -> Unit
) :
    RecyclerView.Adapter<ChannelFilterListAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemChannelFilterListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(value: ChannelFilterType) {
            // Data binding variable id of the layout's channel filter item
            binding.setVariable(BR.channelFilter, value)
            // The tap toggles from the row's current alpha, so it starts from the state initView
            // drew on the last bind.
            binding.root.setOnClickListener {
                setUpView(binding)
                didUserClickOnChannelFilter(value)
            }

            binding.executePendingBindings()
        }

        /**
         * Alpha doubles as the selected flag: below 1.0 means unselected, so the tap selects, and
         * at 1.0 the tap drops it back to 0.5.
         */
        private fun setUpView(binding: ItemChannelFilterListBinding) {
            if (binding.root.alpha < 1.0f) {
                binding.root.alpha = 1.0f
                binding.ivCheck.visibility = View.VISIBLE
            } else {
                binding.root.alpha = 0.5f
                binding.ivCheck.visibility = View.INVISIBLE
            }
        }
    }

    var channelFilters = listOf<ChannelFilterType>()
        set(value) {
            // With no old items there is nothing to diff, so all new positions are announced as
            // inserted starting at 0.
            if (field.isEmpty()) {
                field = value
                notifyItemRangeInserted(0, value.size)
                return
            }
            // channelFilters inside the callbacks still returns the old list, because field
            // changes only after calculateDiff finishes.
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return channelFilters.size
                }

                override fun getNewListSize(): Int {
                    return value.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return channelFilters[oldItemPosition].id == value[newItemPosition].id
                }

                // Same id with a changed name, profileImageUrl or count marks the row changed, so
                // it is rebound.
                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val bookingType = value[newItemPosition]
                    val oldBookingType = channelFilters[oldItemPosition]

                    return bookingType.id == oldBookingType.id &&
                            bookingType.name == oldBookingType.name &&
                            bookingType.profileImageUrl == oldBookingType.profileImageUrl &&
                            bookingType.bookingsCount == oldBookingType.bookingsCount &&
                            bookingType.checkinsCount == oldBookingType.checkinsCount
                }
            })

            // Set before dispatching, so the adapter reports the new size and items while the
            // updates are applied.
            field = value
            result.dispatchUpdatesTo(this)
        }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding: ItemChannelFilterListBinding = DataBindingUtil
            .inflate(layoutInflater, R.layout.item_channel_filter_list, viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(channelFilters[position])
        // Overrides any alpha left on a recycled holder by an earlier tap, restoring the state
        // from activeFilters.
        initView(channelFilters[position], viewHolder.binding)
    }

    /**
     * Takes effect only as rows are rebound, and every rebound row then shows unselected.
     */
    fun clearInitialValues() {
        activeFilters = null
    }

    override fun getItemCount(): Int {
        return channelFilters.size
    }

    /**
     * Resets to unselected first, then selects on any entry equal by == to this channel. A null
     * activeFilters or channelFilterList keeps it unselected.
     */
    private fun initView(channelFilterType: ChannelFilterType, binding: ItemChannelFilterListBinding) {
        binding.root.alpha = 0.5f
        binding.ivCheck.visibility = View.INVISIBLE
        activeFilters?.channelFilterList?.let { filters ->
            for (it in filters) {
                if (channelFilterType == it) {
                    binding.root.alpha = 1.0f
                    binding.ivCheck.visibility = View.VISIBLE
                }
            }
        }
    }
}
