/*
 * A view model for a scan screen that turns screen actions into changes to one state flow and
 * launches coroutine work. When constructed, it builds a scan session from the event's venue and
 * ids and the repository factory's data sources. It then picks a scan engine based on whether the
 * event settings report isSiae. handleAction routes each action: Init starts the loaders, a scan
 * request submits one code, and the rest set or clear a pending event or toggle due amount
 * visibility.
 */
package me.daldelia.telnovel.modules.scans

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.bridge.TaggedWrapper
import app.flow.FlowUtils
import app.flow.UiStateHolder
import ui.BookingsAction
import app.scan.ui.RegisterOfflinePaymentResult
import app.scan.ui.ScanEvents
import app.scan.ui.ScanRequest
import app.scan.ui.ScanUiState
import ui.SearchEvent
import app.scan.ui.ShowOrHideDueAmountButtonState
import session.ScanSession
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.repository.FiltersRepository
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.scans.strategy.ScanEngine
import me.daldelia.telnovel.modules.scans.strategy.SiaeScanEngine
import network.remote.AddonFetcher
import factory.RepoFactory

class ScanViewModel(
    application: Application,
    internal val bookingChecker: TaggedWrapper,
    repoFactory: RepoFactory,
    private val filtersRepository: FiltersRepository,
    metadataProvider: MetadataProvider,
    private val event: Event,
) : BaseViewModel() {

    // Set once a scanned code is submitted; later scan requests are ignored
    internal var scanInProgress = false

    /**
     * State changes go through update on this private flow, and reads below go through
     * uiState.flow.
     */
    private val _uiStateFlow = FlowUtils.stateFlowOf(ScanUiState())
    val uiState = UiStateHolder(_uiStateFlow)

    /**
     * Requires event.venue to be non-null, because the !! throws during construction otherwise.
     */
    internal val scanSession:ScanSession = let {
        val repository = repoFactory
        ScanSession(
            event.venue!!.id,
            event.id,
            repository.dataHolder,
            repository.apiContainer,
            repository.bookingsDownloader,
            repository.preferencesDataSource
        )
    }

    internal val scanEngine: AddonFetcher = let {
        // Null settings count as non-SIAE, since null == true is false.
        val isSiaeEvent = event.settings?.isSiae() == true
        if (isSiaeEvent) {
            SiaeScanEngine(
                application,
                scanSession,
                filtersRepository,
                event,
                metadataProvider
            )
        } else {
            ScanEngine(
                application,
                scanSession,
                filtersRepository,
                event,
                metadataProvider
            )
        }
    }

    override fun handleAction(action: SearchEvent) {
        when (action) {
            ScanEvents.Init -> {
                // The counter fetch starts only when a venue id exists. The three launches run
                // concurrently with no ordering between them.
                event.venue?.id?.let { venueId ->
                    viewModelScope.launch { fetchCheckInCounter(venueId) }
                }

                viewModelScope.launch { loadAddons() }
                viewModelScope.launch { observeCheckInCounter() }
            }

            is ScanRequest -> {
                // The flag is set synchronously before launching, so a second request that arrives
                // before the coroutine runs is also dropped.
                if (!scanInProgress) {
                    scanInProgress = true
                    val code = action.code

                    viewModelScope.launch { processScannedCode(code) }
                }
            }

            ScanEvents.RegisterOffline -> {
                // Does nothing when there is no scan result or it has no booking.
                val booking = uiState.flow.value.scanResult?.booking
                if (booking != null) {
                    _uiStateFlow.update {state->
                        state.copy(pendingEvent = RegisterOfflinePaymentResult(booking))
                    }
                }
            }

            // pendingEvent holds a single event, so each set replaces the previous one and Clear
            // empties it.
            ScanEvents.Clear -> _uiStateFlow.update { state->
                state.copy(pendingEvent = null)
            }
            ScanEvents.ShowError -> _uiStateFlow.update { state->
                state.copy(pendingEvent = ScanEvents.ErrorDialog)
            }

            ScanEvents.ShowSuccess -> _uiStateFlow.update { state->
                state.copy(pendingEvent = ScanEvents.SuccessDialog)
            }
            ScanEvents.ComputePrices -> {
                val booking = uiState.flow.value.scanResult?.booking
                val offlinePrice = booking?.price?.offlinePrice
                val onlinePrice = booking?.price?.onlinePrice
                // Both prices must be present and positive. For example, offlinePrice 10.0 with
                // onlinePrice 0.0 leaves the state unchanged.
                if (booking != null && offlinePrice!=null && onlinePrice != null
                    && offlinePrice > 0.0 && onlinePrice > 0.0){

                    val paidOrMinor = bookingChecker.isBookingPaid(booking.id)

                    //Enabling or Disabling the DueAmmount
                    _uiStateFlow.update { state->
                        state.copy(pendingEvent = ShowOrHideDueAmountButtonState(paidOrMinor))
                    }
                }
            }
            is BookingsAction ->{
                // Flips the current value, so false becomes true, and the view's activated flag
                // mirrors the new value.
                val activated = !uiState.flow.value.dueAmountVisible
                _uiStateFlow.update { state ->
                    state.copy(dueAmountVisible = activated)
                }
                action.view.apply {
                    isActivated = activated
                }
            }
        }
    }
}
