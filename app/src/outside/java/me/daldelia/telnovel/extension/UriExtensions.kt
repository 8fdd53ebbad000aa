/*
 * Builds site page URIs whose path begins with the device's current language code.
 */
package me.daldelia.telnovel.extension

import android.net.Uri
import java.util.Locale

class UriExtensions {
    companion object {
        /**
         * Computed getters rebuild the Uri on every access, so a change of default locale is
         * picked up without a restart.
         */
        val privacyPolicy
            get() = Uri.parse(
                "https://company.example/${Locale.getDefault().language
                    ?: "en"}/privacy-policy"
            )

        val TOS
            get() = Uri.parse(
                "https://company.example/${Locale.getDefault().language
                    ?: "en"}/tos")

        val createEvent
            get() = Uri.parse(
                "https://company.example/${Locale.getDefault().language
                    ?: "en"}/business")
    }
}
