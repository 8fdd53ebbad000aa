/*
 * Stores and reads bookings, event details, channels and per-gender extra prices in the Realm
 * opened from the injected bookings configuration, and reads check-in and cancellation records
 * from a second Realm whose configuration comes from RealmManager. Three observable queries open
 * their own Realm on a dedicated HandlerThread looper, run async queries, and emit a freshly
 * mapped list each time the results change. Disposing a subscription removes the listener and
 * closes that Realm on the same looper. Most synchronous methods open a Realm, query it or run a
 * transaction, and close it before returning. Bookings are enriched with check-in counts and a
 * cancelled flag read from the check-ins Realm, booking by booking.
 */
package me.daldelia.telnovel.data.datasource

import android.os.HandlerThread
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.realm.Case
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import me.daldelia.telnovel.data.extensions.pmap
import me.daldelia.telnovel.data.extensions.toSeconds
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.data.model.entities.realm.checkins.Bookings_Cancelled
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp
import me.daldelia.telnovel.data.model.entities.transactions.ExtraPrice
import me.daldelia.telnovel.data.network.realm.RealmManager

/*
 * Local data source that manages the bookings, channels and filters stored in Realm
 */
@Singleton
class BookingsRealmDataSource @Inject constructor(
    @Named("Bookings") private val bookingsConfig: RealmConfiguration,
    private val realmManager: RealmManager
) {
    /**
     * Thread to process data in background and observe Realm changes
     */
    private val handlerThread = HandlerThread("LOOPER_SCHEDULER")

    /**
     * Looper scheduler from handler thread
     */
    private var looperScheduler: Scheduler

    /**
     * Realm async queries and change listeners need a thread with a looper, and a Realm instance
     * may only be used on the thread that opened it. The thread is started before its looper is
     * read. The observables subscribe and unsubscribe on this scheduler, so opening, listening and
     * closing all happen on one thread.
     */
    init {
        handlerThread.start()
        synchronized(handlerThread) {
            looperScheduler = AndroidSchedulers.from(handlerThread.looper)
        }
    }

    /**
     * Returns an [Observable] of [List] of [Booking], which can be used to observe changes asynchronously in the database
     */
    fun getBookingsListObservable(eventId: Int, query: String, filtersSelection: FiltersSelection?): Observable<List<Booking>> {
        // The base query keeps bookings of the event whose lowercase attendee name contains the
        // query text. An empty query string is passed to contains unchanged. Filters then append
        // one extra AND group. With both filter lists empty, or a null selection, no group is
        // added.
        return Observable
            .create<List<Booking>> { emitter ->
                val realm = Realm.getInstance(bookingsConfig)
                // Obtain a reference to the data and query it
                val realmQueryFiltered = realm.where(StoredBooking::class.java)
                    .equalTo("storedEventDetails._id", eventId)
                    .contains("storedAttendee.fullNameLowerCase", query, Case.INSENSITIVE)

                // If filters are set to retrieve only tickets with determined rsvpTypes or channels
                if (filtersSelection != null) {
                    // With rsvp filters present, each rsvp id is paired with the whole channel
                    // group. For example, rsvp filters [1, 2] with channel filters [7, 9] give
                    // ((rsvp 1 AND (channel 7 OR channel 9)) OR (rsvp 2 AND (channel 7 OR channel
                    // 9))).
                    if (filtersSelection.bookingFilterList.size > 0) {
                        realmQueryFiltered.and().beginGroup()
                        filtersSelection.bookingFilterList
                            .forEachIndexed { index, bookingFilterType ->
                                realmQueryFiltered.equalTo("storedRsvp._id", bookingFilterType.id)
                                if (filtersSelection.channelFilterList.size > 0) {
                                    realmQueryFiltered.and().beginGroup()
                                    filtersSelection.channelFilterList
                                        .forEachIndexed { index2, channelFilterType ->
                                            realmQueryFiltered.equalTo("storedChannel._id", channelFilterType.id)
                                            // An or() is appended only between items, so the group
                                            // never ends with a dangling or() before endGroup().
                                            if (index2 < filtersSelection.channelFilterList.size - 1) {
                                                realmQueryFiltered.or()
                                            }
                                        }
                                    realmQueryFiltered.endGroup()
                                }
                                if (index < filtersSelection.bookingFilterList.size - 1) {
                                    realmQueryFiltered.or()
                                }
                            }
                        realmQueryFiltered.endGroup()
                    } else if (filtersSelection.channelFilterList.size > 0) {
                        realmQueryFiltered.and().beginGroup()
                        filtersSelection.channelFilterList
                            .forEachIndexed { index, channelFilterType ->
                                realmQueryFiltered.equalTo("storedChannel._id", channelFilterType.id)
                                if (index < filtersSelection.channelFilterList.size - 1) {
                                    realmQueryFiltered.or()
                                }
                            }
                        realmQueryFiltered.endGroup()
                    }

                }

                // Order the response according to attendee name
                val results = realmQueryFiltered.sort("storedAttendee.fullNameLowerCase", Sort.ASCENDING).findAllAsync()

                // In order to emit data activating onChangeListener and observing we use async queries

                val listener = RealmChangeListener<RealmResults<StoredBooking>> { boundList ->

                    if (boundList.isLoaded && !emitter.isDisposed) {
                        // runBlocking holds the looper thread until every booking is mapped. For
                        // each booking, getBookingCheckInsCount and isBookingCancelled each open
                        // and close the check-ins Realm. The cost of each emission therefore grows
                        // with the number of results, and it is paid again on every change.
                        emitter.onNext(runBlocking {
                            boundList.pmap {
                                it.getBooking().apply {
                                    checkIns = getBookingCheckInsCount(eventId, id)
                                    isCancelled = isBookingCancelled(eventId, id)
                                }
                            }
                        })
                    }
                }

                // Set a disposable for the emitter
                emitter.setDisposable(Disposables.fromAction {
                    // The listener is removed only while the results are still valid. The Realm is
                    // closed in every case, and this runs on looperScheduler through
                    // unsubscribeOn.
                    if (results.isValid) {
                        results.removeChangeListener(listener)
                    }
                    realm.close()
                })

                // Add the listener to the query
                results.addChangeListener(listener)

            }.subscribeOn(looperScheduler).unsubscribeOn(looperScheduler)

    }

    /**
     * Runs synchronously on the calling thread. It finds the stored event and looks for an extra
     * price with the same gender. A match has only its amount overwritten, and its currency is
     * left as stored. Otherwise a new StoredExtraPrice is created and attached to the event. If
     * the event is not stored, nothing changes, but onCompletion is still invoked.
     */
    public fun setEventExtraAmountPerGender(
        venueId: Int,
        eventId: Int,
        gender: String,
        extraPrice: Price,
        onCompletion: () -> Unit
    ) {
        val realm = Realm.getInstance(bookingsConfig)
        realm.executeTransaction { realmTransaction ->
            // Get event stored in local DB
            val storedEvent = realmTransaction.where(StoredEventDetails::class.java)
                .equalTo("_id", eventId)
                .findFirst()
            if (storedEvent != null) {
                val extraAmount = storedEvent.getExtraPricesList()?.find { storedExtraPrice ->
                    storedExtraPrice.getGender() == gender
                }
                if (extraAmount != null) extraAmount.setAmount(extraPrice.amount)
                else {
                    // If is not stored, save it to realm DB
                    val newExtraAmount = realmTransaction.copyToRealmOrUpdate(
                        StoredExtraPrice(
                            _partition = RealmManager.getPartitionKey(venueId),
                            amount = extraPrice.amount,
                            currency = extraPrice.currency.currencyCode,
                            gender = gender
                        )
                    )

                    // A null list cannot be appended to, so a new RealmList holding only the new
                    // price replaces it. An empty list is replaced the same way.
                    if (storedEvent.getExtraPricesList().isNullOrEmpty()) {
                        storedEvent.setExtraPricesList(RealmList(newExtraAmount))
                    } else {
                        storedEvent.getExtraPricesList()?.add(newExtraAmount)
                    }
                }
            }
        }

        realm.close()

        onCompletion.invoke()
    }

    /**
     * Returns null when the event is not stored. The list is produced by getEventDetails while the
     * Realm is still open, and the Realm is closed afterwards.
     */
    public fun getEventExtraPriceList(
        eventId: Int
    ): List<ExtraPrice>? {
        val realm = Realm.getInstance(bookingsConfig)
        // Get event stored in local DB
        val extraPriceList = realm.where(StoredEventDetails::class.java)
            .equalTo("_id", eventId)
            .findFirst()?.getEventDetails()?.extraPricesList
        realm.close()
        return extraPriceList
    }

    /**
     * The stored Date is converted to epoch milliseconds and then through toSeconds. The result is
     * null when the event or its last update is absent.
     */
    fun getStoredEventLastUpdate(eventId: Int): Long? {
        val realm = Realm.getInstance(bookingsConfig)
        val lastUpdate = getStoredEvent(realm, eventId)?.getLastUpdate()?.time?.toSeconds()
        realm.close()
        return lastUpdate
    }

    /**
     * Uses the caller's Realm and does not close it. The returned object is only usable while that
     * Realm stays open, on its thread.
     */
    fun getStoredEvent(realm: Realm, eventId: Int): StoredEventDetails? {
        return realm.where(StoredEventDetails::class.java)
            .equalTo("_id", eventId)
            .findFirst()
    }

    fun getStoredChannel(realm: Realm, channelId: Int): StoredChannel? {
        return realm.where(StoredChannel::class.java)
            .equalTo("_id", channelId)
            .findFirst()
    }

    /**
     * Does nothing when the event is not stored. No event is created here.
     */
    fun setStoredEventLastUpdate(eventId: Int, now: Date) {
        val realm = Realm.getInstance(bookingsConfig)
        realm.executeTransaction { transactionRealm ->
            getStoredEvent(transactionRealm,eventId)?.setLastUpdate(now)
        }
        realm.close()
    }

    /**
     * All steps run in one transaction. The event is looked up, or created with only its id and
     * the venue partition key. Each converted booking is then linked to that event and written
     * with insertOrUpdate.
     */
    fun saveBookingsToDatabase(eventId: Int, venueId: Int, bookingList: List<Booking>) {
        val realm = Realm.getInstance(bookingsConfig)
        realm.executeTransaction { transactionRealm ->
            bookingList.map { booking -> booking.getStoredBooking(venueId) }.let { storedBookingList ->
                val storedEvent = getStoredEvent(transactionRealm,eventId)
                    ?: transactionRealm.copyToRealmOrUpdate(
                        StoredEventDetails(
                            _id = eventId,
                            _partition = RealmManager.getPartitionKey(venueId)
                        )
                    )
                // map is used only for its side effects on the same objects held in
                // storedBookingList. Its returned list is discarded.
                storedBookingList.map {
                    if (it.storedChannel != null) {
                        // An already stored channel with the same id is reused, so its stored
                        // fields and event links are not overwritten by the booking's copy. Only
                        // unknown channels are copied in.
                        it.storedChannel = getStoredChannel(transactionRealm,it.storedChannel!!.get_id())
                            ?: transactionRealm.copyToRealmOrUpdate(it.storedChannel!!)
                    }
                    it.storedEventDetails = storedEvent
                    it
                }

                transactionRealm.insertOrUpdate(storedBookingList)
            }
        }
        realm.close()
    }

    /**
     * Channels are converted before the transaction opens. If the event is not stored, no channel
     * is saved.
     */
    fun saveChannelsToDatabase(eventId: Int, venueId: Int, channelsList: List<Channel>) {
        val realm = Realm.getInstance(bookingsConfig)
        val storedChannels = channelsList.map { channel -> channel.getStoredChannel(venueId) }
        realm.executeTransaction { transactionRealm ->
            val storedEvent = getStoredEvent(transactionRealm,eventId)
            if (storedEvent != null) {
                storedChannels.forEach {  channel ->
                    val storedChannel = getStoredChannel(transactionRealm,channel.get_id())
                        ?: transactionRealm.copyToRealmOrUpdate(channel)
                    // The event is added only when the channel's events list exists and does not
                    // already hold it, so repeated saves do not create duplicate links. If the
                    // list is null, the link is skipped.
                    if (storedChannel.getEventsList() != null && !storedChannel.getEventsList()!!.contains(storedEvent)) {
                        storedChannel.getEventsList()!!.add(storedEvent)
                    }

                }
            }
        }
        realm.close()
    }

    /**
     * The listener reduces the event's bookings to one entry per rsvp id. Each entry is mapped to
     * a BookingFilterType, null rsvps are dropped, entries are sorted by getOrderByRsvpType, and
     * each is given its pass count. A booking with no rsvp survives distinctBy as the single null
     * key but is removed by filterNotNull.
     */
    fun getBookingFiltersListObservable(eventId: Int): Observable<List<BookingFilterType>> {
        return Observable
            .create<List<BookingFilterType>> { emitter ->
                val realm = Realm.getInstance(bookingsConfig)
                // Obtain a reference to the data and query it
                val results = realm.where(StoredBooking::class.java)
                    .equalTo("storedEventDetails._id", eventId)
                    .findAllAsync()

                // In order to emit data activating onChangeListener and observing we use async queries

                val listener = RealmChangeListener<RealmResults<StoredBooking>> { boundList ->

                    if (boundList.isLoaded && !emitter.isDisposed) {
                        emitter.onNext(boundList
                            .distinctBy { booking -> booking.storedRsvp?._id }
                            .map { booking -> booking.storedRsvp?.getBookingFilter() }
                            .filterNotNull()
                            .sortedBy { it.getOrderByRsvpType() }
                            .onEach {
                                // getBookingCount opens a further instance of the bookings Realm
                                // on this looper thread for each filter and closes it afterwards.
                                it.bookingsCount = getBookingCount(eventId, it.id)
                            }
                        )
                    }
                }

                // Set a disposable for the emitter
                emitter.setDisposable(Disposables.fromAction {
                    if (results.isValid) {
                        results.removeChangeListener(listener)
                    }
                    realm.close()
                })

                // Add the listener to the query
                results.addChangeListener(listener)

            }.subscribeOn(looperScheduler).unsubscribeOn(looperScheduler)

    }

    /**
     * The label falls back from displayName to name to typeText. A null currency defaults to EUR.
     * A stored code that Currency does not recognise makes getInstance throw.
     */
    private fun StoredRsvp.getBookingFilter() = BookingFilterType(
        _id,
        type,
        displayName ?: name ?: typeText,
        about,
        Price(amount, currency?.let { Currency.getInstance(it) } ?: Currency.getInstance("EUR"))
    )

    /**
     * Results are sorted by rsvp amount before distinctBy keeps the first booking per channel, so
     * channels appear in order of their cheapest booking. For example, channel 7 with amounts 20
     * and 10 and channel 3 with amount 15 yields [7, 3].
     */
    fun getChannelFiltersListObservable(eventId: Int): Observable<List<ChannelFilterType>> {
        return Observable
            .create<List<ChannelFilterType>> { emitter ->
                val realm = Realm.getInstance(bookingsConfig)
                // Obtain a reference to the data and query it
                val results = realm.where(StoredBooking::class.java)
                    .equalTo("storedEventDetails._id", eventId)
                    .sort("storedRsvp.amount", Sort.ASCENDING)
                    .findAllAsync()

                // In order to emit data activating onChangeListener and observing we use async queries
                val listener = RealmChangeListener<RealmResults<StoredBooking>> { boundList ->
                    if (boundList.isLoaded && !emitter.isDisposed) {
                        emitter.onNext(boundList
                            .distinctBy { booking -> booking.storedChannel?.get_id() }
                            .map { booking -> booking.storedChannel?.getChannelFilter() }
                            .filterNotNull()
                            .onEach {
                                it.bookingsCount = getChannelCount(eventId, it.id)
                            }
                        )
                    }
                }

                // Set a disposable for the emitter
                emitter.setDisposable(Disposables.fromAction {
                    if (results.isValid) {
                        results.removeChangeListener(listener)
                    }
                    realm.close()
                })

                // Add the listener to the query
                results.addChangeListener(listener)

            }.subscribeOn(looperScheduler).unsubscribeOn(looperScheduler)

    }

    /**
     * Maps only the channel id, name and profile image URL into the filter.
     */
    private fun StoredChannel.getChannelFilter() = ChannelFilterType(
        get_id(),
        getName(),
        getProfileImageUrl()
    )

    /**
     * Counts passes, not bookings. For example, two matching bookings with 3 and 1 passes give 4,
     * and a booking with null passes adds 0.
     */
    private fun getBookingCount(eventId: Int, typeId: Int): Int {
        val realm = Realm.getInstance(bookingsConfig)
        return realm.where(StoredBooking::class.java)
            .equalTo("storedEventDetails._id", eventId)
            .and()
            .equalTo("storedRsvp._id", typeId)
            .findAll().fold(0) { acc, storedBooking -> acc + (storedBooking.storedPasses?.size ?: 0) }
            .also {
                // The fold has finished reading the results before this close runs.
                realm.close()
            }
    }

    /**
     * Same pass-summing as getBookingCount, but matched on the channel id instead of the rsvp id.
     */
    private fun getChannelCount(eventId: Int, typeId: Int): Int {
        val realm = Realm.getInstance(bookingsConfig)
        return realm.where(StoredBooking::class.java)
            .equalTo("storedEventDetails._id", eventId)
            .and()
            .equalTo("storedChannel._id", typeId)
            .findAll().fold(0) { acc, storedBooking -> acc + (storedBooking.storedPasses?.size ?: 0) }
            .also {
                realm.close()
            }
    }

    /**
     * Matches any pass code of the event case-insensitively and takes the first booking found. It
     * returns null when nothing matches. The Realm is closed only after the mapping has finished.
     */
    fun getBooking(code: String, eventId: Int): Booking? {
        val realm = Realm.getInstance(bookingsConfig)
        return (realm.where(StoredBooking::class.java)
            .equalTo("storedEventDetails._id", eventId)
            .and()
            .equalTo("storedPasses.code", code,Case.INSENSITIVE)
            .findFirst()?.let { storedBooking ->
                val bookingCheckIns = getBookingCheckInsCount(eventId, storedBooking._id)
                storedBooking.getBooking().apply {
                    checkIns = bookingCheckIns
                    isCancelled = isBookingCancelled(eventId, storedBooking._id)
                }
            }).also {
            realm.close()
        }
    }

    /**
     * Realm refuses to delete the file while any instance for this configuration is open, such as
     * one held by an active observable subscription.
     */
    fun deleteLocalRealmFile() {
        Realm.deleteRealm(bookingsConfig)
    }

    /**
     * Sums the count field over manual and scan records separately, and the two sums are added.
     * For example, manual counts 2 and 1 plus a scan count of 3 give 6. With no records, both sums
     * are 0.
     */
    internal fun getBookingCheckInsCount(eventId: Int,bookingId: Int): Int {
        val realmCheckIns = Realm.getInstance(realmManager.getCheckInsConfig())
        val manualCheckIns =  realmCheckIns.where(CheckIns::class.java)
            .equalTo("eventId", eventId)
            .and()
            .equalTo("bookingManual.bookingId", bookingId)
            .sum("count").toInt()

        val qrCheckIns = realmCheckIns.where(CheckIns::class.java)
            .equalTo("eventId", eventId)
            .and()
            .equalTo("bookingScan.bookingId", bookingId)
            .sum("count").toInt()

        // The sums are plain numbers, so the check-ins Realm can be closed before returning.
        realmCheckIns.close()

        return manualCheckIns + qrCheckIns
    }

    /**
     * A booking counts as cancelled whenever a Bookings_Cancelled record exists for the same event
     * id and booking id.
     */
    internal fun isBookingCancelled(eventId: Int,bookingId: Int): Boolean {
        val realmCheckIns = Realm.getInstance(realmManager.getCheckInsConfig())
        val booking = realmCheckIns.where(Bookings_Cancelled::class.java)
            .equalTo("eventId", eventId)
            .and()
            .equalTo("_id", bookingId)
            .findFirst()
        // Only the null check is needed after closing, so the managed record is never read once
        // the Realm is closed.
        realmCheckIns.close()

        return booking != null
    }
}
