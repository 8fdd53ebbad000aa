// The rest of app.addguest.callbacks.GuestListAdapter (app/src/main/java/app/addguest/callbacks/
// GuestListAdapter.kt holds its mode 0, the add-guest event selector's list): its channel mode (the
// other versions' Channels screen, ChannelsEventHandler and ItemViewHolder) and button-row mode (the
// other versions' events list), neither built. Not compiled; the lines stand as they were: the
// imports, the channel-mode constructor and updateCheckIns, then the other branches of
// onBindViewHolder's and onCreateViewHolder's `when(field)`.
import app.channels.ui.ChannelsEventHandler
import app.channels.ui.ItemViewHolder
import me.daldelia.telnovel.data.network.model.entities.transactions.ChannelCheckIns
    /**
     * Channel mode starts with an empty list so the !! accesses never throw; extra holds a list
     * here and is never called as the load-more callback.
     */
    constructor(channelsEventHandler: ChannelsEventHandler) : this(1) {
        onItemClick = channelsEventHandler
        extra = ArrayList<Any>()
        items = emptyList()
    }

    /**
     * Updates the check-ins of the first matching channel whose count changed and refreshes its row.
     */
    fun updateCheckIns(checkInsFlow: ChannelCheckIns) {
        // Stops at the first channel with a matching id; a later duplicate is left unchanged, and
        // an unchanged count skips the row refresh.
        items!!.forEachIndexed { index, item ->
            val channel = item as Channel
            if (channel.id == checkInsFlow.channelId && channel.checkIns != checkInsFlow.checkIns) {
                // The channel object is changed in place, so a diff against a list holding the
                // same instance would see equal contents; the explicit notify redraws the row.
                channel.checkIns = checkInsFlow.checkIns
                notifyItemChanged(index)
                return
            }
        }
    }

            1 -> {
                holder as ItemViewHolder
                val item = items!![position] as Channel

                holder.itemModel.run {
                    setVariable(4, item)

                    val itemClickListener = ClickListener(CHANNEL_CLICK, holder.dataSource, item)

                    root.setOnClickListener(itemClickListener)
                    executePendingBindings()
                }
            }
            else -> {
                holder as ButtonViewHolder
                val item = items!![position] as Event

                holder.binding.run {
                    setVariable(9, item)

                    val itemClickListener = ClickListener(EVENTS_LIST_CLICK, holder.callback, item)
                    root.setOnClickListener(itemClickListener)
                    executePendingBindings()
                }

                if (position == items!!.lastIndex) {
                    val nextOffset = position + 1
                    (extra as ((Int) -> Unit)?)?.let { onLoadMore -> onLoadMore(nextOffset) }
                }
            }
        1 -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_guest_list,
                parent,
                false)
            ItemViewHolder(this, binding)
        }
        else -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.rsvp_admin_guest_list_button_row,
                parent,
                false)
            ButtonViewHolder(this, binding)
        }
