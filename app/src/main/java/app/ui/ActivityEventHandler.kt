/*
 * Turns events from an activity's view model into screen effects, with one instance per event kind
 * chosen by kind. Kind 0 takes an ErrorResponse and shows an error layout over the whole window.
 * Any other kind takes a BaseUiState, restarts the app at BoardingActivity when navigation is set,
 * and then clears the navigation in the view model.
 */
package app.ui

import android.content.Intent
import android.view.ViewGroup
import kotlin.Unit
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import me.daldelia.telnovel.extension.displayErrorLayout
import me.daldelia.telnovel.modules.boarding.BoardingActivity

/**
 * Implements Function1, so BaseActivityWithFlows can hand it straight to onChange and collectFlow.
 */
class ActivityEventHandler(
    @JvmField val activity: BaseActivityWithFlows,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if this kind receives anything but an
                // ErrorResponse.
                val response = data as ErrorResponse
                // @formatter:off
                var errorMessage = response.error.message
                // An empty message falls back to the generic text. For example, message "" with
                // localError "timeout" gives the unexpected-error string, a newline, the error
                // label and ": timeout".
                if (errorMessage.isEmpty()) {
                    errorMessage = activity.getString(R.string.unexpected_error)
                    if (!response.error.localError.isNullOrEmpty()) {
                        errorMessage += "\n ${activity.getString(R.string.error)}: " +
                                response.error.localError
                    }
                }
                // @formatter:on

                activity.displayErrorLayout(
                        activity.window.decorView.rootView as ViewGroup,
                        errorMessage ?: activity.getString(R.string.unexpected_error),
                        activity.getString(R.string.ok),
                        ErrorLayoutAction(0),
                        null)
            }

            else -> {
                // Any non-null navigation passes the UiNavigation check below, Navigation.None
                // included, because it implements UiNavigation.
                val state = data as BaseUiState
                // Navigation
                if (state.navigation is UiNavigation) {
                    // @formatter:off
                    activity.apply {
                        Intent(this, BoardingActivity::class.java)
                            .also { intent ->
                                // Clear the activity stack
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                // After this the activity finishes, but clearNavigation still
                                // runs below, as it does when there is no navigation.
                                finish()
                            }
                    }
                    // @formatter:on
                }

                // State update
                activity.getViewModel().clearNavigation()
            }
        }
    }
}
