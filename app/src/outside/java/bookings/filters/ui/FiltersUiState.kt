package bookings.filters.ui

import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.data.network.model.entities.filter.FiltersSelection

/**
 * Only activeFilters is required. By default both lists are empty, Apply is disabled and no output
 * event is pending.
 */
data class FiltersUiState(
    val activeFilters: FiltersSelection,
    val bookingFilters: List<BookingFilterType> = mutableListOf(),
    val channelFilters: List<ChannelFilterType> = mutableListOf(),
    // use to enable or disable Apply filters button
    val isApplyFiltersBtnEnabled: Boolean = false,
    // any direct output event from viewModel
    val outputEvents: BookingSelectedEvent? = null,
)
