/*
 * Loads cities page by page for a positional paged list from PickerRepo, using the user id from
 * preferences, and reports progress through two LiveData streams. Both load methods post LOADING,
 * subscribe to repo.getCities on subscriberOn, observe on observerOn, and give the items to the
 * paging callback. Each subscription goes into the shared CompositeDisposable, so whoever owns
 * that container can cancel them. networkState follows every load, and initialLoad follows only
 * the first one. A failed load stores an action that repeats it with the same params and callback,
 * retry() runs that action, and any later response clears it.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.city

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.repository.PickerRepo

class CitiesDataSource(val repo: PickerRepo,
                       val preferencesDataSource: PreferencesDataSource,
                       val disposable: CompositeDisposable,
                       val subscriberOn: Scheduler,
                       val observerOn: Scheduler) : PositionalDataSource<City>() {

    /**
     * The last failed load, wrapped so it runs only when subscribed. It is null after any
     * response, and then retry() does nothing.
     */
    private var retryCompletable: Completable? = null

    /**
     * Written by both loadInitial and loadRange, so it shows the status of whichever load finished
     * most recently.
     */
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Written only by loadInitial, so observers can treat the first page apart from later pages.
     */
    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * Runs the stored load on the same schedulers. Completable.fromAction runs its action on each
     * subscribe, so every call starts the load again. Errors thrown by the action itself are only
     * logged, and the load it starts reports its own outcome through the LiveData streams.
     */
    fun retry() {
        if (retryCompletable != null) {
            disposable.add(retryCompletable!!
                    .subscribeOn(subscriberOn)
                    .observeOn(observerOn)
                    .subscribe(
                            {},
                            { Log.e(this.javaClass.name, "Display retry error") }
                    ))
        }
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<City>) {
        // postValue can be called from any thread, so these updates do not depend on which thread
        // the paging library calls from.
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)
        disposable.add(
                repo.getCities(preferencesDataSource.getUserId(), params.requestedStartPosition, params.requestedLoadSize)
                        .subscribeOn(subscriberOn)
                        .observeOn(observerOn)
                        .subscribe(
                                { response ->
                                    run {
                                        // Cleared on any response; a non-2xx one sets it again
                                        // below.
                                        setRetry(null)
                                        // LOADED is posted before the success check, so a non-2xx
                                        // response first shows LOADED and then the error posted
                                        // below.
                                        networkState.postValue(NetworkState.LOADED)
                                        initialLoad.postValue(NetworkState.LOADED)

                                        if (response.isSuccessful) {
                                            response.body()?.let {
                                                // Items start at requestedStartPosition. No total
                                                // count is passed, so paging keeps requesting
                                                // further ranges.
                                                callback.onResult(it.data, params.requestedStartPosition)
                                            }
                                        } else {
                                            Log.e(this.javaClass.name, "Error response from network")
                                            // The retry reuses the same params and callback, so a
                                            // later success delivers the page at the same start
                                            // position.
                                            setRetry(Action { loadInitial(params, callback) })
                                            val error = NetworkState.error(response.message())
                                            networkState.postValue(error)
                                            initialLoad.postValue(error)
                                        }
                                    }
                                },
                                {
                                    // This branch handles a failure of the stream itself rather
                                    // than an HTTP error status. The exception's message may be
                                    // null.
                                    Log.e(this.javaClass.name, "Display generic error")
                                    setRetry(Action { loadInitial(params, callback) })
                                    val error = NetworkState.error(it.message)
                                    networkState.postValue(error)
                                    initialLoad.postValue(error)
                                }
                        ))
    }

    /**
     * The range is fixed by params. For example, a startPosition of 40 and a loadSize of 20
     * request items 40 to 59. onResult takes no position here. Only networkState changes, and
     * initialLoad is left as the first load set it.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<City>) {
        networkState.postValue(NetworkState.LOADING)
        disposable.add(
                repo.getCities(preferencesDataSource.getUserId(), params.startPosition, params.loadSize)
                        .subscribeOn(subscriberOn)
                        .observeOn(observerOn)
                        .subscribe(
                                { response ->
                                    run {
                                        setRetry(null)
                                        networkState.postValue(NetworkState.LOADED)

                                        if (response.isSuccessful) {
                                            response.body()?.let {
                                                callback.onResult(it.data)
                                            }
                                        } else {
                                            Log.e(this.javaClass.name, "Error response from network")
                                            // The stored action repeats this exact range with the
                                            // same callback.
                                            setRetry(Action { loadRange(params, callback) })
                                            networkState.postValue(NetworkState.error(response.message()))
                                        }
                                    }
                                },
                                {
                                    Log.e(this.javaClass.name, "Display generic error")
                                    setRetry(Action { loadRange(params, callback) })
                                    networkState.postValue(NetworkState.error(it.message))
                                }
                        ))
    }

    /**
     * Nothing runs here. The action is only wrapped, and it executes when retry() subscribes.
     */
    private fun setRetry(action: Action?) {
        this.retryCompletable = if (action == null) {
            null
        } else {
            Completable.fromAction(action)
        }
    }
}
