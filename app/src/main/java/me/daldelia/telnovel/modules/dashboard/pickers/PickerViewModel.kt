/*
 * Backs a two-step picker, city first and then venue, with paged lists built from data source
 * factories that share one config: 2000 items per load and no placeholders. The network state and
 * initial-load state of each list are routed through switchMap into two shared mediators,
 * networkState and progressBarState, so the UI observes one stream for both lists. loadCities must
 * run before refresh or a city retry, and loadVenues must run before a venue retry, because those
 * calls dereference the factories with !!. Selecting a city saves it to preferences and then fires
 * shouldStartVenuePicker. Selecting a venue fires shouldReturnSelectedVenue.
 */
package me.daldelia.telnovel.modules.dashboard.pickers

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.repository.PickerRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.dashboard.pickers.city.CityDataSourceFactory
import me.daldelia.telnovel.modules.dashboard.pickers.venue.VenuesDataSourceFactory

class PickerViewModel @Inject constructor(
    val app: Application,
    var repo: PickerRepo,
    var preferencesDataSource: PreferencesDataSource,
    var errorHelper: ErrorHelper,
    @param:Named("SubscribeOn") private val subscriberOn: Scheduler,
    @param:Named("ObserverOn") private val observerOn: Scheduler
) :
    BaseViewModel(app) {

    /**
     * Stays null until loadCities runs, and loadCities uses it as the guard that builds the city
     * list and its mediator sources only once.
     */
    var citiesList: LiveData<PagedList<City>>? = null
    private var cityDataSourceFactory: CityDataSourceFactory? = null
    private var cityNetworkState: LiveData<NetworkState>? = null
    private var cityProgressBarState: LiveData<NetworkState>? = null

    var venuesList: LiveData<PagedList<Venue>>? = null
    private var venueDataSourceFactory: VenuesDataSourceFactory? = null
    private var venueNetworkState: LiveData<NetworkState>? = null
    private var venueProgressBarState: LiveData<NetworkState>? = null

    /**
     * Nullable, so a city selection only saves the city when no handler is set.
     */
    var shouldStartVenuePicker: ((city: City) -> Unit)? = null
    /**
     * Defaults to a no-op, so didUserSelectVenue is harmless before a handler is assigned.
     */
    var shouldReturnSelectedVenue: (venue: Venue) -> Unit = {}

    /**
     * Both mediators can hold city and venue sources at once, so the latest emission from either
     * list is the one shown. postValue delivers values asynchronously on the main thread.
     */
    var networkState = MediatorLiveData<NetworkState>()
    var progressBarState = MediatorLiveData<NetworkState>()

    /**
     * The initial hint equals the page size, so the first load asks for 2000 items, the same as
     * each later page.
     */
    private val initPageSize: Int = 2000
    private val pageSize: Int = 2000

    fun loadCities() {
        if (citiesList == null) {
            cityDataSourceFactory = CityDataSourceFactory(
                repo,
                preferencesDataSource,
                disposable,
                subscriberOn,
                observerOn
            )
            val config = PagedList.Config.Builder()
                .setInitialLoadSizeHint(initPageSize)
                .setPageSize(pageSize)
                .setEnablePlaceholders(false)
                .build()

            citiesList = LivePagedListBuilder(cityDataSourceFactory!!, config).build()

            // switchMap follows whichever data source the factory's LiveData currently holds, so
            // state keeps flowing when that source is replaced.
            cityNetworkState = cityDataSourceFactory!!.citiesDataSourceLiveData.switchMap(
                { it.networkState })
            if (cityNetworkState != null) {
                networkState.addSource(cityNetworkState!!) { networkState.postValue(it) }
            }

            cityProgressBarState = cityDataSourceFactory!!.citiesDataSourceLiveData.switchMap(
                { it.initialLoad })
            if (cityProgressBarState != null) {
                progressBarState.addSource(cityProgressBarState!!) { progressBarState.postValue(it) }
            }
        }
    }

    /**
     * Unlike loadCities, every call builds a new factory and list and swaps its two sources into the
     * shared mediators in place of the previous venue sources.
     */
    fun loadVenues() {
        // The old venue sources are detached first so a stale venue list cannot keep posting into
        // the shared mediators.
        venueNetworkState?.let { networkState.removeSource(it) }
        venueProgressBarState?.let { progressBarState.removeSource(it) }
        venueDataSourceFactory = VenuesDataSourceFactory(
            repo,
            preferencesDataSource,
            disposable,
            subscriberOn,
            observerOn
        )
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(initPageSize)
            .setPageSize(pageSize)
            .setEnablePlaceholders(false)
            .build()

        venuesList = LivePagedListBuilder(venueDataSourceFactory!!, config).build()

        venueNetworkState = venueDataSourceFactory!!.venuesDataSourceLiveData.switchMap(
            { it.networkState })
        if (venueNetworkState != null) {
            networkState.addSource(venueNetworkState!!) { networkState.postValue(it) }
        }

        venueProgressBarState = venueDataSourceFactory!!.venuesDataSourceLiveData.switchMap(
            { it.initialLoad })
        if (venueProgressBarState != null) {
            progressBarState.addSource(venueProgressBarState!!) { progressBarState.postValue(it) }
        }
    }

    fun refresh() {
        // Invalidating the current source makes LivePagedListBuilder request a new one from the
        // factory. This throws if loadCities has not run or no source has been created yet.
        cityDataSourceFactory!!.citiesDataSourceLiveData.value!!.invalidate()
    }

    /**
     * isVenueList chooses which list's current data source retries. Both branches need that list
     * to have been loaded.
     */
    fun didUserClickOnRetryBtn(isVenueList: Boolean) {
        if (isVenueList) {
            venueDataSourceFactory!!.venuesDataSourceLiveData.value!!.retry()
        } else {
            cityDataSourceFactory!!.citiesDataSourceLiveData.value!!.retry()
        }
    }

    fun didUserSelectCity(city: City) {
        // The city is saved before the callback runs, so preferences already hold it when the
        // venue picker starts.
        preferencesDataSource.setCity(city)
        shouldStartVenuePicker?.invoke(city)
    }

    fun didUserSelectVenue(venue: Venue) {
        shouldReturnSelectedVenue.invoke(venue)
    }
}
