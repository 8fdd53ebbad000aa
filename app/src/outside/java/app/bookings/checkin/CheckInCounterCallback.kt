/*
 * Passes a position on to the view model's count change, chosen by the fixed index: 0 and 2
 * decrease the count, and 1 and any other index increase it.
 */
package app.bookings.checkin

import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInViewModel

class CheckInCounterCallback(val presenter: BookingsCheckInViewModel, val index: Int) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        when (index) {
            0 -> presenter.decreaseCount(position)
            1 -> presenter.increaseCount(position)
            2 -> presenter.decreaseCount(position)
            else -> presenter.increaseCount(position)
        }
    }
}
