package me.daldelia.telnovel.modules.addguest.eventselector

import app.addguest.callbacks.StateCollector
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun AddGuestEventsViewModel.observeEventList() {
    // Collected for as long as the view model lives, so it shows no progress.
    errorWrapper(showLoading = false) {
        // flatMapLatest drops the observation for the previous query whenever searchQuery emits,
        // so only the latest search's results reach the collector.
        searchQuery.flatMapLatest { search ->
            eventsRepo.observeEvents(search)
        }.collect(
            StateCollector(this, 1)
        )
    }
}
