/*
 * Makes Material Snackbars that report an error on the given view, none of them shown yet. One is
 * plain with a long duration, one has an action and stays until dismissed, and one has the same
 * action but hides itself after the long duration.
 */
package me.daldelia.telnovel.modules.custom

import android.view.View
import com.google.android.material.snackbar.Snackbar

class ErrorDisplay {
    companion object {
        fun getSnackbar(view: View, errorMessage: String): Snackbar {
            return Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG)

        }

        fun getSnackbar(view: View, errorMessage: String, actionMessage: String, action: (() -> Unit)): Snackbar {
            return Snackbar.make(view, errorMessage, Snackbar.LENGTH_INDEFINITE)
                    .setAction(actionMessage) { action() }
        }

        fun getAutohideSnackbar(view: View, errorMessage: String, actionMessage: String, action: (() -> Unit)): Snackbar {
            return Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG)
                    .setAction(actionMessage) { action() }
        }
    }
}
