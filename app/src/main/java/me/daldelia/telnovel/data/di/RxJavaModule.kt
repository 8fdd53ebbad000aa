/*
 * Provides named schedulers so callers can subscribe on the shared IO pool and observe results on
 * the Android main thread, selected by the SUBSCRIBER_ON and OBSERVER_ON names.
 */
package me.daldelia.telnovel.data.di

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named

@Module
class RxJavaModule {

    companion object {
        const val SUBSCRIBER_ON = "SubscribeOn"
        const val OBSERVER_ON = "ObserverOn"
    }

    @Provides
    @Named(SUBSCRIBER_ON)
    fun suscriberOn(): Scheduler = Schedulers.io()

    @Provides
    @Named(OBSERVER_ON)
    fun observerOn(): Scheduler = AndroidSchedulers.mainThread()

}
