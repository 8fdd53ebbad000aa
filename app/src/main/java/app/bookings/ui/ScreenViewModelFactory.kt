/*
 * Creates the add-guest channels view model whatever screen or modelClass is passed. It takes
 * services from the activity, builds the view model from them, the Event extra and the services'
 * preferences, then wires the finished view model back into the services.
 */
package app.bookings.ui

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.addguest.AddGuestServices
import app.ui.BaseActivityWithFlows
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsViewModel

// Builds the view model of the screen selected by [screen].
class ScreenViewModelFactory(val activity: BaseActivityWithFlows, val extra: Parcelable, val screen: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (screen) {
            else -> {
                // The program's data layer, where the other versions read their component graph.
                val services = AddGuestServices.of(activity as AddGuestChannelsActivity)
                val viewModel = AddGuestChannelsViewModel(
                    services,
                    extra as Event,
                    services.preferences
                )
                // Wiring must follow construction, because the services receive the instance built
                // just above.
                services.wire(viewModel)
                // The unchecked cast to T is erased, so a mismatched modelClass fails only where
                // the caller uses the result.
                viewModel as T
            }
        }
    }
}
