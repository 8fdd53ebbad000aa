package me.daldelia.telnovel.modules.addguest.channelselector

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Reloads the channel list on each swipe-to-refresh by calling loadChannels on the activity's view
 * model.
 */
class ChannelsRefreshListener(private val activity: AddGuestChannelsActivity) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.getViewModel().loadChannels()
    }
}
