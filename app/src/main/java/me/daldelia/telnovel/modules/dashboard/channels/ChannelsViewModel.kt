package me.daldelia.telnovel.modules.dashboard.channels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.transactions.ChannelCheckIns
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.repository.ChannelsRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.ISearchViewModel

/**
 * Channels of one event with their check-in counts. The channels are downloaded once when the
 * view model is built and again on refresh or retry. The event must have a venue.
 */
class ChannelsViewModel @AssistedInject constructor(
    app: Application,
    repoFactory: ChannelsRepo.Factory,
    private val errorHelper: ErrorHelper,
    @Assisted val event: Event
) : BaseViewModel(app), ISearchViewModel {

    @AssistedFactory
    interface ChannelsViewModelFactory {
        fun create(event: Event): ChannelsViewModel
    }

    // region - Activity Callbacks
    var shouldCloseActivity: () -> Unit = {}
    var shouldLoadCheckInFragment: (Channel) -> Unit = {}
    var shouldCleanSearchBox: () -> Unit = {}
    // endregion

    // region - Properties
    val repo: ChannelsRepo = repoFactory.create(event.venue!!.id, event.id)

    val totalCheckInsCount: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * The repository's download state, or an error with a message when a download fails.
     */
    val networkState: LiveData<NetworkState> = repo.networkState

    /**
     * Starts as "" so the whole list is shown before anything is typed.
     */
    private val searchQuerySubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    val checkInCounterObservable: Observable<Int>
        get() = repo.getCheckInCounterObservable()

    val channelsCheckInsObservable: Observable<List<ChannelCheckIns>>
        get() = repo.getChannelsCheckInsObservable()

    /**
     * A new query replaces the list subscription of the previous one.
     */
    val channelListObservable: Observable<List<Channel>>
        get() = searchQuerySubject.switchMap { query -> repo.searchChannels(query) }
    // endregion

    init {
        loadChannels()
    }

    /**
     * The repository posts LOADING, then LOADED or an error with the download's message.
     */
    private fun loadChannels() {
        repo.loadChannels()
    }

    // region - User events
    fun didUserSelectChannel(channel: Channel) {
        shouldLoadCheckInFragment(channel)
    }

    fun didUserPulledToRefresh() {
        loadChannels()
    }

    fun didUserClickOnRetryBtn() {
        loadChannels()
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
    // endregion

    override fun onClose() {
        super.onClose()
        repo.close()
    }
}
