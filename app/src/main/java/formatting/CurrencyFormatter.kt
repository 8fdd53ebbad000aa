package formatting

import java.util.Currency
import me.daldelia.telnovel.extension.formattedAmountDescription

/**
 * Written from its caller, AddGuestSuccessActivity: the price of the added tickets, or "" for a
 * free offer, whose line then shows no price.
 */
object CurrencyFormatter {
    @JvmStatic
    fun formatPrice(price: Double, currency: Currency): String =
        if (price > 0.0) price.formattedAmountDescription(currency) else ""
}
