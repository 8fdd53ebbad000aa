/*
 * Maps each value from an upstream flow to check-in results and forwards exactly one list per
 * value to downstream, with fetchType picking the branch. Branches 0 and 1 turn manual or scanned
 * booking check-ins into BookingStatus entries, flagging passes that appear among the event's
 * cancelled tickets. Branch 2 ignores the emitted value and rebuilds per-channel totals from Realm
 * queries for the event's check-ins and stored bookings. Branch 3 and the fallback attach
 * per-channel check-in counts. The casts are unchecked, so a source or value of the wrong type
 * throws ClassCastException.
 */
package app.settings2

import app.list.ListHolder
import app.venue.store.BookingsStore
import app.venue.store.CheckInCounter
import app.telnovel.repository.DataHolder
import io.realm.kotlin.ext.query
import kotlinx.coroutines.flow.FlowCollector
import me.daldelia.telnovel.data.database.model.local.BookingsByChannel
import me.daldelia.telnovel.data.database.model.local.stored.StoredBooking
import me.daldelia.telnovel.data.database.model.local.stored.StoredChannel
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Channels
import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.data.network.model.entities.transactions.BookingStatus
import me.daldelia.telnovel.data.network.model.entities.transactions.ChannelCheckIns

/**
 * Flow collector that maps each emitted value to check-in models, chosen by [fetchType],
 * and passes the result on to [downstream].
 */
