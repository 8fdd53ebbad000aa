/*
 * Acts as a no-argument function that moves away from BoardingActivity, with mode picking the
 * target. Mode 0 opens the login screen through loginLauncher and mode 1 opens the picker through
 * pickerLauncher, so their results come back to those launchers. Any other mode opens the
 * dashboard.
 */
package boarding

import android.content.Intent
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.dashboard.DashboardActivity
import me.daldelia.telnovel.modules.pickers.PickerActivity
import me.daldelia.telnovel.modules.session.SessionActivity

class BoardingNavigator(val activity: BoardingActivity, val mode : Int ) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val intent = Intent(activity, SessionActivity::class.java)
                activity.loginLauncher.launch(intent)
            }
            1 -> {
                val intent = Intent(activity, PickerActivity::class.java)
                activity.pickerLauncher.launch(intent)
            }
            else -> {
                // The dashboard starts first, then boarding finishes, so back does not return to
                // it.
                activity.startActivity(Intent(activity, DashboardActivity::class.java))
                activity.finish()
            }
        }
    }
}
