/*
 * A no-argument callback whose behaviour depends on mode: mode 0 closes the check-in activity, and
 * any other mode clears the view's focus and the view model's selected index.
 */
package wellevo

import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInActivity

class WelleVoCheckInCallback : () -> Unit {
    private val activity: WelleVoCheckInActivity
    private val mode: Int

    constructor(activity: WelleVoCheckInActivity, mode: Int) {
        this.activity = activity
        this.mode = mode
    }

    override fun invoke() {
        when (mode) {
            0 -> activity.finish()
            else -> {
                // Drops the focus and the pending selection
                activity.view.clearFocus()
                activity.viewModel.selectedIndex = null
            }
        }
    }
}
