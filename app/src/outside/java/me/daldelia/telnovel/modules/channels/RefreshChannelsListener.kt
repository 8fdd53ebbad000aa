/*
 * Implements j_2 so that a() starts the same guarded channel load as LoadChannelsAction in the
 * view model's scope.
 */
package me.daldelia.telnovel.modules.channels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import me.daldelia.telnovel.modules.base.BaseViewModel
import w0.j_2

/** Reloads the channels on refresh unless a load is already running. */
class RefreshChannelsListener(val activity: ChannelsActivity) : j_2 {
  override fun a() {
    with(activity.viewModel) {
      // Skipping while LOADING avoids stacking a second loadChannels on a running one.
      if (repository.networkState.value != NetworkState.LOADING) {
        viewModelScope.launch {
          // On ErrorResponse the state is reset to LOADED, so the guard above does not block later
          // refreshes.
          BaseViewModel.launchSafely(
              this@with,
              { _: ErrorResponse -> repository.networkState.value = NetworkState.LOADED },
              { repository.loadChannels() }
          )
        }
      }
    }
  }
}
