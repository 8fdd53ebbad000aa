/*
 * Forwards a chosen position to the view model: modes 0 and 2 call selectButton, while mode 1 and
 * every other value call selectExtraButton.
 */
package wellevo

import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInViewModel

class WelleVoSelectionCallback : (Int) -> Unit {
    private val adapter: WelleVoCheckInViewModel
    private val mode: Int

    constructor(adapter: WelleVoCheckInViewModel, mode: Int) {
        this.adapter = adapter
        this.mode = mode
    }

    override fun invoke(position: Int) {
        when (mode) {
            0 -> adapter.selectButton(position)
            1 -> adapter.selectExtraButton(position)
            2 -> adapter.selectButton(position)
            else -> adapter.selectExtraButton(position)
        }
    }
}
