/*
 * Exposes the check-in Realm as RxJava streams and synchronous reads and writes, and adds counts
 * derived from a second, bookings Realm. Each observable opens its own Realm instance on the
 * shared looper thread, runs an async query, and emits recomputed values from a change listener.
 * Disposing removes the listener and closes every instance it opened, on that same thread. The
 * synchronous helpers and write methods open and close an instance on the calling thread. Filter
 * and channel statistics join the two Realms by event id and booking ids.
 */
package me.daldelia.telnovel.data.datasource

import android.os.HandlerThread
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.realm.Case
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where
import io.realm.mongodb.AppException
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import me.daldelia.telnovel.data.extensions.pmap
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.data.model.entities.realm.BookingsByChannel
import me.daldelia.telnovel.data.model.entities.realm.BookingsByFilter
import me.daldelia.telnovel.data.model.entities.realm.checkins.Bookings_Cancelled
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Channels
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp
import me.daldelia.telnovel.data.model.entities.transactions.BookingStatus
import me.daldelia.telnovel.data.model.entities.transactions.ChannelCheckIns
import me.daldelia.telnovel.data.network.realm.RealmManager

/**
 * Singleton, so every observable shares one background looper thread and scheduler for the life of
 * the process.
 */
@Singleton
class CheckInsRealmDataSource @Inject constructor(
    private val realmManager: RealmManager,
    private val preferencesDataSource: PreferencesDataSource,
    @Named("Bookings") private val bookingsConfig: RealmConfiguration,
) {
    // Handler Thread to perform queries in background
    private val handlerThread: HandlerThread = HandlerThread("LOOPER_SCHEDULER")

    /**
     * Built once in init from the handler thread's looper. Realm async queries and change
     * listeners need a looper thread, and Realm instances are confined to the thread that opened
     * them, so subscribing and disposing both use this scheduler.
     */
    private var looperScheduler: Scheduler

    init {
        handlerThread.start()
        // The thread is started first because a HandlerThread only has a looper after start;
        // getLooper waits until the looper is prepared.
        synchronized(handlerThread) {
            looperScheduler = AndroidSchedulers.from(handlerThread.looper)
        }
    }

    //    region Realm Creation
    fun initRealmSync(venueId: Int, onCompleted: (error: AppException?) -> Unit) {
        // Pure delegation to RealmManager. The check-in observables below call
        // realmManager.getCheckInsConfig() when subscribed, so sync setup is expected to be
        // initialised before they are used.
        realmManager.initRealmSync(venueId, onCompleted = onCompleted)
    }

    /**
     * Same as the overload above, with forceConfig passed through to RealmManager unchanged.
     */
    fun initRealmSync(
        venueId: Int,
        forceConfig: Boolean,
        onCompleted: (error: AppException?) -> Unit,
    ) {
        realmManager.initRealmSync(venueId, forceConfig, onCompleted)
    }

    /**
     * Delegates to RealmManager; the completion callback receives an AppException on failure, or
     * null.
     */
    fun logOut(onCompleted: (error: AppException?) -> Unit) {
        realmManager.logOut(onCompleted)
    }
//endregion

    //    region Checkin and manual counts
    fun getCheckInCounterObservable(venueId: Int, eventId: Int): Observable<Int> {
        // Emits the sum of "count" over every CheckIns row of the event, again on each change. For
        // example, rows with counts 2, 3 and 1 emit 6. Nothing is emitted until the async query
        // has loaded.
        return Observable.create<Int> { subscriber ->
            val userId = preferencesDataSource.getUserId()

            // TAG is the Crashlytics key for every call, so each subscription overwrites the
            // context from the previous one, and crash reports carry the ids of the latest
            // subscription.
            val crashlyticsMessage = "UserId: $userId, EventId: $eventId, VenueId: $venueId"
            val crashlytics = Firebase.crashlytics
            crashlytics.setCustomKey(TAG, crashlyticsMessage)

            // Opened inside the create block, so the instance belongs to the looper thread. The
            // dispose action closes it.
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())
            val results = realm.where<CheckIns>()
                .equalTo("eventId", eventId)
                .findAllAsync()

            // Fires after the first load and after each committed change to matching rows.
            // isLoaded guards against an unloaded async result.
            val changeListener = RealmChangeListener<RealmResults<CheckIns>> { checkIns ->
                if (checkIns.isLoaded) {
                    if (!subscriber.isDisposed) {
                        subscriber.onNext(
                            checkIns.sum("count")
                                .toInt()
                        )
                    }
                }
            }

            // The listener is removed only while the results are still valid, because a closed
            // Realm makes them invalid. The Realm is closed in every case.
            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeChangeListener(changeListener)
                    }
                    realm.close()
                }
            )

            // Registered last, so the disposable is already in place before the first callback
            // arrives.
            results.addChangeListener(changeListener)
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }
    //endregion

    //    region Booking Scans
    fun getBookingScansObservable(
        userId: Int,
        eventId: Int,
        venueId: Int,
    ): Observable<List<BookingStatus>> {
        // Emits BookingStatus lists for the event's booking scans. The first load covers the whole
        // collection. After that, each emission holds only newly inserted scans, each with its
        // combined check-in count and cancelled flag.
        return Observable.create<List<BookingStatus>> { subscriber ->
            val crashlyticsMessage = "UserId: $userId, EventId: $eventId, VenueId: $venueId"
            val crashlytics = Firebase.crashlytics
            crashlytics.setCustomKey(TAG, crashlyticsMessage)

            val realm = Realm.getInstance(realmManager.getCheckInsConfig())
            val results = realm.where(CheckIns_BookingScans::class.java)
                .equalTo("checkIn.eventId", eventId)
                .findAllAsync()

            // The ordered change set makes it possible to tell the initial load apart from later
            // insertions. Deletions and modifications are not turned into statuses.
            val changeListener =
                OrderedRealmCollectionChangeListener<RealmResults<CheckIns_BookingScans>> { bookingScans, changeSet ->
                    val statusList = mutableListOf<BookingStatus>()
                    // On the initial load, every scan is converted, and each one runs two more
                    // synchronous queries: getBookingCheckInsCount and isBookingCancelled.
                    if (changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
                        // The whole collection was loaded for first time
                        bookingScans.forEach { bookingScan ->
                            val checkInsCount =
                                getBookingCheckInsCount(eventId, bookingScan.getBookingId())
                            val isCancelled =
                                isBookingCancelled(eventId, bookingScan.getBookingId())
                            statusList.add(
                                BookingStatus(bookingScan.getBookingId(), checkInsCount, isCancelled)
                            )
                        }
                    }
                    // Check for additions
                    changeSet.insertions.indices.forEach { index ->
                        if (bookingScans.isLoaded && !subscriber.isDisposed) {
                            // Insertion indices refer to positions in the current results. If a
                            // scan arrives at index 4, the status is built from bookingScans[4].
                            bookingScans[changeSet.insertions[index]]?.let { bookingScan ->
                                val checkInsCount =
                                    getBookingCheckInsCount(eventId, bookingScan.getBookingId())
                                val isCancelled =
                                    isBookingCancelled(eventId, bookingScan.getBookingId())
                                statusList.add(
                                    BookingStatus(
                                        bookingScan.getBookingId(),
                                        checkInsCount,
                                        isCancelled
                                    )
                                )
                            }
                        }
                    }
                    // A change set that only modifies or deletes rows leaves the list empty, so
                    // nothing is emitted for it.
                    if (statusList.isNotEmpty()) {
                        subscriber.onNext(statusList)
                    }
                }

            results.addChangeListener(changeListener)

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        // Removes every listener on these results, which here is only the one
                        // registered above.
                        results.removeAllChangeListeners()
                    }
                    realm.close()
                }
            )
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }
//endregion

    //    region Booking Manuals
    fun getBookingManualsObservable(eventId: Int): Observable<List<BookingStatus>> {
        // Works the same way as getBookingScansObservable, but over manual check-in bookings for
        // the event. The first emission covers the whole collection, and later emissions cover
        // only inserted rows.
        return Observable.create<List<BookingStatus>> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())
            val results = realm.where(CheckIns_BookingManuals::class.java)
                .equalTo("checkIn.eventId", eventId)
                .findAllAsync()

            val changeListener =
                OrderedRealmCollectionChangeListener<RealmResults<CheckIns_BookingManuals>> { bookingManuals, changeSet ->
                    val statusList = mutableListOf<BookingStatus>()
                    if (changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
                        // The whole collection was loaded for first time
                        bookingManuals.forEach { bookingManual ->
                            val checkInsCount =
                                getBookingCheckInsCount(eventId, bookingManual.getBookingId())
                            val isCancelled =
                                isBookingCancelled(eventId, bookingManual.getBookingId())
                            statusList.add(
                                BookingStatus(bookingManual.getBookingId(), checkInsCount, isCancelled)
                            )
                        }
                    }
                    // Check for additions
                    changeSet.insertions.indices.forEach { index ->
                        if (bookingManuals.isLoaded && !subscriber.isDisposed) {
                            bookingManuals[changeSet.insertions[index]]?.let { bookingManual ->
                                val checkInsCount =
                                    getBookingCheckInsCount(eventId, bookingManual.getBookingId())
                                val isCancelled =
                                    isBookingCancelled(eventId, bookingManual.getBookingId())
                                statusList.add(
                                    BookingStatus(
                                        bookingManual.getBookingId(),
                                        checkInsCount,
                                        isCancelled
                                    )
                                )
                            }
                        }
                    }
                    if (statusList.isNotEmpty()) {
                        subscriber.onNext(statusList)
                    }
                }

            results.addChangeListener(changeListener)

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeAllChangeListeners()
                    }
                    realm.close()
                }
            )
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }
//endregion

    //    region Refunded Bookings
    fun getBookingCancelledObservable(eventId: Int): Observable<List<BookingStatus>> {
        // Every row here is a cancelled booking, so each status has the cancelled flag set to true
        // without a lookup. Only the check-in count is queried.
        return Observable.create<List<BookingStatus>> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())

            val results = realm.where(Bookings_Cancelled::class.java)
                .equalTo("eventId", eventId)
                .findAllAsync()

            val changeListener =
                OrderedRealmCollectionChangeListener<RealmResults<Bookings_Cancelled>> { cancelledBookings, changeSet ->
                    val statusList = mutableListOf<BookingStatus>()
                    if (changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
                        // The whole collection was loaded for first time
                        cancelledBookings.forEach { booking ->
                            val checkInsCount = getBookingCheckInsCount(eventId, booking._id)
                            statusList.add(
                                BookingStatus(booking._id, checkInsCount, true)
                            )
                        }
                    }
                    // Check for additions
                    changeSet.insertions.indices.forEach { index ->
                        if (cancelledBookings.isLoaded && !subscriber.isDisposed) {
                            cancelledBookings[changeSet.insertions[index]]?.let { booking ->
                                val checkInsCount = getBookingCheckInsCount(eventId, booking._id)
                                statusList.add(
                                    BookingStatus(booking._id, checkInsCount, true)
                                )
                            }
                        }
                    }
                    // Unlike the scans and manuals streams, this emits even when the list is
                    // empty, so a change with only deletions or modifications produces an empty
                    // list.
                    subscriber.onNext(statusList)
                }

            results.addChangeListener(changeListener)

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeAllChangeListeners()
                    }
                    realm.close()
                }
            )
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }

    /**
     * A synchronous write on the calling thread. The manual booking is inserted or updated in its
     * own transaction, the Realm is closed, and then onCompletion runs on the same thread. Of the
     * arguments, only checkInBookingManuals is written.
     */
    fun setBookingManualCheckIn(
        checkInBookingManuals: CheckIns_BookingManuals,
        detailsCheckInsList: List<CheckIns_Details>,
        onCompletion: () -> Unit,
    ) {
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())
        // executeTransaction commits when the block returns and cancels the transaction if the
        // block throws. In that case the exception reaches the caller and onCompletion is not
        // called.
        realm.executeTransaction { transactionRealm ->
            transactionRealm.insertOrUpdate(checkInBookingManuals)
        }
        realm.close()
        onCompletion()
    }

    /**
     * True when a Bookings_Cancelled row matches both the event and the booking id.
     */
    fun isBookingCancelled(eventId: Int, bookingId: Int): Boolean {
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())
        val cancelledBooking = realm.where(Bookings_Cancelled::class.java)
            .equalTo("eventId", eventId)
            .and()
            .equalTo("_id", bookingId)
            .findFirst()
        // Closing before the null check is fine, because comparing the reference with null does
        // not read any fields of the managed object.
        realm.close()
        return cancelledBooking != null
    }

    /**
     * Adds two sums over CheckIns for the event: one over rows whose manual booking has this id,
     * and one over rows whose scan has this id. For example, manual counts of 2 and scan counts of
     * 1 and 1 give 4. A booking with no check-ins gives 0.
     */
    fun getBookingCheckInsCount(eventId: Int, bookingId: Int): Int {
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())

        // Realm's sum returns a Number and yields zero when no rows match. toInt truncates it to
        // an Int.
        val checkInsManualsCount =
            realm.where(CheckIns::class.java).equalTo("eventId", eventId)
                .and()
                .equalTo("bookingManual.bookingId", bookingId)
                .sum("count")
                .toInt()

        // A second query, because a CheckIns row links either through bookingManual or through
        // bookingScan. Each path is summed on its own.
        val checkInsScansCount =
            realm.where(CheckIns::class.java).equalTo("eventId", eventId)
                .and()
                .equalTo("bookingScan.bookingId", bookingId)
                .sum("count")
                .toInt()

        realm.close()
        return checkInsManualsCount + checkInsScansCount
    }
