/*
 * Drives a paged, searchable event list. Pages pushed into paginationSubject are paired with the
 * latest text in liveQuerySubject and passed to repo.loadEvents. getEventListObservable switches
 * the displayed list whenever the query changes. onCreate must run before paging works: it reads
 * the venue id and builds the pagination subscription. Navigation and search-box actions reach the
 * view through nullable callback fields, which do nothing while unset.
 */
package me.daldelia.telnovel.modules.dashboard.events

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.repository.EventsRepo
import me.daldelia.telnovel.extension.default
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.ISearchViewModel

class EventsViewModel @Inject constructor(
    val app: Application,
    var repo: EventsRepo,
    var preferencesDataSource: PreferencesDataSource,
    var errorHelper: ErrorHelper
) : BaseViewModel(app), ISearchViewModel {

    var shouldCleanSearchBox: (() -> Unit)? = null
    var shouldStartEventDetailActivity: ((Event) -> Unit)? = null
    var shouldStartSettingsActivity: (() -> Unit)? = null

    var isInternetAvailable: () -> Boolean = { true }

    var networkState: LiveData<NetworkState>? = repo.networkState

    var emptyListVisibility: MutableLiveData<Int> = MutableLiveData<Int>().default(View.GONE)

    var LIMIT: Int = 10
    /**
     * Pages are (offset, count) pairs, and this one is (0, 10). It is built once at construction,
     * so a later change to LIMIT does not change it.
     */
    val firstPage = Pair(0, LIMIT)

    var liveQuerySubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    var paginationSubject: BehaviorSubject<Pair<Int, Int>> = BehaviorSubject.create()

    /**
     * Stays -1 until onCreate reads the stored venue id. The load subscriber reads this field each
     * time it requests a page.
     */
    private var venueId: Int = -1

    fun onCreate() {
        venueId = preferencesDataSource.getVenueId()
        // Clearing before setUpObservable leaves only the new pagination subscription in
        // disposable, so a repeated onCreate does not load each page twice.
        disposable.clear()
        setUpObservable()
    }

    private fun setUpObservable() {
        // Each requested page is paired with the current search query; an empty query is sent as null.
        // A page requested again replaces its earlier pairing, so a new query reloads each page once.
        disposable.add(
            paginationSubject
                .groupBy { it }
                .flatMap { samePage -> samePage.switchMap { page: Pair<Int, Int> -> liveQuerySubject.map { query: String -> Pair(page, query) } } }
                .subscribe {
                    // For example, page (10, 10) with query "" calls loadEvents(venueId, (10, 10),
                    // null).
                    repo.loadEvents(venueId, it.first, it.second.takeIf { it.isNotEmpty() })
                }
        )
    }

    fun reloadFirstPage() {
        paginationSubject.onNext(firstPage)
    }

    fun getEventListObservable(): Observable<List<Event>> {
        // liveQuerySubject starts with "", so a new subscriber gets the repo's list for "" at
        // once. Each later query drops the previous repo stream.
        return liveQuerySubject
            .switchMap { searchWord ->
                return@switchMap repo.getEventsListObservable(searchWord)
            }
    }

    fun didUserSelectEvent(event: Event) {
        this.shouldStartEventDetailActivity?.invoke(event)
    }

    fun shouldRequestNextPage(lastItemIndex: Int) {

        // value is null until a first page has been pushed, through reloadFirstPage or retry, so
        // scrolling requests nothing before that.
        paginationSubject.value?.let {
            // This is the offset after the latest page. After (10, 10) it is 20, so index 20 then
            // emits (20, 10).
            val startIndex: Int = it.first + it.second
            // Only indexes that are multiples of LIMIT and not below the next offset trigger a
            // request, e.g. 10 or 20, so showing the last item again requests no further page.
            if (lastItemIndex % LIMIT == 0 && lastItemIndex >= startIndex) {
                paginationSubject.onNext(Pair(startIndex, LIMIT))
            }
        }
    }

    fun didUserClickOnRefreshBtn() {

    }

    fun didUserTypedSearchQuery(query: String) {
        liveQuerySubject.onNext(query)
    }

    override fun didUserClickedCrossBtn() {
        resetSearchQuery()
    }

    fun resetSearchQuery() {
        this.shouldCleanSearchBox?.invoke()
        liveQuerySubject.onNext("")
    }

    fun didUserClickOnRetryBtn() {
        paginationSubject.onNext(firstPage)
    }

    fun didUserClickedSettingsBtn() {
        this.shouldStartSettingsActivity?.invoke()
    }

    fun setEmptyListVisibility(visible: Int) {
        // postValue allows calls from any thread, and the visibility is applied later on the main
        // thread.
        emptyListVisibility.postValue(visible)
    }

    override fun onCleared() {
        if (!disposable.isDisposed) disposable.dispose()
        super.onCleared()
    }
}
