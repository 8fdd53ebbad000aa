/*
 * Reads and writes events kept in a Realm database opened from the injected configuration. Queries
 * run on a dedicated HandlerThread because asynchronous Realm queries and change listeners need a
 * looper. The Realm opened there is closed on that same thread when the Observable is disposed.
 * Stored events are tagged with the venue and timezone saved in preferences, and queries filter on
 * that venue.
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
import io.realm.RealmResults
import io.realm.Sort
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.realm.events.StoredEvent
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class EventsRealmDataSource @Inject constructor(@Named("Events") private val eventsConfig: RealmConfiguration,
                                                private val preferencesDataSource: PreferencesDataSource) {


    private var looperScheduler: Scheduler
    private val handlerThread = HandlerThread("LOOPER_SCHEDULER")


    // Async Realm queries need a looper thread, so the observable runs on a dedicated one
    init {
        handlerThread.start()
        // getLooper blocks until the started thread has its looper ready, so the scheduler always
        // wraps a live looper.
        synchronized(handlerThread) { looperScheduler = AndroidSchedulers.from(handlerThread.looper) }
    }

    /**
     * Emits the venue's events whose name contains query, ignoring case, and whose ending time is
     * later than the moment of subscription, earliest start first. It emits once the async query
     * loads and again after each change, and never completes on its own.
     */
    fun getEventsListObservable(query: String): Observable<List<Event>> {
        val eventsListObservable = Observable.create<List<Event>> { emitter ->

            val realm = Realm.getInstance(eventsConfig)
            val venueId = preferencesDataSource.getVenueId()
            val date = Date()

            val realmResults = realm.where(StoredEvent::class.java)
                .equalTo("venueId", venueId)
                .beginGroup()
                .contains("name", query, Case.INSENSITIVE)
                .and()
                .greaterThan("endingTime", date)
                .endGroup()
                .sort("startingTime", Sort.ASCENDING)
                .findAllAsync()

            val changeListener: RealmChangeListener<RealmResults<StoredEvent>> = RealmChangeListener { results ->

                if (results.isLoaded && !emitter.isDisposed) {

                    emitter.onNext(results.map { it.getEvent(venueId) })
                }
            }

            // Through unsubscribeOn this runs on the looper thread where the Realm was opened,
            // since a Realm instance may only be closed on its own thread.
            emitter.setDisposable(Disposables.fromAction {
                if (realmResults.isValid) realmResults.removeChangeListener(changeListener)
                if (!realm.isClosed) realm.close()
            })

            realmResults.addChangeListener(changeListener)
        }

        return eventsListObservable.subscribeOn(looperScheduler).unsubscribeOn(looperScheduler)
    }

    /**
     * Each stored copy gets the given venueId and the current preference timezone id before
     * insertOrUpdate, which replaces rows with a matching primary key.
     */
    fun saveEventsToDatabase(venueId: Int, eventsList: List<Event>) {
        Realm.getInstance(eventsConfig).apply {
            executeTransaction { realm ->
                realm.insertOrUpdate(eventsList.map { it.getStoredEvent(venueId) }.apply {
                    val tz = preferencesDataSource.getTimezone()
                    forEach {
                        it.venueId = venueId
                        it.timeZone = tz.id
                    }
                })
            }
            close()
        }
    }

    /**
     * Realm refuses to delete a file while any instance of it is open, so live subscriptions from
     * getEventsListObservable must be disposed first.
     */
    fun deleteLocalRealmFile() {
        Realm.deleteRealm(eventsConfig)
    }
}