//endregion

    //    region Channels
    fun setChannelCheckIn(
        checkIn: CheckIns_Channels,
        detailsCheckInsList: List<CheckIns_Details>,
        onCompletion: () -> Unit,
    ) {
        // Synchronous insert-or-update of one channel check-in, then close, then the callback, all
        // on the calling thread. Only checkIn is written.
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())
        realm.executeTransaction { transactionRealm ->
            transactionRealm.insertOrUpdate(checkIn)
        }
        realm.close()

        onCompletion()
    }

    /**
     * Emits, for each channel that appears in the event's CheckIns_Channels rows, the total
     * check-in count from getChannelCheckIns. It recomputes after every change to those rows.
     */
    fun getChannelsCheckInsObservable(eventId: Int): Observable<List<ChannelCheckIns>> {
        return Observable.create<List<ChannelCheckIns>> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())
            val results = realm.where(CheckIns_Channels::class.java)
                .equalTo("checkIn.eventId", eventId)
                .findAllAsync()

            val changeListener = RealmChangeListener<RealmResults<CheckIns_Channels>> { channels ->
                if (channels.isLoaded) {
                    if (!subscriber.isDisposed) {
                        // runBlocking holds the looper thread until the pmap over all rows has
                        // finished, so each emission carries a complete list.
                        val total: List<ChannelCheckIns> = runBlocking {
                            channels.pmap { channel ->
                                ChannelCheckIns(channel.getChannelId(), 0).apply {
                                    // Calls getChannelCheckIns with the realm opened above, so the
                                    // count covers all CheckIns of the event for the channel, not
                                    // only this row.
                                    checkIns = getChannelCheckIns(realm, eventId, channelId)
                                }
                            }.distinctBy { it.channelId }
                        }

                        subscriber.onNext(total)
                    }
                }
            }

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeChangeListener(changeListener)
                    }
                    realm.close()
                }
            )

            results.addChangeListener(changeListener)
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }

    /**
     * Emits the event's channels whose name contains the query, ignoring case and sorted by
     * lower-case name, each filled with its check-in count. The listener is attached to the
     * bookings Realm results, so new check-ins alone do not cause a new emission.
     */
    fun getChannelsListObservable(eventId: Int, query: String): Observable<List<Channel>> {
        return Observable.create<List<Channel>> { subscriber ->
            val checkInRealm = Realm.getInstance(realmManager.getCheckInsConfig())
            // A second Realm, opened with the injected bookings configuration on the same thread.
            // The dispose action closes it together with the check-in Realm.
            val bookingsRealm = Realm.getInstance(bookingsConfig)
            val results = getChannelsWithName(bookingsRealm, eventId, query)

            val changeListener = RealmChangeListener<RealmResults<StoredChannel>> { channels ->
                if (channels.isLoaded) {
                    if (!subscriber.isDisposed) {
                        val channelsList: List<Channel> = runBlocking {
                            channels.pmap { storedChannel ->
                                val channel = storedChannel.getChannel()
                                // Each channel's count is read from checkInRealm with the same
                                // query that getChannelCheckIns uses.
                                channel.checkIns = getChannelCheckIns(checkInRealm, eventId, channel.id)
                                channel
                            }
                        }

                        subscriber.onNext(channelsList)
                    }
                }
            }

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeChangeListener(changeListener)
                    }
                    checkInRealm.close()
                    bookingsRealm.close()
                }
            )

            results.addChangeListener(changeListener)
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }

    /**
     * Sums "count" over CheckIns of the event whose linked channels have this channelId. It takes
     * the caller's Realm instead of opening its own, so the caller's thread and lifetime rules
     * apply. No matching rows gives 0.
     */
    fun getChannelCheckIns(realm: Realm, eventId: Int, channelId: Int): Int {
        return realm.where(CheckIns::class.java)
            .beginGroup()
            .equalTo("eventId", eventId)
            .and()
            .equalTo("channels.channelId", channelId)
            .endGroup()
            .sum("count")
            .toInt()
    }
