/*
 * Shows channels in a data-bound RecyclerView and reports row clicks to the constructor callback.
 * Assigning channels inserts every row when the adapter was empty. Otherwise it diffs the old list
 * against the new one by id, name and check-ins. Check-in counts arrive separately through
 * setCheckInsList, are cached, and are written into matching channel objects in place, with each
 * changed row notified. The cached counts are applied again when the first list arrives.
 */
package me.daldelia.telnovel.modules.dashboard.channels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.BR
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.transactions.ChannelCheckIns

class ChannelsListAdapter(
    val didUserOnClickChannel: (channel: Channel) -> Unit
) : RecyclerView.Adapter<ChannelsListAdapter.ViewHolder>() {

    /**
     * Holds the last check-ins received so they can be applied once channels exist.
     */
    private var checkInsList: List<ChannelCheckIns> = ArrayList()

    var channels: List<Channel> = listOf()
        set(value) {
            // On the first fill no diff is needed, and cached check-ins are applied to the new
            // rows.
            if (field.isEmpty()) {
                field = value
                notifyItemRangeInserted(0, value.size)
                checkInsList.forEach { updateCheckIn(it) }
                return
            }

            // The callbacks read channels, which still returns the old list because field is
            // replaced only after the diff. For example, old [A, B] and new [B, C] by id give a
            // removal of A and an insertion of C, and B is kept.
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = channels.size
                override fun getNewListSize() = value.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = channels[oldItemPosition].id == value[newItemPosition].id

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val newItem = value[newItemPosition]
                    val oldItem = channels[oldItemPosition]
                    return (newItem.id == oldItem.id
                            && newItem.name == oldItem.name
                            && newItem.checkIns == oldItem.checkIns)
                }
            })

            field = value
            diffResult.dispatchUpdatesTo(this@ChannelsListAdapter)
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_channel_list, viewGroup, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        viewHolder.bind(channels[index])
    }

    override fun getItemCount() = channels.size

    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: Channel) {
            // The generated data-binding variable id for the channel
            binding.setVariable(BR.channel, channel)

            binding.root.setOnClickListener{
                didUserOnClickChannel(channel)
            }

            binding.executePendingBindings()
        }
    }

    fun setCheckInsList(newCheckIns: List<ChannelCheckIns>) {
        checkInsList = newCheckIns
        // Without channels the counts are only cached, and the channels setter applies them later.
        if(channels.isNotEmpty()) {
            newCheckIns.forEach { updateCheckIn(it) }
        }
    }

    private fun updateCheckIn(checkIn: ChannelCheckIns) {
        // This mutates the channel object itself, and the return stops at the first channel with
        // that id whose count differs.
        channels.forEachIndexed { index, channel ->
            if (channel.id == checkIn.channelId && channel.checkIns != checkIn.checkIns) {
                channel.checkIns = checkIn.checkIns
                notifyItemChanged(index)
                return
            }
        }
    }
}
