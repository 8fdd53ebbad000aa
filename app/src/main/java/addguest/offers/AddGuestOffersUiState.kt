/*
 * Carries the offer list that the offers handler swaps into the adapter after diffing.
 */
package addguest.offers

import me.daldelia.telnovel.data.network.model.entities.RsvpOffer

data class AddGuestOffersUiState(
    val offerList: List<RsvpOffer>,
)