//endregion

    //    region CheckIns Filters
    fun getCheckinsListObservable(eventId: Int): Observable<List<BookingFilterType>> {
        // Emits one BookingFilterType per booking type of the event. Each carries the number of
        // passes booked and the check-ins counted against those bookings. Every change to the
        // event's CheckIns rebuilds the whole list from the bookings Realm.
        return Observable.create<List<BookingFilterType>> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())

            val results = realm.where(CheckIns::class.java)
                .equalTo("eventId", eventId)
                .findAllAsync()

            val changeListener = RealmChangeListener<RealmResults<CheckIns>> { checkIns ->
                if (checkIns.isLoaded) {
                    if (!subscriber.isDisposed) {
                        // This queries the bookings Realm synchronously inside the listener, on
                        // the looper thread, and closes it again before returning.
                        val bookingsByFilter = getBookingListByFilter(eventId)
                        bookingsByFilter.forEach { bookingFilter ->
                            bookingFilter.filterType.bookingsCount =
                                getBookingCount(eventId, bookingFilter.filterType.id)
                            // A filter with a null or empty id list gets 0 without a query.
                            // getBookingCheckInsCountInList needs at least one id.
                            bookingFilter.filterType.checkinsCount =
                                bookingFilter.bookingIdList?.let {
                                    if (it.isEmpty()) {
                                        0
                                    } else {
                                        getBookingCheckInsCountInList(realm, eventId, it)
                                    }
                                } ?: 0
                        }
                        val bookingsList = bookingsByFilter.map { it.filterType }
                        subscriber.onNext(bookingsList)
                    }
                }
            }

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeChangeListener(changeListener)
                    }
                    realm.close()
                }
            )

            results.addChangeListener(changeListener)
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }

    /**
     * The same pipeline as getCheckinsListObservable, grouped by sales channel instead of booking
     * type. It uses getBookingListByChannel and getChannelCount.
     */
    fun getChannelCheckinsListObservable(eventId: Int): Observable<List<ChannelFilterType>> {
        return Observable.create<List<ChannelFilterType>> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())

            val results = realm.where(CheckIns::class.java)
                .equalTo("eventId", eventId)
                .findAllAsync()

            val changeListener = RealmChangeListener<RealmResults<CheckIns>> { checkIns ->
                if (checkIns.isLoaded) {
                    if (!subscriber.isDisposed) {
                        // getBookingListByChannel returns a non-null list, so the list is always
                        // emitted, possibly empty.
                        val bookingsByChannel = getBookingListByChannel(eventId)
                        bookingsByChannel?.forEach { bookingChannel ->
                            bookingChannel.filterType.bookingsCount =
                                getChannelCount(eventId, bookingChannel.filterType.id)
                            bookingChannel.filterType.checkinsCount =
                                bookingChannel.bookingIdList?.let {
                                    if (it.isEmpty()) {
                                        0
                                    } else {
                                        getBookingCheckInsCountInList(realm, eventId, it)
                                    }
                                } ?: 0
                        }
                        val bookingsList = bookingsByChannel?.map { it.filterType }
                        bookingsList?.let {
                            subscriber.onNext(it)
                        }
                    }
                }
            }

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeChangeListener(changeListener)
                    }
                    realm.close()
                }
            )

            results.addChangeListener(changeListener)
        }
            .subscribeOn(looperScheduler)
            .unsubscribeOn(looperScheduler)
    }

    /**
     * Precondition: idsList is not empty, because the first id seeds the OR group and idsList[0]
     * would throw on an empty list. The result is the manual sum plus the scan sum over all the
     * ids.
     */
    private fun getBookingCheckInsCountInList(
        realm: Realm,
        eventId: Int,
        idsList: List<Int>,
    ): Int {
        // Builds the query eventId == e AND (bookingManual.bookingId == id0 OR ...). The group
        // makes the OR bind only inside the parentheses and not against the event condition.
        val checkInsManualsCountQuery =
            realm.where(CheckIns::class.java).equalTo("eventId", eventId)
                .and()
                .beginGroup()
                .equalTo(
                    "bookingManual.bookingId",
                    idsList[0]
                )
        // Each extra id adds one OR branch. For ids [5, 7], the group becomes bookingId == 5 OR
        // bookingId == 7. A single id leaves the loop empty.
        for (i in 1 until idsList.size) {
            checkInsManualsCountQuery.or()
                .equalTo(
                    "bookingManual.bookingId",
                    idsList[i]
                )
        }
        // The group must be closed before sum. The sum totals the "count" field across all matched
        // rows.
        val checkInsManualsCount = checkInsManualsCountQuery.endGroup()
            .sum("count")
            .toInt()


        // The same query over bookingScan. The two link paths are summed separately and then
        // added.
        val checkInsScansCountQuery =
            realm.where(CheckIns::class.java).equalTo("eventId", eventId)
                .and()
                .beginGroup()
                .equalTo(
                    "bookingScan.bookingId",
                    idsList[0]
                )
        for (i in 1 until idsList.size) {
            checkInsScansCountQuery.or()
                .equalTo(
                    "bookingScan.bookingId",
                    idsList[i]
                )
        }

        val checkInsScansCount = checkInsScansCountQuery.endGroup()
            .sum("count")
            .toInt()

        return checkInsManualsCount + checkInsScansCount
    }
