/*
 * Adapts each upstream value for a downstream collector by casting or reshaping it by a fixed
 * index. The cases pass a value through, unwrap a read result, map or sum a held list, or take a
 * pair's second element. Casts to R are unchecked under erasure, so a mismatched R is not caught
 * here.
 */
package app.flow

import app.coroutine.CorruptedResult
import app.coroutine.ErrorResult
import app.coroutine.FailureResult
import app.coroutine.ReadResult
import app.coroutine.ValueResult
import app.list.ListHolder
import me.daldelia.telnovel.data.database.model.local.addons.StoredAddon
import me.daldelia.telnovel.data.database.model.local.stored.StoredBooking
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.Tickets_Cancelled
import me.daldelia.telnovel.data.network.model.entities.transactions.BookingStatus

// The index selects which transformation is applied before forwarding to the downstream collector.
class TransformCollector<T, R>(
    val downstream: FlowCollector<R>,
    val index: Int
) : FlowCollector<T> {
    /**
     * One value comes in and at most one goes out; cases 0, 3 and the pair case skip a null
     * instead of emitting it.
     */
    override suspend fun emit(value: T) {
        when (index) {
            0 -> (value as? R)?.let { downstream.emit(it) }
            // A value result is forwarded; failure and error results rethrow what they carry, and
            // a corrupted result raises IllegalStateException.
            1 ->
                when (val result = value as ReadResult<R>) {
                    is ValueResult -> downstream.emit(result.value)
                    is FailureResult -> throw result.exception
                    is ErrorResult -> throw result.error
                    is CorruptedResult -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            // Maps every stored addon to its addon data, keeping order; a null list makes the
            // Iterable cast throw, unlike case 3.
            2 -> downstream.emit(
                ((value as ListHolder<*>).list as Iterable<*>).map {
                    (it as StoredAddon).toAddonData()
                } as R
            )
            // Forwards the held list itself, emitting nothing when it is null.
            3 -> (value as ListHolder<*>).list?.let { downstream.emit(it as R) }
            // Emits the total of count over all check-ins, e.g. counts 2, 0 and 5 give 7; an empty
            // list gives 0.
            4 -> downstream.emit(
                ((value as ListHolder<*>).list as Iterable<*>).sumOf {
                    (it as CheckIns).count
                } as R
            )
            5 -> downstream.emit(
                ((value as ListHolder<*>).list as Iterable<*>).map {
                    with(it as Tickets_Cancelled) {
                        // Builds one status per cancelled ticket from its bookingId and _id, with
                        // 0 and true fixed.
                        BookingStatus(bookingId, 0, true, _id)
                    }
                } as R
            )
            // Unwraps each stored booking to its booking field, in list order.
            6 -> downstream.emit(
                ((value as ListHolder<*>).list as Iterable<*>).map {
                    (it as StoredBooking).booking
                } as R
            )
            else -> (value as Pair<*, *>).second?.let { downstream.emit(it as R) }
        }
    }
}
