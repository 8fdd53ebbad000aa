/*
 * Lets a MutableLiveData be created and given its starting value in one expression.
 */
package me.daldelia.telnovel.extension

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }
