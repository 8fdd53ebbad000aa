package me.daldelia.telnovel.data.repository

import addons.store.AddonStoreFunction
import androidx.lifecycle.B_2
import app.settings2.ApiContainer
import callbacks.ChannelsLoadCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import me.daldelia.telnovel.data.network.NetworkState
import operations.BookingCallback
import app.telnovel.repository.DataHolder

class BookingsRepo(
    private val bookingsDownloader: BookingsDownloader,
    private val channelsDownloader: ChannelsDownloader,
    private val channelId: Int,
    private val eventId: Int,
    private val database: DataHolder,
    private val apiDataSource: ApiContainer
) {
    val networkState = B_2<NetworkState>()
    val statusCode = B_2<Int>()

    /**
     * Null if either check-in source is unavailable.
     */
    fun getBookingCheckedInStatusListFlow(): Flow<*>? {
        val scannedCheckInsFlow = database.observeScannedCheckIns(eventId)
        val manualCheckInsFlow = database.observeManualCheckIns(eventId)
        if (scannedCheckInsFlow == null || manualCheckInsFlow == null) {
            return null
        }
        // Map plus keeps the right-hand value, so a manual check-in time replaces a scanned one
        // for the same booking uuid.
        return combine(scannedCheckInsFlow, manualCheckInsFlow) {
                scannedCheckInsList, manualCheckInsList ->
            scannedCheckInsList +
                    manualCheckInsList.associateBy { it.bookingUuid }
                .mapValues { it.value.checkinTime }
        }
    }

    suspend fun loadAddonsAndSaveToDatabase(eventIdString: String) {
        val response = apiDataSource.offerApi.getEventAddons(eventIdString)
        // Written even when response.data is null; addons are stored only when present.
        database.addonsStore.realm.write(BookingCallback(eventIdString, 5))
        response.data?.let { addons ->
            val addonsStore = database.addonsStore
            addonsStore.realm.write(AddonStoreFunction(1, addons, addonsStore))
        }
    }

    suspend fun loadChannels() {
        channelsDownloader.downloadChannels(
            eventId,
            channelId,
            ChannelsLoadCallback(this, 1)
        )

        statusCode.h(200)
    }

    /**
     * Order: bookings, then channels, then LOADED. If either download throws, the state stays
     * LOADING.
     */
    suspend fun loadBookings() {
        networkState.g(NetworkState.LOADING)

        bookingsDownloader.downloadBookings(
            eventId,
            channelId,
            ChannelsLoadCallback(this, 0)
        )

        statusCode.h(200)

        loadChannels()

        networkState.g(NetworkState.LOADED)
    }
}
