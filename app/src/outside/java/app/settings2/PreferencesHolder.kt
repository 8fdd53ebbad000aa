/*
 * Gives one SharedPreferences instance, the app's default store, opened on first access and reused
 * afterwards.
 */
package app.settings2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferencesHolder(context: Context) {

    val preferencesLazy: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    val preferences: SharedPreferences
        get() {
            return preferencesLazy.value
        }

}
