package me.daldelia.telnovel.data.repository

import app.settings2.ApiContainer
import me.daldelia.telnovel.data.database.model.local.stored.StoredEventDetails
import me.daldelia.telnovel.data.network.ErrorHelper
import app.telnovel.repository.DataHolder
import app.venue.store.BookingsWrite
import app.venue.store.EventsWrite
import util.DateTimeConverter
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlin.math.ceil
import kotlin.math.roundToInt

class BookingsDownloader(
    private val apiDataSource: ApiContainer,
    private val database: DataHolder,
    errorHelper: ErrorHelper
) {

    suspend fun downloadBookings(
        eventId: Int,
        channelId: Int,
        onProgress: ((percent: Int) -> Unit)?
    ) {
        val storedEventDetails: StoredEventDetails? = database.third.realm
            .query(StoredEventDetails::class, "_id == \$0", eventId)
            .find()
            .firstOrNull()
        // Null when no stored details exist for this event; sent as-is with each page request.
        val lastUpdate = storedEventDetails?.lastUpdate?.let {
            DateTimeConverter.toZonedDateTime(it).toInstant().toEpochMilli()
        }
        // Captured before paging starts and recorded only after the last page.
        val requestTime: ZonedDateTime = ZonedDateTime.now(ZoneOffset.UTC)
        val limit = 500
        var progress = 0
        var page = 0
        var finished = false

        // Stops only on an empty page, so one extra request always follows the last non-empty
        // page.
        while (!finished) {
            val metadata = apiDataSource.metadataProvider
            val response = apiDataSource.coreApi.getBookings(
                eventId,
                lastUpdate,
                page * limit,
                limit,
                apiDataSource.platform,
                metadata.versionCode,
                metadata.language
            )

            if (response.data.isNotEmpty()) {
                val store = database.third
                store.realm.write(BookingsWrite(response.data, store, eventId, channelId))

                // Example: totalCount 1200 gives 2.4 pages, so each page adds ceil(41.67) = 42.
                // Under 500 bookings, one step adds 100.
                val totalPages = response.totalCount / limit.toFloat()
                val increment = if (totalPages < 1f) 100 else {
                    ceil(100 / totalPages).roundToInt()
                }
                progress += increment
                page++
                onProgress?.invoke(progress)
            } else {
                // All pages fetched: record the sync time for this event and stop
                val store = database.third
                store.realm.write(EventsWrite(store, eventId, requestTime, 0))
                finished = true
            }
        }
    }
}
