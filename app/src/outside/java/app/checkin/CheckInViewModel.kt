/*
 * Keeps the check-in counter state: an array of two (unisex) or four (gender) button view models,
 * the selected index, and a running total of the button counts. One init method must run first,
 * because btnsViewModels is lateinit and every other method indexes it. A selection picks the
 * entry that increaseAmount and reduceAmount change, keeping the total in step.
 * buildCheckInDetails then turns the non-zero counts into records.
 */
package app.checkin

import android.app.Application
import androidx.lifecycle.B_2
import app.labels.SelectorLabels
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Details
import me.daldelia.telnovel.data.network.model.entities.Price
import me.daldelia.telnovel.data.network.model.entities.checkin.Gender
import me.daldelia.telnovel.data.network.model.entities.transactions.ExtraPrice
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import java.util.Currency
import java.util.Locale

abstract class CheckInViewModel(val app: Application) : BaseViewModel() {

  public val count: B_2 = B_2().apply { g(0) }

  /**
   * This starts at 0, so the first button is selected before any call to selectButton. It must
   * stay within the indices of btnsViewModels.
   */
  public var selectedIndex: Int? = 0

  public var maxCount: Int = 0

  public lateinit var btnsViewModels: Array<CheckInButtonViewModel>

  public var onSelectedChanged: ((selectedIndex: Int) -> Unit)? = null

  public var onExtraSelectedChanged: ((selectedIndex: Int) -> Unit)? = null

  public fun selectButton(position: Int) {
    // The callback runs before selectedIndex changes, so during the callback the field still holds
    // the previous selection.
    onSelectedChanged?.invoke(position)
    this.selectedIndex = position
  }

  public fun reduceAmount() {
    if (selectedIndex == null) return
    // A null count counts as 0. If the button is already at 0, the decrement gives -1, the count
    // is reset to 0 and the total is left alone. Otherwise both drop by one, floored at 0: a
    // button at 3 and a total of 5 become 2 and 4.
    var background = btnsViewModels[selectedIndex!!].count.d() as Int? ?: 0
    if (--background < 0) {
      background = 0
    } else {
      var total = count.d() as Int? ?: 0
      if (--total >= 0) {
        count.h(total)
      } else {
        count.h(0)
      }
    }
    btnsViewModels[selectedIndex!!].count.h(background)
  }

  public fun increaseAmount() {
    if (selectedIndex == null) return
    val background = btnsViewModels[selectedIndex!!]
    var current = background.count.d() as Int? ?: 0
    current++
    background.count.h(current)
    var total = count.d() as Int? ?: 0
    total++
    count.h(total)
  }

  public fun selectExtraButton(position: Int) {
    onExtraSelectedChanged?.invoke(position)
    this.selectedIndex = position
  }

  /**
   * Buttons with a null or non-positive count are skipped. Counts of 2, 0, 1, 0 on the four gender
   * buttons yield two records: female basic with count 2 and female extra with count 1.
   */
  public fun buildCheckInDetails(checkin: CheckIns): ArrayList<CheckIns_Details> {
    val list = ArrayList<CheckIns_Details>()
    for (i in btnsViewModels.indices) {
      val count = btnsViewModels[i].count.d() as Int?
      if (count == null || count <= 0) continue
      // The gender's toString is lowercased with the root locale, so the result does not depend on
      // the device language.
      val gender = btnsViewModels[i].gender.toString().lowercase(Locale.ROOT)
      // paid is the button's amount, or 0.0 when there is no price. It is not multiplied by count.
      val price = btnsViewModels[i].price?.amount ?: 0.0
      val vip = btnsViewModels[i].type == CheckInBtnType.VIP
      val detail =
        CheckIns_Details().apply {
          this.checkIn = checkin
          this._partition = checkin._partition
          this.count = count
          this.gender = gender
          this.paid = price
          this.vip = vip
        }
      list.add(detail)
    }
    return list
  }

  public fun initUnisexButtons(
    price: Price?,
    extraPrices: List<ExtraPrice>?,
    labels: SelectorLabels,
    currency: Currency,
    onPriceChanged: ((Double) -> Unit)?,
    onTypeChanged: ((Int) -> Unit)?,
  ) {
    val button =
      CheckInButtonViewModel(
        app = app,
        index = 0,
        price = price,
        gender = Gender.UNDEFINED,
        type = CheckInBtnType.BASIC,
        labels = labels,
        currency = currency,
        onPriceChanged,
        onTypeChanged,
      )
    // Only the first extra price with an UNDEFINED gender is used. If none matches, the button
    // gets a null price and shows its EXTRA label.
    val extraPrice = extraPrices?.firstOrNull { it.gender == Gender.UNDEFINED }?.price
    val button1 =
      CheckInButtonViewModel(
        app = app,
        index = 1,
        price = extraPrice,
        gender = Gender.UNDEFINED,
        type = CheckInBtnType.EXTRA,
        labels = labels,
        currency = currency,
        onPriceChanged,
        onTypeChanged,
      )
    btnsViewModels = arrayOf(button, button1)
  }

  public fun initGenderButtons(
    price: Price?,
    extraPrices: List<ExtraPrice>?,
    labels: SelectorLabels,
    currency: Currency,
    onPriceChanged: ((Double) -> Unit)?,
    onTypeChanged: ((Int) -> Unit)?,
  ) {
    // Both basic buttons share one price. The array order (female basic, male basic, female extra,
    // male extra) matches the vertical layout's columns.
    val button1 =
      CheckInButtonViewModel(
        app = app,
        index = 0,
        price = price,
        gender = Gender.FEMALE,
        type = CheckInBtnType.BASIC,
        labels = labels,
        currency = currency,
        onPriceChanged,
        onTypeChanged,
      )
    val button2 =
      CheckInButtonViewModel(
        app = app,
        index = 1,
        price = price,
        gender = Gender.MALE,
        type = CheckInBtnType.BASIC,
        labels = labels,
        currency = currency,
        onPriceChanged,
        onTypeChanged,
      )
    // Each extra button takes the first extra price of its own gender, and falls back to its label
    // when none exists.
    val femaleExtraPrice = extraPrices?.firstOrNull { it.gender == Gender.FEMALE }?.price
    val button3 =
      CheckInButtonViewModel(
        app = app,
        index = 2,
        price = femaleExtraPrice,
        gender = Gender.FEMALE,
        type = CheckInBtnType.EXTRA,
        labels = labels,
        currency = currency,
        onPriceChanged,
        onTypeChanged,
      )
    val maleExtraPrice = extraPrices?.firstOrNull { it.gender == Gender.MALE }?.price
    val button4 =
      CheckInButtonViewModel(
        app = app,
        index = 3,
        price = maleExtraPrice,
        gender = Gender.MALE,
        type = CheckInBtnType.EXTRA,
        labels = labels,
        currency = currency,
        onPriceChanged,
        onTypeChanged,
      )
    btnsViewModels = arrayOf(button1, button2, button3, button4)
  }

}
