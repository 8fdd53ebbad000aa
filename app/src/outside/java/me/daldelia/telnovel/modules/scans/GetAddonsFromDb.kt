/*
 * Watches the database add-ons named in a booking and copies each emitted list into _uiState,
 * suspending while the flow stays open.
 */
package me.daldelia.telnovel.modules.scans

import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.modules.base.launchSafely

/**
 * Observes the add-ons of [booking] in the local database and shows them.
 */
suspend fun ScanViewModel.getAddonsFromDb(booking: Booking) {
        launchSafely {
            // When the booking has no add-on list, nothing is observed and _uiState is left
            // unchanged.
            booking.addOns?.map { it.addOnId }?.let { addOnIds ->
                val flow = scanSession.dataHolder.observeAddons(addOnIds)
                // showAddOns is true only for a non-empty list.
                flow.collect {
                    val newState = _uiState.value.copy(
                        addOns = it.value,
                        showAddOns = it.value.isNotEmpty()
                    )
                    _uiState.value = newState
                }
            }
        }
    }