//endregion

    //    region Saves Refunded Booking
    fun saveRefundedBookingInSyncedRealm(
        bookingId: Int,
        eventId: Int,
        venueId: Int,
        onComplete: () -> Unit,
    ) {
        // Writes a Bookings_Cancelled record for the booking. It is keyed to the venue's partition
        // and stamped with the current user id from preferences, so the cancellation syncs and
        // feeds the cancelled queries above. Runs synchronously, then calls onComplete.
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())
        val refundedBooking = Bookings_Cancelled(
            bookingId,
            eventId,
            RealmManager.getPartitionKey(venueId),
            createdBy = preferencesDataSource.getUserId()
        )
        // If the transaction throws, the exception reaches the caller, the close below is skipped,
        // and onComplete is not called.
        realm.executeTransaction { transactionRealm ->
            transactionRealm.insertOrUpdate(refundedBooking)
        }
        realm.close()
        onComplete()
    }
//endregion

    //    region Empty CheckIn Observers
    //Emits a value once the results of this collection are first loaded
    fun openBookingScansObservable(eventId: Int): Observable<Boolean> {
        // Emits true once, when the async query first finishes loading, and ignores later changes.
        // Unlike the other observables, no scheduler is applied, so the Realm is opened and
        // listened to on the subscribing thread.
        return Observable.create<Boolean> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())
            val results = realm.where(CheckIns_BookingScans::class.java)
                .equalTo("checkIn.eventId", eventId)
                .findAllAsync()

            val changeListener =
                OrderedRealmCollectionChangeListener<RealmResults<CheckIns_BookingScans>> { _, changeSet ->
                    if (changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
                        subscriber.onNext(true)
                    }
                }

            results.addChangeListener(changeListener)

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeAllChangeListeners()
                    }
                    realm.close()
                }
            )
        }
    }

    //Emits a value once the results of this collection are first loaded
    fun openBookingManualsObservable(eventId: Int): Observable<Boolean> {
        // Same one-shot initial-load signal as openBookingScansObservable, over manual check-in
        // bookings for the event. It also runs on the subscribing thread.
        return Observable.create<Boolean> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())
            val results = realm.where(CheckIns_BookingManuals::class.java)
                .equalTo("checkIn.eventId", eventId)
                .findAllAsync()

            val changeListener =
                OrderedRealmCollectionChangeListener<RealmResults<CheckIns_BookingManuals>> { _, changeSet ->
                    if (changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
                        subscriber.onNext(true)
                    }
                }

            results.addChangeListener(changeListener)

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeAllChangeListeners()
                    }
                    realm.close()
                }
            )
        }
    }

    //Emits a value once the results of this collection are first loaded
    fun openBookingCancelledObservable(eventId: Int): Observable<Boolean> {
        // Same one-shot initial-load signal, over cancelled bookings for the event. It also runs
        // on the subscribing thread.
        return Observable.create<Boolean> { subscriber ->
            val realm = Realm.getInstance(realmManager.getCheckInsConfig())

            val results = realm.where(Bookings_Cancelled::class.java)
                .equalTo("eventId", eventId)
                .findAllAsync()

            val changeListener =
                OrderedRealmCollectionChangeListener<RealmResults<Bookings_Cancelled>> { _, changeSet ->
                    if (changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
                        subscriber.onNext(true)
                    }
                }

            results.addChangeListener(changeListener)

            subscriber.setDisposable(
                Disposables.fromAction {
                    if (results.isValid) {
                        results.removeAllChangeListeners()
                    }
                    realm.close()
                }
            )
        }
    }
