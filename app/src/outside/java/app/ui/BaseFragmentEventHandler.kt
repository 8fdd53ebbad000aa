/*
 * Fragment counterpart of the activity event handler. Kind 0 turns an ErrorResponse into a message
 * that the fragment shows. Any other kind reads a BaseUiState and restarts the app at
 * BoardingActivity in a fresh task when navigation is set and the fragment is added. It then tells
 * the view model that the state was handled.
 */
package app.ui

import android.content.Intent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import me.daldelia.telnovel.modules.base.BaseFragmentWithViewModel
import me.daldelia.telnovel.modules.boarding.BoardingActivity

class BaseFragmentEventHandler(
    @JvmField val fragment: BaseFragmentWithViewModel,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val response = data as ErrorResponse
                // @formatter:off
                var errorMessage = response.error.message
                // Uses the same fallback as the activity handler: an empty message becomes the
                // unexpected-error text, followed by a newline and the labelled localError when
                // that is non-empty.
                if (errorMessage.isEmpty()) {
                    errorMessage = fragment.getString(R.string.unexpected_error)
                    if (!response.error.localError.isNullOrEmpty()) {
                        errorMessage += "\n ${fragment.getString(R.string.error)}: " +
                                response.error.localError
                    }
                }
                fragment.showMessage(errorMessage)
                // @formatter:on
            }

            else -> {
                // A fragment that is not added skips navigation, but onUiStateHandled is still
                // called below.
                val state = data as BaseUiState
                // Navigation
                fragment.apply {
                    // To ensure fragment is attached to context on navigation
                    if (state.navigation is UiNavigation && isAdded) {

                        // @formatter:off
                        Intent(requireContext(), BoardingActivity::class.java).apply {
                            // Clear the activity stack
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(this)
                        }
                        // @formatter:on

                        activity?.finish()
                    }
                }

                // State update
                fragment.viewModel.onUiStateHandled()
            }
        }
    }
}
