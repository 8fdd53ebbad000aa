package me.daldelia.telnovel.modules.scans

import me.daldelia.telnovel.modules.base.launchSafely

/**
 * Observes the check-ins of the current event and updates the scan counter.
 */
suspend fun ScanViewModel.getCheckInCounterObservable() {
    launchSafely {
        // A null query means nothing is observed and the counter keeps its last value.
        scanSession.dataHolder.observeCheckIns(scanSession.eventId)?.let { query ->
            query.collect {
                // The count is stored with its event id, so a reader can tell which event it
                // belongs to.
                counter.value = scanSession.eventId to it.count()
            }
        }
    }
}
