/*
 * Looks up a scanned code through scanEngine, stores the result in _uiState and turns its outcome
 * into a ScanEvents value for the screen. With a booking, add-ons load in a separate coroutine and
 * the booking status is looked up before the result is published. Without one, add-ons are
 * emptied. All of this runs inside launchSafely, and scanInProgress is set back to false at the
 * end.
 */
package me.daldelia.telnovel.modules.scans

import androidx.lifecycle.viewModelScope
import app.scan.ui.ScanEvents
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.modules.base.launchSafely

suspend fun ScanViewModel.processScannedCode(scannedCode: String) {
    // The first lambda given to launchSafely also clears scanInProgress, alongside the last step
    // of the main block.
    launchSafely({
        scanInProgress = false
    }) {
        with(scanEngine.fetch(scannedCode)) {
            if (booking != null) {
                // launch lets add-on loading run on its own, so the status lookup and state update
                // do not wait for it.
                viewModelScope.launch {
                    getAddonsFromDb(booking)
                }
                bookingStatus = bookingChecker.getBookingStatus(booking.id)
                _uiState.update { it.copy(scanResult = this) }
            } else {
                // With no booking, add-ons from an earlier scan are cleared so they are not shown
                // with this result.
                _uiState.update {
                    it.copy(
                        addOns = emptyList(),
                        scanResult = this
                    )
                }
            }
            // Maps the outcome to a screen event, for example DOUBLE_CHECK_IN becomes
            // SCAN_DOUBLE_TICKET_WARNING.
            when (event) {
                ScanOperationResult.VALID_CHECK_IN -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.SCAN_TICKET_SUCCESS
                        )
                    }
                }

                ScanOperationResult.CHECK_IN_FAIL -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.SCAN_INVALID_TICKET_WARNING
                        )
                    }
                }

                ScanOperationResult.DOUBLE_CHECK_IN -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.SCAN_DOUBLE_TICKET_WARNING
                        )
                    }
                }

                ScanOperationResult.CODE_SCAN_ERROR -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.SCAN_SCANNER_ERROR
                        )
                    }
                }

                ScanOperationResult.CODE_IS_CHECK_IN -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.SCAN_CODE_IS_ADDON
                        )
                    }
                }

                // A code for another event gets the same INVALID_QR_CODE event as an invalid code.
                ScanOperationResult.EVENT_NO_MATCH -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.INVALID_QR_CODE
                        )
                    }
                }
                ScanOperationResult.INVALID_QR_CODE -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.INVALID_QR_CODE
                        )
                    }
                }
                ScanOperationResult.CODE_NOT_VALID_NO_BOOKING -> {
                    _uiState.update {
                        it.copy(
                            event = ScanEvents.NO_BOOKING_FOUND
                        )
                    }
                }
            }

            scanInProgress = false
        }
    }
}
