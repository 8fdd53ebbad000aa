package util

import android.app.Activity
import android.widget.Toast
import me.daldelia.telnovel.R

/**
 * Written from its callers, the add-guest screens that were started without the extras they need
 * (AddGuestChannelsActivity, AddGuestOffersActivity, AddGuestSuccessActivity); each finishes
 * right after telling the user.
 */
object RealmObjectAccessor {
    @JvmStatic
    fun handleMissingData(activity: Activity) {
        Toast.makeText(activity, R.string.error_message_generic, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun reportMissingResponse(activity: Activity) {
        handleMissingData(activity)
    }
}
