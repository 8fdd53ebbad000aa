/*
 * Decides which screen follows boarding. checkStateAndDecide checks login first, then whether a
 * venue is saved, and finally starts realm sync for the venue. Each outcome is reported through
 * callback properties, which the host must assign before onCreate. When no venue is saved, it
 * loads cities and then venues for the first city. It stores the result and rechecks, or it opens
 * the picker. saveVenue sets up sync for a newly chosen venue. Loading state is reported through
 * onRemoteCallStart and onRemoteCallFinish, and the subscription is held in disposable.
 */
package me.daldelia.telnovel.modules.boarding

import android.app.Application

import io.reactivex.Scheduler
import io.realm.mongodb.AppException

import javax.inject.Inject
import javax.inject.Named

import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.model.responses.PagedResponse
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.repository.BoardingRepo
import me.daldelia.telnovel.modules.base.BaseViewModel

import retrofit2.Response

class BoardingViewModel @Inject constructor(
    val app: Application,
    var repo: BoardingRepo,
    var errorHelper: ErrorHelper,
    @Named("SubscribeOn") private val subscriberOn: Scheduler,
    @Named("ObserverOn") private val observerOn: Scheduler
) : BaseViewModel(app) {

    var city: City? = null
    private var isSingleVenueCandidate: Boolean = false
    /**
     * These default to no-ops, so any decision reached before the host assigns them is dropped
     * silently.
     */
    var shouldStartSessionActivity: () -> Unit = {}
    var shouldStartPickerActivity: () -> Unit = {}
    var shouldStartEventsActivity: () -> Unit = {}
    var shouldDisplayError: (String) -> Unit = { }
    /**
     * Taken from the repo once, at construction. Within this class it changes only in saveVenue
     * and on the single-venue path.
     */
    var venue: Venue? = repo.venue

    fun onCreate() {
        checkStateAndDecide()
    }

    fun checkStateAndDecide() {
        when {
            !isUserLoggedIn() -> shouldStartSessionActivity.invoke()
            !isVenueSaved() -> selectIfSingleVenueUserOrStartPicker()
            else -> venue?.let {
                repo.initRealmSync(it.id, false) { error: AppException? ->
                    when (error) {
                        null -> shouldStartEventsActivity.invoke()
                        else -> shouldDisplayError.invoke(app.getString(R.string.error_message_generic))
                    }
                }
            }
        }
    }

    private fun isUserLoggedIn(): Boolean {
        return repo.isUserLoggedIn
    }

    private fun isVenueSaved(): Boolean {
        return repo.isVenueSaved
    }

    // Loads up to two cities and venues; a user with exactly one of each is set up directly,
    // everyone else goes to the picker.
    private fun selectIfSingleVenueUserOrStartPicker() {
        val userId = repo.userId
        // A page size of 2 is enough to tell exactly one result from several. A cities response
        // with no body or an empty list throws at the !! or at index 0 inside flatMap, and that
        // lands in the error branch.
        disposable.add(repo.getCities(userId, 0, 2).subscribeOn(subscriberOn).flatMap({ cititesResponse ->
            repo.getVenues(userId, cititesResponse.body()!!.data[0].id, 0, 2)
        }, { cititesResponse: Response<PagedResponse<City>>, venuesResponse: Response<PagedResponse<Venue>> ->
            Pair(
                cititesResponse,
                venuesResponse
            )
        }).doOnSubscribe { onRemoteCallStart() }
            .doOnTerminate { onRemoteCallFinish() }
            .observeOn(observerOn)
            .subscribe({
                val cities = it.first
                val venues = it.second
                // Only the venues response is checked for success. A failed cities response has
                // already been handled through the throw in flatMap.
                if (venues.isSuccessful) {
                    cities.body()?.let { citiesBody ->
                        venues.body()?.let { venuesBody ->
                            if (citiesBody.data.size == 1 && venuesBody.data.size == 1) {
                                city = citiesBody.data[0] as City
                                venue = venuesBody.data[0] as Venue
                                repo.setCity(city!!)
                                repo.setVenue(venue!!)
                                repo.setSingleVenueUser(true)
                                // Runs the checks again now that the city and venue are stored, so
                                // they can reach the sync branch with the new venue.
                                checkStateAndDecide()
                            } else
                                shouldStartPickerActivity.invoke()
                        } ?: shouldStartPickerActivity.invoke()
                    } ?: shouldStartPickerActivity.invoke()
                } else {
                    shouldStartPickerActivity.invoke()
                }
            }, {
                onRemoteCallFinish()
                // Every error, including network failures and the throws from flatMap, ends at the
                // picker.
                shouldStartPickerActivity.invoke()
            })
        )
    }

    fun saveVenue(venue: Venue) {
        // The field is updated before logout so that the later checkStateAndDecide syncs this
        // venue and not the old one.
        this.venue = venue
        repo.setVenue(venue)
        // Sync for the new venue starts only inside the logout callback, so it never overlaps the
        // previous session; once it succeeds the usual checks decide the next screen.
        repo.logOutRealm {
            repo.initRealmSync(venue.id, true) {
                // Any error shows the generic message. On success the usual checks run again,
                // which start sync once more with false and then open the events screen.
                it?.let {
                    shouldDisplayError.invoke(app.getString(R.string.error_message_generic))
                } ?: checkStateAndDecide()
            }
        }
    }
}
