/*
 * Comparators for sorting filter types. Booking types are ordered by orderByRsvpType, and channel
 * types by name without regard to case.
 */
package bookings.filters.ui

import java.util.Comparator
import java.util.Locale
import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType

class FilterTypeComparator: Comparator<BookingFilterType> {
    override fun compare(o1: BookingFilterType, o2: BookingFilterType): Int {
            return compareValues(o1.orderByRsvpType, o2.orderByRsvpType)
    }
}
class ChannelTypeComparator: Comparator<ChannelFilterType> {
    override fun compare(o1: ChannelFilterType, o2: ChannelFilterType): Int {
        // Uppercasing with Locale.ROOT keeps the comparison independent of the device language, so
        // "tv" and "TV" compare equal everywhere.
        return compareValues(o1.name.uppercase(Locale.ROOT), o2.name.uppercase(Locale.ROOT))
    }
}
