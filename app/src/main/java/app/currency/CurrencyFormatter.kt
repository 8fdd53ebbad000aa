package app.currency

import java.text.NumberFormat
import java.util.Currency

/** Money amounts as text. */
object CurrencyFormatter {

    /** The amount in the currency, in the device locale's currency format (10.0 EUR -> "€10.00" in English). */
    fun formatCurrency(amount: Double, currency: Currency): String =
        NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(amount)
}