//endregion

    //    region BookingScans Add
    fun getTimeIfAlreadyScanned(bookingId: Int, code: String): Date? {
        // Returns when the pass was scanned, or null. It finds the first scan with this booking id
        // and pass code and reads createdAt from its linked check-in. It also returns null when
        // that scan has no linked check-in.
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())
        val bookingScan = realm.where(CheckIns_BookingScans::class.java)
            .equalTo("bookingId", bookingId)
            .and()
            .equalTo("pass", code)
            .findFirst()

        // The date is read before the Realm is closed, because fields of a managed object cannot
        // be read after its Realm closes.
        val date = bookingScan?.getCheckIn()?.createdAt
        realm.close()
        return date
    }

    fun setBookingScanCheckIn(
        checkInScan: CheckIns_BookingScans,
        detailsCheckIn: CheckIns_Details,
        onCompletion: () -> Unit,
    ) {
        // Synchronous insert-or-update of the scan, then close, then the callback, all on the
        // calling thread. Only checkInScan is written.
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())

        realm.executeTransaction { transactionRealm ->
            transactionRealm.insertOrUpdate(checkInScan)
        }

        realm.close()
        onCompletion()
    }
//endregion

    //region WelleVo Add
    fun setShowUpCheckIn(checkInScan: CheckIns_WelleVo, onCompletion: () -> Unit) {
        // Same synchronous write pattern for a CheckIns_WelleVo record: transaction, close, then
        // onCompletion.
        val realm = Realm.getInstance(realmManager.getCheckInsConfig())
        realm.executeTransaction { transactionRealm ->
            transactionRealm.insertOrUpdate(checkInScan)
        }
        realm.close()
        onCompletion()
    }
