/*
 * Turns bookings and two status lists into sorted, search-filtered check-in rows. A nominative
 * booking yields one row per pass that has no cancellation entry. Any other booking yields one row
 * unless its id is cancelled, and that row counts check-ins against the booking's pass total.
 * Instances also return a crypto engine whose kind depends on type, and their listener callbacks
 * do nothing.
 */
package app.booking.checkin

import events.ValueListener
import java.io.Serializable
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Signature
import javax.crypto.Cipher
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.transactions.BookingStatus
import rows.BookingRow
import search.TextNormalizer

class BookingRowBuilder(val type: Int) : EngineFactory, ValueListener {

    companion object {
        @JvmStatic
        fun buildCheckInRows(
            bookingList: List<Booking>,
            bookingCheckedInStatusList: List<BookingStatus>,
            bookingCancelledList: List<BookingStatus>,
            searchText: String
        ): ArrayList<BookingRow> {

            val checkInRows = ArrayList<BookingRow>()

            bookingList.forEach { booking ->
                if (booking.isNominative) {
                    // A booking whose passes is null contributes no rows; cancellation here is
                    // matched per pass code, not per booking.
                    booking.passes?.forEach { pass ->
                        val isCanceled = bookingCancelledList.any { bookingCancelled ->
                            bookingCancelled.pass == pass.code
                        }
                        if (!isCanceled) {
                            val isCheckedIn = bookingCheckedInStatusList.any { bookingCheckIn ->
                                bookingCheckIn.pass == pass.code
                            }
                            // Writes the result back onto the pass object itself, so anything else
                            // holding this booking sees the updated isCheckinDone.
                            pass.isCheckinDone = isCheckedIn

                            // Each pass counts as one attendee: a checked-in count of 1 or 0
                            // against a total of 1, with missing names replaced by empty strings.
                            checkInRows.add(
                                BookingRow(
                                    booking,
                                    pass,
                                    pass.firstName ?: "",
                                    pass.lastName ?: "",
                                    if (isCheckedIn) 1 else 0,
                                    1,
                                    isCanceled
                                )
                            )
                        }
                    }
                } else {
                    // Non-nominative bookings are cancelled by booking id, and this id list is
                    // rebuilt for every such booking.
                    val canceledBookings = bookingCancelledList.map { it.bookingId }
                    if (!canceledBookings.contains(booking.id)) {
                        val checkedInList =
                            bookingCheckedInStatusList.filter { it.bookingId == booking.id }
                        // Several status entries may share one booking id, and the highest
                        // totalCheckIns wins: entries of 2 and 3 give 3, and no entry gives 0.
                        val checkInCount = checkedInList.maxByOrNull { it.totalCheckIns }?.totalCheckIns ?: 0

                        // The row has no pass, takes its names from the attendee, and uses the
                        // number of passes (0 if null) as the total to check in.
                        checkInRows.add(
                            BookingRow(
                                booking,
                                null,
                                booking.attendee?.firstName ?: "",
                                booking.attendee?.lastName ?: "",
                                checkInCount,
                                booking.passes?.size ?: 0,
                                false
                            )
                        )
                    }
                }
            }

            // Sort rows by first name, ignoring case
            val comparator = String.CASE_INSENSITIVE_ORDER
            // sortedWith is stable and returns a new list, so rows with equal first names keep
            // their build order, and "anna" sorts before "Bob".
            val sorted = checkInRows.sortedWith(compareBy(comparator) { row: BookingRow -> row.firstName })

            // Keep rows whose normalized first or last name matches the normalized search text
            return sorted.filterTo(ArrayList()) { bookingRow ->
                searchText.isEmpty() ||
                        TextNormalizer.normalize(bookingRow.firstName)
                            .startsWith(TextNormalizer.normalize(searchText), ignoreCase = true) ||
                        TextNormalizer.normalize(bookingRow.lastName)
                            .startsWith(TextNormalizer.normalize(searchText), ignoreCase = true)
            }
        }

    }

    // type selects the engine: 3 = Cipher, 4 = KeyPairGenerator, otherwise Signature
    override fun getInstance(algorithm: String, provider: Provider?): Any =
        when (type) {
            // A null provider lets the JCA pick the first installed provider that supports the
            // algorithm; otherwise only that provider is asked, and an unsupported algorithm
            // throws.
            3 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            4 -> if (provider == null) KeyPairGenerator.getInstance(algorithm)
            else KeyPairGenerator.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }

    override fun onValue(index: Int, value: Serializable?) {}

    override fun onReset() {}
}