class CheckInMapper(
    val downstream: FlowCollector<Any?>,
    val source: Any?,
    val eventId: Int,
    val fetchType: Int
) : FlowCollector<Any?> {

    /**
     * For fetchType 0 to 3, source must be a DataHolder whose secondary is a CheckInCounter. The
     * fallback expects source to be the CheckInCounter itself. value must be a ListHolder for 0, 1
     * and the fallback, and a List of StoredChannel for 3.
     */
    override suspend fun emit(value: Any?) {
        when (fetchType) {
            0 -> {
                // Cancelled tickets are looked up once per emitted value, not once per entry.
                val cancelledTickets =
                    ((source as DataHolder).secondary as CheckInCounter).findCancelledTickets(eventId)
                val bookingStatuses = (value as ListHolder).list.map { entry ->
                    val bookingManual = entry as CheckIns_BookingManuals
                    // A null cancelled list counts as nothing cancelled. A match is by pass id
                    // alone, not by booking.
                    val isCancelled = cancelledTickets != null &&
                        cancelledTickets.any { it._id == bookingManual.pass }
                    // A check-in record with a null checkIn gives a count of 0.
                    BookingStatus(
                        bookingManual.bookingId,
                        bookingManual.checkIn?.count ?: 0,
                        isCancelled,
                        bookingManual.pass
                    )
                }
                downstream.emit(bookingStatuses)
            }
            1 -> {
                // Same mapping as branch 0, applied to scanned check-ins instead of manual ones.
                val cancelledTickets =
                    ((source as DataHolder).secondary as CheckInCounter).findCancelledTickets(eventId)
                val bookingStatuses = (value as ListHolder).list.map { entry ->
                    val bookingScan = entry as CheckIns_BookingScans
                    val isCancelled = cancelledTickets != null &&
                        cancelledTickets.any { it._id == bookingScan.pass }
                    BookingStatus(
                        bookingScan.bookingId,
                        bookingScan.checkIn?.count ?: 0,
                        isCancelled,
                        bookingScan.pass
                    )
                }
                downstream.emit(bookingStatuses)
            }
            2 -> {
                val holder = source as DataHolder
                val counter = holder.secondary as CheckInCounter
                // If currentRealm returns null, the result stays null, and the counting below
                // treats that source as zero check-ins.
                val manualCheckIns = counter.realmSyncManager.currentRealm()
                    ?.query<CheckIns_BookingManuals>("checkIn.eventId == $0", eventId)
                    ?.find()
                val scanCheckIns = counter.realmSyncManager.currentRealm()
                    ?.query<CheckIns_BookingScans>("checkIn.eventId == $0", eventId)
                    ?.find()
                val cancelledTickets = counter.findCancelledTickets(eventId)
                // Bookings are sorted by storedRsvp.amount, so channels come out in the order of
                // their first booking in that sort.
                val bookings = (holder.third as BookingsStore).realm
                    .query<StoredBooking>("storedEventDetails._id == $0", eventId)
                    .sort("storedRsvp.amount")
                    .find()

                // One entry per channel, holding all bookings of that channel
                val bookingsByChannels = bookings
                    .distinctBy { it.storedChannel?._id }
                    .mapNotNull { booking ->
                        val storedChannel = booking.storedChannel
                        // distinctBy keeps a single booking with a null channel, and this branch
                        // then drops it, so bookings without a channel never reach the totals.
                        if (storedChannel != null) {
                            val filterType = ChannelFilterType(
                                storedChannel._id,
                                storedChannel.name,
                                storedChannel.profileImageUrl
                            )
                            // The full booking list is rescanned for each channel, so this step
                            // grows with channels times bookings.
                            val channelBookings = bookings.filter {
                                val otherChannel = it.storedChannel
                                otherChannel != null && otherChannel._id == storedChannel._id
                            }
                            BookingsByChannel(filterType, channelBookings)
                        } else {
                            null
                        }
                    }

                // Counts the non-cancelled passes and their check-ins for each channel
                val filterTypes = bookingsByChannels.map { bookingsByChannel ->
                    val bookingIds = ArrayList<Int>()
                    val channelBookings = bookingsByChannel.bookings
                    var totalBookings = 0
                    var checkIns = 0
                    if (channelBookings != null) {
                        for (booking in channelBookings) {
                            // For nominative bookings, each pass is judged on its own. A pass is
                            // skipped only if a cancelled ticket matches both the booking id and
                            // the pass code.
                            if (booking.isNominative) {
                                for (pass in booking.storedPasses) {
                                    if (cancelledTickets == null ||
                                        cancelledTickets.none { it.bookingId == booking._id && it._id == pass.code }
                                    ) {
                                        if (!bookingIds.contains(booking._id)) {
                                            bookingIds.add(booking._id)
                                        }
                                        // Check-ins here count matching records, not their
                                        // checkIn.count values. For example, a booking with 3
                                        // passes and 1 cancelled adds 2 to totalBookings. If one
                                        // remaining pass has one manual and one scan record, it
                                        // adds 2 to checkIns.
                                        totalBookings++
                                        val manualCount = manualCheckIns
                                            ?.filter { it.bookingId == booking._id && it.pass == pass.code }
                                            ?.size ?: 0
                                        val scanCount = scanCheckIns
                                            ?.filter { it.bookingId == booking._id && it.pass == pass.code }
                                            ?.size ?: 0
                                        checkIns = checkIns + manualCount + scanCount
                                    }
                                }
                            } else if (cancelledTickets == null ||
                                cancelledTickets.none { it.bookingId == booking._id }
                            ) {
                                // For non-nominative bookings, any cancelled ticket on the booking
                                // excludes the whole booking. Otherwise every pass counts, and
                                // check-ins are summed from checkIn.count. For example, 4 passes
                                // with records counting 2 and 1 add 4 to totalBookings and 3 to
                                // checkIns.
                                bookingIds.add(booking._id)
                                totalBookings += booking.storedPasses.size
                                val manualCount = manualCheckIns
                                    ?.filter { it.bookingId == booking._id }
                                    ?.sumOf { it.checkIn?.count ?: 0 } ?: 0
                                val scanCount = scanCheckIns
                                    ?.filter { it.bookingId == booking._id }
                                    ?.sumOf { it.checkIn?.count ?: 0 } ?: 0
                                checkIns = checkIns + manualCount + scanCount
                            }
                        }
                    }
                    // A new filter type carries the channel's id, name and image together with the
                    // two totals.
                    ChannelFilterType(
                        bookingsByChannel.filterType.id,
                        bookingsByChannel.filterType.name,
                        bookingsByChannel.filterType.profileImageUrl,
                        totalBookings,
                        checkIns
                    )
                }
                downstream.emit(filterTypes)
            }
            3 -> {
                // Each channel object is mutated in place with its count and then emitted.
                val channels = (value as List<*>).map { entry ->
                    val channel = (entry as StoredChannel).channel
                    val holder = source as DataHolder
                    val channelId = channel.id
                    channel.checkIns = (holder.secondary as CheckInCounter).countChannelCheckIns(eventId, channelId)
                    channel
                }
                downstream.emit(channels)
            }
            else -> {
                val channelCheckIns = (value as ListHolder).list.map { entry ->
                    val checkInChannel = entry as CheckIns_Channels
                    val channelId = checkInChannel.channelId
                    // Each channel is counted through a separate countChannelCheckIns call for the
                    // same eventId.
                    val count = (source as CheckInCounter).countChannelCheckIns(eventId, channelId)
                    ChannelCheckIns(checkInChannel.channelId, count)
                }
                downstream.emit(channelCheckIns)
            }
        }
    }
}