//endregion

    //    region Request
    private fun getChannelsWithName(
        bookingsRealm: Realm,
        eventId: Int,
        query: String,
    ): RealmResults<StoredChannel> {
        // Returns async results for the event's channels whose name contains the query, ignoring
        // case. An empty query matches every channel of the event. The caller owns bookingsRealm
        // and must keep it open while the results are in use.
        return bookingsRealm.where(StoredChannel::class.java)
            .equalTo(
                "eventsList._id",
                eventId
            )
            .and()
            .contains("name", query, Case.INSENSITIVE)
            .sort("nameLowerCase", Sort.ASCENDING)
            .findAllAsync()
    }

    /**
     * Builds one BookingsByFilter per booking type in the event, together with the ids of the
     * bookings of that type. It opens and closes its own bookings Realm instance.
     */
    private fun getBookingListByFilter(eventId: Int): List<BookingsByFilter> {
        val realmBooking = Realm.getInstance(bookingsConfig)

        val results = realmBooking.where<StoredBooking>()
            .equalTo("storedEventDetails._id", eventId)
            .findAll()

        // distinctBy keeps the first booking for each rsvp id. All bookings without an rsvp share
        // the key null and collapse into one entry, which the next step drops.
        val bookingsWithoutRepeating = results.distinctBy { storedBooking ->
            storedBooking.storedRsvp?._id
        }

        // Sorted by the key from getOrderByRsvpType, so the list follows that key and not the
        // order the bookings were stored in.
        val bookingsByFilter = bookingsWithoutRepeating.map { booking ->
            booking.storedRsvp?.getBookingFilter()
        }
            .filterNotNull()
            .sortedBy { filterType ->
                filterType.getOrderByRsvpType()
            }
            .map { filterType ->
                BookingsByFilter(filterType)
            }

        // One query per filter. For rsvp id 12, the list holds the _id of every booking of this
        // event with that rsvp. These ids feed getBookingCheckInsCountInList.
        bookingsByFilter.forEach { filter ->
            val ids = realmBooking.where<StoredBooking>()
                .equalTo("storedEventDetails._id", eventId)
                .and()
                .equalTo("storedRsvp._id", filter.filterType.id)
                .findAll()
                .map { it._id }
            filter.bookingIdList = ids
        }

        realmBooking.close()

        return bookingsByFilter
    }

    /**
     * The channel counterpart of getBookingListByFilter. It groups the event's bookings by their
     * stored channel and collects the booking ids for each channel.
     */
    private fun getBookingListByChannel(eventId: Int): List<BookingsByChannel> {
        val realmBooking = Realm.getInstance(bookingsConfig)

        // Sorting by rsvp amount before distinctBy decides the channel order. A channel takes the
        // position of its cheapest booking. For example, channel A's cheapest is 5 and channel B's
        // is 10, so A comes first.
        val results = realmBooking.where<StoredBooking>()
            .equalTo(
                "storedEventDetails._id",
                eventId
            )
            .sort("storedRsvp.amount", Sort.ASCENDING)
            .findAll()

        // Bookings without a channel share the null key, and that entry is dropped by
        // filterNotNull below.
        val bookingsWithoutRepeating = results.distinctBy { storedBooking ->
            storedBooking.storedChannel?.get_id()
        }

        val bookingsByChannel = bookingsWithoutRepeating
            .map { booking ->
                booking.storedChannel?.getChannelFilter()
            }
            .filterNotNull()
            .map { filterType ->
                BookingsByChannel(filterType)
            }

        bookingsByChannel.forEach { filter ->
            val ids = realmBooking.where<StoredBooking>()
                .equalTo(
                    "storedEventDetails._id",
                    eventId
                )
                .and()
                .equalTo("storedChannel._id", filter.filterType.id)
                .findAll()
                .map { it._id }
            filter.bookingIdList = ids
        }

        realmBooking.close()

        return bookingsByChannel
    }

    /**
     * Counts passes, not bookings. It adds up storedPasses sizes for the event's bookings on this
     * channel. Bookings with 2, 0 and null passes give 2.
     */
    private fun getChannelCount(eventId: Int, typeId: Int): Int {
        val realmBooking = Realm.getInstance(bookingsConfig)
        val results = realmBooking.where<StoredBooking>()
            .equalTo(
                "storedEventDetails._id",
                eventId
            )
            .and()
            .equalTo(
                "storedChannel._id",
                typeId
            )
            .findAll()

        // A null pass list counts as 0, so a booking with no passes adds nothing.
        var bookingCount = 0

        results.forEach { booking ->
            bookingCount += booking.storedPasses?.size ?: 0
        }

        realmBooking.close()

        return bookingCount
    }

    /**
     * Same pass count as getChannelCount, with bookings matched by rsvp id instead of channel id.
     */
    private fun getBookingCount(eventId: Int, typeId: Int): Int {
        val realmBooking = Realm.getInstance(bookingsConfig)
        val results = realmBooking.where<StoredBooking>()
            .equalTo(
                "storedEventDetails._id",
                eventId
            )
            .and()
            .equalTo(
                "storedRsvp._id",
                typeId
            )
            .findAll()

        var bookingCount = 0

        results.forEach { booking ->
            bookingCount += booking.storedPasses?.size ?: 0
        }

        realmBooking.close()

        return bookingCount
    }

    /**
     * Maps an rsvp to a BookingFilterType, with its price in the rsvp's currency.
     */
    private fun StoredRsvp.getBookingFilter(): BookingFilterType {
        val id = this._id
        val type = this.type
        // The name falls back from displayName to name to typeText, and stays null only if all
        // three are null.
        val name = this.displayName ?: this.name ?: this.typeText
        val about = this.about
        val amount = this.amount
        val currencyCode = this.currency
        // A null currency code falls back to EUR. A non-null code that Currency does not recognise
        // makes getInstance throw IllegalArgumentException.
        val currencyObject = currencyCode?.let {
            Currency.getInstance(currencyCode)
        } ?: Currency.getInstance("EUR")
        val price = Price(amount, currencyObject)
        return BookingFilterType(id, type, name, about, price)
    }

    /**
     * Copies only the id, name and profile image URL of the channel into the filter type.
     */
    private fun StoredChannel.getChannelFilter(): ChannelFilterType {
        val id = this.get_id()
        val name = this.getName()
        val image = this.getProfileImageUrl()
        return ChannelFilterType(id, name, image)
    }
//endregion

    companion object {
        /**
         * Also used as the Crashlytics custom key in the observables above.
         */
        const val TAG = "CheckInsRealmDataSource"
    }
}
