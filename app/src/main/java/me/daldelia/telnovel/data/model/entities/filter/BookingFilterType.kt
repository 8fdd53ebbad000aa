/*
 * Describes one selectable booking filter with its price, plus booking and check-in counts that
 * both start at zero.
 */
package me.daldelia.telnovel.data.model.entities.filter

import java.io.Serializable

import me.daldelia.telnovel.data.model.entities.Price

/**
 * Example: getOrderByRsvpType returns 0 for type 4 and 2 for type 2; all other types pass through
 * unchanged.
 */
data class BookingFilterType(
        var id: Int,
        var type: Int,
        var name: String,
        var about: String,
        var price: Price,
        var bookingsCount: Int = 0,
        var checkinsCount: Int = 0
) : Serializable {

    // Type 4 is ordered as if it were type 0
    fun getOrderByRsvpType() = if (type == 4) 0 else type
}
