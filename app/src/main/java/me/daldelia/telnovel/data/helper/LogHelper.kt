package me.daldelia.telnovel.data.helper

import android.util.Log

/**
 * The app's debug log.
 */
object LogHelper {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
