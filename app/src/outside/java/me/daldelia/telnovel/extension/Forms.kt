/*
 * Provides RxJava transformers for form input. One checks each emitted string as an email address,
 * and the other reports every error through a callback and then resubscribes upstream so the
 * stream keeps running.
 */
package me.daldelia.telnovel.extension

import android.util.Patterns
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import java.util.NoSuchElementException

fun retryWhenError(onError: (error: Throwable) -> Unit): ObservableTransformer<String, String> =
    ObservableTransformer { observable ->
        observable.retryWhen {
            it.flatMap {
                onError(it)
                // The emitted value is ignored, because any emission is enough to make retryWhen
                // resubscribe.
                Observable.just("")
            }
        }
    }

fun getEmailAddressValidator(errorMessage:String) : ObservableTransformer<String, String> =
    ObservableTransformer { observable: Observable<String> ->
        observable.flatMap<String, String>{ given: String ->
            Observable.just(given).map { it.trim() }.filter {
                Patterns.EMAIL_ADDRESS.matcher(it).matches()
            }.singleOrError().onErrorResumeNext { error: Throwable ->
                Single.error(
                    if (error is NoSuchElementException) Exception(errorMessage)
                    else error
                )
            }.toObservable()
        }
    }
