package addguest.offers

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.DiffUtil
import app.addguest.callbacks.ListDiffCallback
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import me.daldelia.telnovel.modules.addguest.offerselector.AddGuestOffersActivity

/**
 * Callback used by the offers screen; [type] selects the action:
 * 0 forwards a clicked offer, 1 returns the selected offer, otherwise a new UI state is shown.
 */
class AddGuestOffersHandler(
    val activity: AddGuestOffersActivity,
    val type: Int,
) : Function1<Any?, Unit> {

    /**
     * The payload type depends on [type]: an RsvpOffer for 0 and 1, an AddGuestOffersUiState
     * otherwise. Any other payload fails the cast.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val offer = p1 as RsvpOffer
                // If offerHandler is null, the click is ignored.
                activity.getViewModel().offerHandler?.invoke(offer)
            }

            1 -> {
                val offer = p1 as RsvpOffer
                val intent = Intent()
                intent.putExtra("selected_offer", offer)
                // The result is set before finish() so that the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            else -> {
                val state = p1 as AddGuestOffersUiState
                val adapter = activity.adapter
                val newList = state.offerList
                // The diff is computed against the old items before they are replaced. Computing
                // it after the swap would compare the new list with itself.
                val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter.items as List<Any>, newList, 1))
                // toMutableList makes a new list, so the adapter does not hold the state's own
                // list.
                adapter.items = newList.toMutableList()
                diffResult.dispatchUpdatesTo(adapter)
            }
        }
    }
}
