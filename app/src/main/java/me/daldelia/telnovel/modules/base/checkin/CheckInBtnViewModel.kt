/*
 * Backs one check-in button. It builds the price and gender labels once when it is created, keeps
 * a running check-in count, and passes clicks and long clicks to optional callbacks along with the
 * button's id. The price label shows the formatted amount when it is positive. When there is no
 * price it shows this button's own type string.
 */
package me.daldelia.telnovel.modules.base.checkin

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import java.util.Currency

import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.checkin.Gender
import me.daldelia.telnovel.extension.default
import me.daldelia.telnovel.extension.formattedAmountDescription
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage

class CheckInBtnViewModel(
    val app: Application,
    val id: Int,
    var price: Price?,
    val gender: Gender,
    val type: CheckInBtnType,
    val stringPackage: CheckInStringPackage,
    private val baseCurrency: Currency,
    private val didUserClickOnBtn: ((id: Int) -> Unit)? = null,
    private val didUserLongClickOnBtn: ((id: Int) -> Unit)? = null
) :
    BaseViewModel(app) {

    var counter: MutableLiveData<Int> = MutableLiveData<Int>().default(0)
    var livePrice: MutableLiveData<String> = MutableLiveData<String>().default("")
    var liveGender: MutableLiveData<String> = MutableLiveData<String>().default("")

    init {
        price?.let {
            when {
                // A zero or negative amount shows the BASIC type string, not this button's own
                // type, so a free price always reads as basic.
                it.amount > 0.0 -> {
                    livePrice.postValue(it.amount.formattedAmountDescription(it.currency))
                }
                else -> livePrice.postValue(stringPackage.getCheckInTypeDisplayString(CheckInBtnType.BASIC))
            }
        } ?: livePrice.postValue(stringPackage.getCheckInTypeDisplayString(type))
        liveGender.postValue(stringPackage.getGenderDisplayString(gender))
    }

    fun setNewAmount(amount: Double) {
        // The new price always uses the base currency, even if the original price had another
        // currency.
        price = Price(amount, baseCurrency)
        livePrice.postValue(amount.formattedAmountDescription(baseCurrency))
    }

    fun addCheckIns(value: Int) {
        // A null counter counts from 0. A negative value lowers the count. The value is set
        // directly rather than posted, so this must be called on the main thread.
        counter.value = (counter.value ?: 0) + value
    }

    fun didUserClickOnButton(view: View) {
        // Focus in touch mode is allowed only around the callback so this click can move focus
        // onto the button. It is turned off again so later touches do not give it focus.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        didUserClickOnBtn?.let { it(id) }
        view.isFocusableInTouchMode = false
    }

    fun didUserLongClickButton(): Boolean {
        didUserLongClickOnBtn?.let { it(id) }
        // Returning true consumes the long click even when no callback is set, so no ordinary
        // click follows it.
        return true
    }

}
