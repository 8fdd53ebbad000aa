/*
 * Holds the display state of one check-in price button: its price, its gender and the texts shown
 * for them. The texts are set once at construction and afterwards change only through setAmount.
 */
package app.checkin

import android.app.Application
import androidx.lifecycle.B_2
import app.format.CurrencyFormatter
import app.labels.SelectorLabels
import me.daldelia.telnovel.data.network.model.entities.Price
import me.daldelia.telnovel.data.network.model.entities.checkin.Gender
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import java.util.Currency

class CheckInButtonViewModel(
  app: Application,
  val index: Int,
  price: Price?,
  val gender: Gender,
  val type: CheckInBtnType,
  labels: SelectorLabels,
  val currency: Currency,
  val onPriceChanged: ((Double) -> Unit)?,
  val onTypeChanged: ((Int) -> Unit)?,
) : BaseViewModel() {

  public val count: B_2 = B_2().apply { g(0) }

  public val priceText: B_2 = B_2().apply { g("") }

  public val genderText: B_2 = B_2().apply { g("") }

  public var price: Price? = price

  /**
   * A positive amount is shown formatted, and a zero or negative one shows the BASIC label. With
   * no price at all, the label for this button's own type is used.
   */
  init {
    if (price != null) {
      priceText.h(
        if (price.amount > 0.0) {
          CurrencyFormatter.format(price.amount, price.currency)
        } else {
          labels.labelFor(CheckInBtnType.BASIC)
        })
    } else {
      priceText.h(labels.labelFor(type))
    }
    when (gender) {
      Gender.FEMALE -> {
        genderText.h(labels.femaleLabel as String)
      }
      Gender.MALE -> {
        genderText.h(labels.maleLabel as String)
      }
      else -> {
        genderText.h("")
      }
    }
  }

  /**
   * The new price always takes this.currency, not the currency the previous price had.
   */
  public fun setAmount(amount: Double) {
    this.price = Price(amount, this.currency)
    this.priceText.h(CurrencyFormatter.format(amount, this.currency))
  }
}
