/*
 * Receives results returned to BoardingActivity from activities it launched. Mode 0 handles the
 * login result and any other mode handles the venue picker. In both branches, a result code other
 * than RESULT_OK finishes the activity. A successful login marks the view model and calls
 * proceed(). A successful pick pulls a Venue out of the result extras and hands it to the view
 * model.
 */
package boarding

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.args.IntentExtras
import me.daldelia.telnovel.data.network.model.entities.Venue
import me.daldelia.telnovel.modules.boarding.BoardingActivity

class ActivityResultHandler(val activity: BoardingActivity, val mode : Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = activity.viewModel
                    viewModel.loginSucceeded = true
                    viewModel.proceed()
                } else {
                    activity.finish()
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // read selected venue from intent
                    var selectedVenue: Venue? = null
                    val intent = result.data
                    if (intent != null) {
                        val extras = intent.extras
                        selectedVenue =
                            if (extras != null) {
                                // From API 33 the venue is read through the IntentExtras helper.
                                // Older versions read the untyped parcelable under a literal key,
                                // and the safe cast turns any other type into null.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    IntentExtras.getVenueExtra(extras) as Venue?
                                } else {
                                    extras.getParcelable<Parcelable>(
                                        "Extra_result_venue"
                                    ) as? Venue
                                }
                            } else {
                                null
                            }
                    }

                    // An OK result with no intent, no extras or no venue does nothing, and the
                    // activity stays open.
                    if (selectedVenue != null) {
                        activity.viewModel.selectVenue(selectedVenue)
                        // The venue is stored before the callback runs.
                        activity.viewModel.onVenueSelected.invoke()
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }
}
