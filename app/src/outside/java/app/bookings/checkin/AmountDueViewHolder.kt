/*
 * Shows the cash amount due on a check-in card. The unit price, the count and their product are
 * formatted and put in place of the {amount} placeholder of a string resource, and the result is
 * set on the card's button.
 */
package app.bookings.checkin

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.x0
import app.databinding.AmountDueBinding
import app.ui.formatAmount
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Price

class AmountDueViewHolder(
    val binding: AmountDueBinding,
    val onAmountDueButtonPressed: CheckInActionCallbacks,
) : x0(binding.root as CardView) {
    fun bindPrice(price: Price, amount: Int?) {
        val currencyPrice = price.amount.formatAmount(price.currency)
        // A null count counts as one. With price 5 and amount 3 the button reads 5 x 3 = 15, and
        // with a null amount it reads 5 x 1 = 5.
        val total = Price(price.amount * (amount ?: 1), price.currency)
        val totalPrice = total.amount.formatAmount(total.currency)

        (binding.amountDueButton as TextView).text =
            (binding.root as CardView).context.getString(R.string.cash_payment_numbers).replace(
                "{amount}",
                "$currencyPrice x ${amount ?: 1} = $totalPrice"
            )
    }
}
