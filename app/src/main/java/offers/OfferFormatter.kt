package offers

import android.content.Context
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import me.daldelia.telnovel.extension.formattedAmountDescription

/**
 * Written from its callers, the offers list (GuestOffersAdapter) and the form's offer field
 * (AddGuestStateUpdater): an offer's name, with its price when it has one, e.g. "Ticket - €15".
 */
object OfferFormatter {
    @JvmStatic
    fun getTitle(offer: RsvpOffer, context: Context): String =
        if (offer.price > 0.0) "${offer.name} - ${offer.price.formattedAmountDescription(offer.currency)}" else offer.name
}
