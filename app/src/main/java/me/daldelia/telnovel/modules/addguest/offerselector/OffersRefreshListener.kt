/*
 * Reloads the offers when the user swipes to refresh on AddGuestOffersActivity. It takes the
 * activity's view model, asks the remote API for the offers of that event and channel, and writes
 * the result into offersState and emptyMessageVisibility, the same steps onResume takes.
 */
package me.daldelia.telnovel.modules.addguest.offerselector

import addguest.offers.AddGuestOffersUiState
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OffersRefreshListener(val activity: AddGuestOffersActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val offersViewModel = activity.getViewModel()
        // Launched in the view model's scope, so the fetch outlives the activity's own lifecycle
        // until the view model is cleared.
        offersViewModel.viewModelScope.launch {
            offersViewModel.errorWrapper {
                val offersRepo = offersViewModel.offersRepo
                val eventId = offersViewModel.event.id
                val channelUuid = offersViewModel.channel.uuid
                val remoteDataSource = offersRepo.remoteDataSource
                val metadataProvider = remoteDataSource.metadataProvider
                val response = remoteDataSource.monolithApi.offersForEventAndChannel(
                    eventId,
                    channelUuid,
                    remoteDataSource.platform,
                    metadataProvider.versionCode,
                    metadataProvider.language,
                )
                val data = response.data
                // A null payload changes nothing; an empty list sets the empty view to VISIBLE.
                if (data != null) {
                    offersViewModel.offersState.update { AddGuestOffersUiState(data) }
                    // The empty view is shown only when no offers came back
                    offersViewModel.emptyMessageVisibility.value =
                        if (data.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

}
