/*
 * Loads venues page by page from PickerRepo for the paging library, reading the user and city ids
 * from PreferencesDataSource on every request. loadInitial and loadRange run the repo call on
 * subscriberOn, handle the result on observerOn and add the subscription to the shared
 * CompositeDisposable. Progress and errors are posted to two LiveData fields. A failed load stores
 * a call to itself as the retry action that retry() runs later.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.venue

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.model.responses.PagedResponse
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.repository.PickerRepo

class VenuesDataSource(
    val repo: PickerRepo,
    val preferencesDataSource: PreferencesDataSource,
    val disposable: CompositeDisposable,
    val subscriberOn: Scheduler,
    val observerOn: Scheduler
) : PositionalDataSource<Venue>() {
    /**
     * Holds the last failed load and becomes null after any successful response, so retry() does
     * nothing while it is null.
     */
    private var retryCompletable: Completable? = null

    /**
     * networkState is posted by both loadInitial and loadRange, while initialLoad is posted only
     * by loadInitial.
     */
    val networkState: MutableLiveData<NetworkState> = MutableLiveData()
    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * Subscribing runs the stored action on subscriberOn, which starts the same load again with
     * its original params and callback. Only an error thrown while starting that load is logged
     * here; the repeated load reports its own result through the LiveData fields.
     */
    fun retry() {
        retryCompletable?.also {
            disposable.add(it.subscribeOn(subscriberOn)
                .observeOn(observerOn)
                .subscribe(
                    {},
                    { Log.e(javaClass.name, "Display retry error") }
                ))
        }
    }

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<Venue>
    ) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        // For example, a first request for 30 items from position 0 calls getVenues(userId,
        // cityId, 0, 30). The data is handed back with that start position and no total count, so
        // the list has no placeholders.
        disposable.add(repo.getVenues(
            preferencesDataSource.getUserId(),
            preferencesDataSource.getCityId(),
            params.requestedStartPosition,
            params.requestedLoadSize
        )
            .subscribeOn(subscriberOn)
            .observeOn(observerOn)
            .subscribe(
                {
                    // Cleared on every response that arrives; a non-successful HTTP status sets
                    // it again below.
                    setRetry(null)
                    networkState.postValue(NetworkState.LOADED)
                    initialLoad.postValue(NetworkState.LOADED)

                    if (it.isSuccessful) {
                        (it.body() as? PagedResponse<Venue>)?.let { response ->
                            callback.onResult(response.data, params.requestedStartPosition)
                        }
                    } else {
                        Log.e(javaClass.name, "Error response from network")
                        // The retry captures params and callback, so retrying answers the same
                        // paging request.
                        setRetry { loadInitial(params, callback) }
                        NetworkState.error(it.message()).also { networkState ->
                            this.networkState.postValue(networkState)
                            initialLoad.postValue(networkState)
                        }
                    }
                },
                {
                    Log.e(javaClass.name, "Display generic error")
                    setRetry { loadInitial(params, callback) }
                    NetworkState.error(it.message).also { networkState ->
                        this.networkState.postValue(networkState)
                        initialLoad.postValue(networkState)
                    }
                }
            ))
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Venue>) {
        networkState.postValue(NetworkState.LOADING)

        // startPosition is where the loaded list currently ends, for example 30 after a first page
        // of 30 items, and loadSize is the number of items asked for.
        disposable.add(repo.getVenues(
            preferencesDataSource.getUserId(),
            preferencesDataSource.getCityId(),
            params.startPosition,
            params.loadSize
        )
            .subscribeOn(subscriberOn)
            .observeOn(observerOn)
            .subscribe(
                {
                    setRetry(null)
                    networkState.postValue(NetworkState.LOADED)

                    if (it.isSuccessful) {
                        (it.body() as? PagedResponse<Venue>)?.let { response ->
                            callback.onResult(response.data)
                        }
                    } else {
                        Log.e(javaClass.name, "Error response from network")
                        setRetry { loadRange(params, callback) }
                        networkState.postValue(NetworkState.error(it.message()))
                    }
                },
                {
                    Log.e(javaClass.name, "Display generic error")
                    setRetry { loadRange(params, callback) }
                    networkState.postValue(NetworkState.error(it.message))
                }
            ))
    }

    private fun setRetry(action: Action?) {
        // The action is only wrapped here and does not run until retry() subscribes to it.
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }
}
