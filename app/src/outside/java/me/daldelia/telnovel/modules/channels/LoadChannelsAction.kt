package me.daldelia.telnovel.modules.channels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import me.daldelia.telnovel.modules.base.BaseViewModel

/** Starts loading the channels; on error the network state is set back to loaded. */
class LoadChannelsAction(val activity: ChannelsActivity) : () -> Unit {
  /**
   * Setting LOADED on an ErrorResponse keeps the state from staying LOADING, which
   * RefreshChannelsListener treats as a running load and skips.
   */
  override fun invoke() {
    with(activity.viewModel) {
      viewModelScope.launch {
        BaseViewModel.launchSafely(
            this@with,
            { _: ErrorResponse -> repository.networkState.value = NetworkState.LOADED },
            { repository.loadChannels() }
        )
      }
    }
  }
}
