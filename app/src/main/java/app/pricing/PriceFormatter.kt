package app.pricing

import app.currency.CurrencyFormatter
import me.daldelia.telnovel.data.network.model.entities.DisaggregatedCostData

/** Prices of bookings as text. */
object PriceFormatter {

    /**
     * The amount due at the door: the per-unit offline price times the quantity, in the price's
     * currency; null when the price has no offline part.
     */
    fun formatPrice(price: DisaggregatedCostData, quantity: Int): String? =
        price.offlinePrice?.let { CurrencyFormatter.formatCurrency(it * quantity, price.currency) }
}
