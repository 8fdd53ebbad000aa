package me.daldelia.telnovel.data.network.model.entities.filter

/**
 * Supports booking types sorting in the following order:
 * type (type 4 ranked together with type 0)
 * A-Z booking names
 * price amount lower to upper
 */
class CompareBookingFilterType {

    companion object : Comparator<BookingFilterType> {

        /**
         * The final price branch truncates the difference with toInt(), so a gap under 1 compares
         * equal.
         */
        override fun compare(a: BookingFilterType, b: BookingFilterType) = when {
            // Types 4 and 0 both give 0 here, so such a pair compares equal without reaching name
            // or price.
            a.type != b.type -> a.getOrderByRsvpType() - b.getOrderByRsvpType()
            // An empty or identical name falls through to price.
            a.name.isNotEmpty() && b.name.isNotEmpty() && a.name != b.name -> a.name.compareTo(b.name)
            else -> (a.price.amount - b.price.amount).toInt()
        }
    }

}
