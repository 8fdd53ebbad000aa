/*
 * Sends a booking refund request to the API and, when the server confirms it, records the refund
 * in the synced Realm store. Progress is published through networkState, and results reach the
 * caller only through the onComplete and onError callbacks. Subscriptions are held in one
 * CompositeDisposable until close is called. The singleton Factory holds the shared dependencies
 * and builds a repo per venue.
 */
package me.daldelia.telnovel.data.repository

import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.responses.RefundResponse
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.NetworkState
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

class RefundRepo constructor(
    private val venueId: Int,
    private val apiDataSource: ApiDataSource,
    private val checkInsRealmDataSource: CheckInsRealmDataSource,
    private val errorHelper: ErrorHelper,
    private val subscriberOn: Scheduler,
    private val observerOn: Scheduler) : Closeable {

    /**
     * Set to LOADING once the request is subscribed and back to LOADED on completion or on a
     * transport error; postValue allows posting from any thread.
     */
    var networkState = MutableLiveData<NetworkState>()

    private val disposable = CompositeDisposable()


    fun refundBooking(booking: Booking, eventId: Int, venueId: Int, message: String, onComplete: ()->Unit, onError: (Throwable)->Unit){
        disposable.add(apiDataSource.getRefundCall(booking.id, message)
            .subscribeOn(subscriberOn)
            .doOnSubscribe { networkState.postValue(NetworkState.LOADING)}
            .observeOn(observerOn)
            .doOnComplete { networkState.postValue(NetworkState.LOADED) }
            .subscribe(
            {
                if(it.isSuccessful) {
                    val refundResponse: RefundResponse? = it.body()
                    // A null body invokes neither callback. When success is true the refund is
                    // stored locally and onComplete is left to the Realm write; otherwise the
                    // server's message goes to onError.
                    refundResponse?.let { response ->
                        when {
                            response.success -> checkInsRealmDataSource.saveRefundedBookingInSyncedRealm(booking.id, eventId, venueId, onComplete)
                            response.success.not() -> onError(Throwable(response.message))
                        }
                    }
                }
                else {
                    // onError returns Unit, so error is non-null whenever an error body exists,
                    // and the fallback below fires only when there is no error body.
                    val error = it.errorBody()?.let { errorBody ->
                        val errorResponse = errorHelper.parseMonolithError(errorBody)
                        onError(Throwable(errorResponse.error.message))
                    }
                    if(error == null) onError(Throwable())
                }
            },
            {
                networkState.postValue(NetworkState.LOADED)
                // Transport failures reach the caller as a Throwable with no message.
                onError(Throwable())
            }
        ))
    }

    override fun close() {
        // A disposed CompositeDisposable disposes anything added to it later, so refunds started
        // after close are cancelled as soon as they are added.
        if(disposable.isDisposed.not()) disposable.dispose()
    }

    @Singleton
    class Factory @Inject constructor(private val apiDataSource: ApiDataSource,
                                      private val checkInsRealmDataSource: CheckInsRealmDataSource,
                                      private val errorHelper: ErrorHelper,
                                      @Named("SubscribeOn") private val subscriberOn: Scheduler,
                                      @Named("ObserverOn") private val observerOn: Scheduler){

        fun create(venueId: Int): RefundRepo{
            return RefundRepo(venueId, apiDataSource, checkInsRealmDataSource, errorHelper, subscriberOn, observerOn)
        }
    }

}
