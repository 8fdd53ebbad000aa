// Stand-in for Firebase Crashlytics (a crash-reporting service, not the real SDK): custom keys are kept in
// memory and written to the log; nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val customKeys = LinkedHashMap<String, String>()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
        Log.d("Crashlytics", "$key = $value")
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
