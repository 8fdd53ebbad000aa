/*
 * Forwards each emitted filter selection to onFiltersSelectionChanged until the view model scope
 * is cancelled.
 */
package me.daldelia.telnovel.modules.bookings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BookingsViewModel.collectFilterSelection() {
    viewModelScope.launch {
        filters.filtersSelectionFlow.collect { selection ->
            onFiltersSelectionChanged(selection)
        }
    }
}
