package me.daldelia.telnovel.modules.dashboard.bookings

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Named
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.repository.BookingsRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.ISearchViewModel

/**
 * Bookings of one event, with search, filters and the check-in counter. The event must have a
 * venue, or construction throws. Nothing is read from Realm before onRealmReady has been called.
 */
class BookingsViewModel @AssistedInject constructor(
    private val app: Application,
    repoFactory: BookingsRepo.Factory,
    private val errorHelper: ErrorHelper,
    @Named("SubscribeOn") private val subscriberOn: Scheduler,
    @Named("ObserverOn") private val observerOn: Scheduler,
    @Assisted private val event: Event
) : BaseViewModel(app), ISearchViewModel {

    @AssistedFactory
    interface BookingsViewModelFactory {
        fun create(event: Event): BookingsViewModel
    }

    // region - Activity Callbacks
    // Each one is a no-op until the screen sets it.
    private var onRealmReady: () -> Unit = {}
    private var shouldStartChannelsActivity: () -> Unit = {}
    private var shouldStartCheckInsActivity: (Booking) -> Unit = {}
    private var shouldStartShowUpActivity: () -> Unit = {}
    private var shouldStartScanActivity: () -> Unit = {}
    private var shouldStartFiltersActivity: () -> Unit = {}
    private var shouldCleanSearchBox: () -> Unit = {}
    private var shouldDisplayErrorCallback: (String?) -> Unit = {}
    // endregion

    // region - Properties
    val repo: BookingsRepo = repoFactory.create(event.venue!!.id, event.id)

    /**
     * The repository's download state, or an error with a message when a download fails.
     */
    private val mediatorNetworkState = MediatorLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> = mediatorNetworkState

    val totalCheckInsCount: MutableLiveData<Int> = MutableLiveData(0)
    val totalFiltersActive: MutableLiveData<Int> = MutableLiveData(0)
    val workingOfflineLabelVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)

    /**
     * The repository's download progress: -1 before the first download, 200 when it has ended.
     */
    val progressBarLiveData: LiveData<Int> = repo.progressBarLiveData

    /**
     * True from the repository's LOADING until its LOADED or error.
     */
    private val isDownloading: Boolean
        get() = mediatorNetworkState.value == NetworkState.LOADING

    /**
     * The filters last returned by the filters screen; sent back to it when it opens again.
     */
    var activeFilters: FiltersSelection = FiltersSelection()
        private set

    private val searchQuerySubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val filtersSubject: BehaviorSubject<FiltersSelection> = BehaviorSubject.createDefault(activeFilters)
    // endregion

    init {
        mediatorNetworkState.addSource(repo.networkState) {
            mediatorNetworkState.value = it
            if (!isDownloading) onRemoteCallFinish()
        }
    }

    // region - Callback setters
    fun setOnRealmReady(callback: () -> Unit) { onRealmReady = callback }
    fun setShouldStartChannelsActivity(callback: () -> Unit) { shouldStartChannelsActivity = callback }
    fun setShouldStartCheckInsActivity(callback: (Booking) -> Unit) { shouldStartCheckInsActivity = callback }
    fun setShouldStartShowUpActivity(callback: () -> Unit) { shouldStartShowUpActivity = callback }
    fun setShouldStartScanActivity(callback: () -> Unit) { shouldStartScanActivity = callback }
    fun setShouldStartFiltersActivity(callback: () -> Unit) { shouldStartFiltersActivity = callback }
    fun setShouldCleanSearchBox(callback: () -> Unit) { shouldCleanSearchBox = callback }
    fun setShouldDisplayError(callback: (String?) -> Unit) { shouldDisplayErrorCallback = callback }
    // endregion

    /**
     * Opens the venue's check-ins Realm, then tells the screen it may subscribe and downloads the
     * event's bookings.
     */
    fun onCreate() {
        onRemoteCallStart()
        repo.initRealmSync { error ->
            if (error == null) {
                onRealmReady()
                loadBookings()
            } else {
                onRemoteCallFinish()
                shouldDisplayError(app.getString(R.string.error_message_generic))
            }
        }
    }

    // region - Observables
    fun getCheckInCounterObservable(): Observable<Int> = repo.getCheckInCounterObservable()

    /**
     * The bookings matching the search query and filters. The list is queried again whenever the
     * query, the filters or the event's check-ins change, so each booking carries its current
     * check-in count.
     */
    fun getBookingWithCheckinsListObservable(): Observable<List<Booking>> =
        Observable.combineLatest(
            searchQuerySubject,
            filtersSubject,
            repo.getCheckInCounterObservable(),
            Function3<String, FiltersSelection, Int, Pair<String, FiltersSelection>> { query, filters, _ ->
                Pair(query, filters)
            })
            .switchMap { (query, filters) -> repo.getBookingsListObservable(query, filters) }
            .subscribeOn(subscriberOn)
            .observeOn(observerOn)
    // endregion

    /**
     * Only the first load and a retry show the loading view; a pull to refresh has its own.
     */
    private fun loadBookings(showLoading: Boolean = true) {
        if (showLoading) onRemoteCallStart()
        repo.loadBookings()
    }

    // region - User events
    fun didUserClickOnBooking(booking: Booking) {
        shouldStartCheckInsActivity(booking)
    }

    fun didUserClickedChannelsBtn() {
        shouldStartChannelsActivity()
    }

    fun didUserClickedScanBtn() {
        shouldStartScanActivity()
    }

    fun didUserClickedShowUpBtn() {
        shouldStartShowUpActivity()
    }

    fun didUserClickedFiltersBtn() {
        shouldStartFiltersActivity()
    }

    fun didUserSelectedFilters(filtersSelection: FiltersSelection) {
        activeFilters = filtersSelection
        totalFiltersActive.value = filtersSelection.bookingFilterList.size + filtersSelection.channelFilterList.size
        filtersSubject.onNext(filtersSelection)
    }

    /**
     * Ignored while a download is running; that download's end stops the refresh indicator.
     */
    fun didUserPulledToRefresh() {
        if (!isDownloading) loadBookings(showLoading = false)
    }

    fun didUserClickOnRetryBtn() {
        loadBookings()
    }

    fun didUserTypedSearchQuery(query: String) {
        searchQuerySubject.onNext(query)
    }

    fun resetSearchQuery() {
        shouldCleanSearchBox()
        searchQuerySubject.onNext("")
    }

    override fun didUserClickedCrossBtn() {
        resetSearchQuery()
    }

    fun shouldDisplayError(message: String?) {
        shouldDisplayErrorCallback(message)
    }

    /**
     * Called from the network callback's thread, hence posted.
     */
    fun setWorkingOfflineLabelVisibility(visibility: Int) {
        workingOfflineLabelVisibility.postValue(visibility)
    }
    // endregion

    override fun onClose() {
        super.onClose()
        repo.close()
    }
}
