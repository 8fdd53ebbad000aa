package me.daldelia.telnovel.modules.addguest.eventselector

internal suspend fun AddGuestEventsViewModel.loadEvents(search: String?) {
    launchWith {
        // currentPage is a Pair of (offset, limit).
        val (offset, limit) = currentPage
        eventsRepo.remote.fetchEvents(pageSize, offset, limit, search)
    }
}
