package addguest.offers

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import repository.OffersRepository

/**
 * Written from its callers: AddGuestViewModelFactory builds it for an event and a channel, the
 * offers screen and its refresh listener load the offers through [offersRepo] into [offersState],
 * the screen shows [offersFlow], and [offerHandler] gets the chosen offer.
 */
class AddGuestOffersViewModel(
    @Suppress("UNUSED_PARAMETER") application: Application,
    val offersRepo: OffersRepository,
    val event: Event,
    val channel: Channel
) : ListViewModel() {

    val offersState = MutableStateFlow(AddGuestOffersUiState(emptyList()))
    val offersFlow = offersState.asStateFlow()

    var offerHandler: ((RsvpOffer) -> Unit)? = null
}
