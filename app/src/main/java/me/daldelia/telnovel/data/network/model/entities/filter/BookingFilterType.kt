/*
 * Mutable, Serializable record of one booking filter entry, with its price and booking and
 * check-in counts that default to zero.
 */
package me.daldelia.telnovel.data.network.model.entities.filter

import java.io.Serializable

import me.daldelia.telnovel.data.network.model.entities.Price

data class BookingFilterType(var id: Int,
                             var type: Int,
                             var name: String,
                             var about: String,
                             var price: Price,
                             var bookingsCount: Int = 0,
                             var checkinsCount: Int = 0): Serializable {
    /**
     * Type 4 yields 0, so it sorts with type 0; any other type sorts as itself.
     */
    fun getOrderByRsvpType() = if(type == 4) 0 else type
}
