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
         * The final price branch compares the amounts directly, so any gap orders by price.
         */
        override fun compare(a: BookingFilterType, b: BookingFilterType) = when {
            // Types 4 and 0 both give 0 here, so such a pair goes on to name and price.
            a.getOrderByRsvpType() != b.getOrderByRsvpType() -> a.getOrderByRsvpType() - b.getOrderByRsvpType()
            // An empty or identical name falls through to price.
            a.name.isNotEmpty() && b.name.isNotEmpty() && a.name != b.name -> a.name.compareTo(b.name)
            else -> a.price.amount.compareTo(b.price.amount)
        }
    }

}
