/*
 * Handles a click on the check-in button at a position by opening an extra-price dialog when that
 * button has EXTRA type. Mode 0 opens it only while the button has no extra value; any other mode
 * opens it for every EXTRA button. The dialog gets an ExtraPriceCallback for that position and a
 * mode-1 WelleVoCheckInCallback, which clears focus and selection.
 */
package wellevo

import dialogs.DialogFactory
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import me.daldelia.telnovel.modules.wellevo.ExtraPriceCallback
import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInActivity

class WelleVoCheckInItemClickListener : (Int) -> Unit {
    private val activity: WelleVoCheckInActivity
    private val mode: Int

    constructor(activity: WelleVoCheckInActivity, mode: Int) {
        this.activity = activity
        this.mode = mode
    }

    override fun invoke(position: Int) {
        when (mode) {
            0 -> {
                // Only an extra button without a value yet opens the dialog
                if (activity.viewModel.buttons[position].type == CheckInBtnType.EXTRA &&
                    activity.viewModel.buttons[position].extra == null) {
                    val dialog = DialogFactory.create(activity,
                        ExtraPriceCallback(activity, position),
                        WelleVoCheckInCallback(activity, 1))
                    dialog.show()
                }
            }
            else -> {
                // Unlike mode 0, the dialog also opens when extra is already set.
                if (activity.viewModel.buttons[position].type == CheckInBtnType.EXTRA) {
                    val dialog = DialogFactory.create(activity,
                        ExtraPriceCallback(activity, position),
                        WelleVoCheckInCallback(activity, 1))
                    dialog.show()
                }
            }
        }
    }
}
