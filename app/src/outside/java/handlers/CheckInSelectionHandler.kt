/*
 * Forwards an index to the check-in view model, choosing the selection method by the kind fixed at
 * construction.
 */
package handlers

import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInViewModel

class CheckInSelectionHandler(
    val host: ChannelsCheckInViewModel,
    val kind: Int,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // Kinds 0, 2, 4 and 6 call selectButton; kinds 1, 3 and 5, and any value outside 0..6,
        // call selectExtraButton.
        when (kind) {
            0 -> host.selectButton(index)
            1 -> host.selectExtraButton(index)
            2 -> host.selectButton(index)
            3 -> host.selectExtraButton(index)
            4 -> host.selectButton(index)
            5 -> host.selectExtraButton(index)
            6 -> host.selectButton(index)
            else -> host.selectExtraButton(index)
        }
    }
}
