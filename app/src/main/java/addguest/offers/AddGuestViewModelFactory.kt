package addguest.offers

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.addguest.offerselector.AddGuestOffersActivity
import me.daldelia.telnovel.modules.base.BaseViewModel
import repository.OffersRepository
import app.addguest.AddGuestServices
import app.ui.BaseActivityWithFlows

/**
 * Builds the view model of the hosting screen; [type] selects the screen:
 * 0 add-guest offers, 1 bookings check-in, otherwise channels check-in.
 */
class AddGuestViewModelFactory(
    val activity: BaseActivityWithFlows,
    val event: Event,
    val state: Parcelable,
    val type: Int,
) : ViewModelProvider.Factory {

    /**
     * Which view model is built depends on [type], not on modelClass. The caller must request a
     * class that matches [type], or the unchecked cast fails when the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (type) {
            0 -> {
                // For type 0, the activity must be an AddGuestOffersActivity, or the cast throws.
                // The program's data layer, where the other versions read their component graph.
                val services = AddGuestServices.of(activity as AddGuestOffersActivity)
                val application = activity.application
                val offersRepository = OffersRepository(services.apis)
                // [state] must be a Channel for type 0 and for the default branch, and a Booking
                // for type 1.
                val channel = state as Channel
                val viewModel: BaseViewModel = AddGuestOffersViewModel(application, offersRepository, event, channel)
                // Base view model dependencies are injected after construction
                services.wire(viewModel)
                return viewModel as T
            }
            // The check-in screens' types are in AddGuestViewModelFactory.rest.kt, not built.
            else -> throw IllegalArgumentException("No view model of type $type here")
        }
    }
}
