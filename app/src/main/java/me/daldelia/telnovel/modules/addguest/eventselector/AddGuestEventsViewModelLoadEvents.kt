/*
 * Fetches the venue's events for the offset and limit held in currentPage, inside errorWrapper.
 */
package me.daldelia.telnovel.modules.addguest.eventselector

internal suspend fun AddGuestEventsViewModel.loadEvents(search: String?) {
    errorWrapper {
        val (offset, limit) = currentPage
        eventsRepo.fetchEvents(venueKey, offset, limit, search)
    }
}
