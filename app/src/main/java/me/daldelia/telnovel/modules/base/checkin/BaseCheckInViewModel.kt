/*
 * Builds an array of per-button view models for a check-in screen, tracks which button is
 * selected, and keeps each button's counter and a running total in LiveData. One of the four init
 * methods must run first to fill btnsViewModels. In every layout, each button's id equals its
 * index in that array. Clicks store the id in selectedBtnId, and the plus, minus and set-count
 * methods use it to index the array. Counters and the total change through postValue, so the new
 * values are delivered later on the main thread. getCheckInsDetailsList turns every positive
 * counter into a CheckIns_Details record tied to a given CheckIns.
 */
package me.daldelia.telnovel.modules.base.checkin

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import java.util.Currency
import java.util.Locale
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.checkin.Gender
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.model.entities.transactions.ExtraPrice
import me.daldelia.telnovel.extension.default
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage

abstract class BaseCheckInViewModel(val app: Application): BaseViewModel(app) {

    /**
     * Set by the screen and invoked with the clicked button's id before selectedBtnId is updated;
     * while null, a click only changes the selection.
     */
    var shouldDisplayExtraPriceDialog: ((Int)-> Unit)? = null
    /**
     * Long-click counterpart of shouldDisplayExtraPriceDialog, invoked with the button id before
     * the selection changes; while null, a long click only changes the selection.
     */
    var shouldResetExtraPrice: ((Int)-> Unit)? = null
    /**
     * Running sum of all button counters, starting at 0; the plus, minus and set-count methods
     * adjust it by the same amount they change a counter.
     */
    var totalCheckInsCount: MutableLiveData<Int> = MutableLiveData<Int>().default(0)

    var checkedInCount: Int = 0
    /**
     * Accessing this before an init method runs throws UninitializedPropertyAccessException. Its
     * size is 2, 4, 3 or 6, depending on which init method built it.
     */
    lateinit var btnsViewModels: Array<CheckInBtnViewModel>

    /**
     * Starts at 0, so plus and minus act on the first button before any click; null turns them
     * into no-ops.
     */
    var selectedBtnId: Int? = 0


    /**
     * Two buttons without gender: id 0 uses basePrice, and id 1 uses the first UNDEFINED-gender
     * extra price. If the list is null or has no such entry, button 1 has a null price.
     */
    fun initBasicCheckInButtonsViewModels(basePrice: Price?,
                                           extraPriceList: List<ExtraPrice>?,
                                           stringPackage: CheckInStringPackage,
                                           currency: Currency,
                                           didUserClickOnBtn: ((Int) -> Unit),
                                           didUserLongClickOnBtn: ((Int) -> Unit)) {
        btnsViewModels = arrayOf(
                CheckInBtnViewModel(app,
                        id = 0,
                        price = basePrice,
                        gender = Gender.UNDEFINED,
                        type = CheckInBtnType.BASIC,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app,
                        1,
                        extraPriceList?.firstOrNull { it.gender == Gender.UNDEFINED }?.price,
                        Gender.UNDEFINED,
                        CheckInBtnType.EXTRA,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn)
                )
    }

    /**
     * Four buttons: female and male basic buttons (ids 0 and 1) share basePrice, and ids 2 and 3
     * take the first extra price matching their gender, or null if none matches.
     */
    fun initExtendedCheckInButtonsViewModels(basePrice: Price?,
                                              extraPriceList: List<ExtraPrice>?,
                                              stringPackage: CheckInStringPackage,
                                              currency: Currency,
                                              didUserClickOnBtn: ((Int) -> Unit),
                                              didUserLongClickOnBtn: ((Int) -> Unit)) {
        btnsViewModels = arrayOf(
                CheckInBtnViewModel(app,
                        id = 0,
                        price = basePrice,
                        gender = Gender.FEMALE,
                        type = CheckInBtnType.BASIC,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app = app,
                        id = 1,
                        price = basePrice,
                        gender = Gender.MALE,
                        type = CheckInBtnType.BASIC,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),

                CheckInBtnViewModel(app,
                        id = 2,
                        price = extraPriceList?.firstOrNull { it.gender == Gender.FEMALE }?.price,
                        gender = Gender.FEMALE,
                        type = CheckInBtnType.EXTRA,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app,
                        id = 3,
                        price = extraPriceList?.firstOrNull{ it.gender == Gender.MALE }?.price,
                        gender = Gender.MALE,
                        type = CheckInBtnType.EXTRA,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn)
                )
    }

    /**
     * Same as the basic layout plus a VIP button at id 2 with a null price, so its details record
     * reports paid as 0.0.
     */
    fun initChannelsBasicCheckInButtonsViewModels(basePrice: Price?,
                                                  extraPriceList: List<ExtraPrice>?,
                                                  stringPackage: CheckInStringPackage,
                                                  currency: Currency,
                                                  didUserClickOnBtn: ((Int) -> Unit),
                                                  didUserLongClickOnBtn: ((Int) -> Unit)) {
        btnsViewModels = arrayOf(

                CheckInBtnViewModel(app,
                        id = 0,
                        price = basePrice,
                        gender = Gender.UNDEFINED,
                        type = CheckInBtnType.BASIC,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app,
                        id = 1,
                        price = extraPriceList?.firstOrNull { it.gender == Gender.UNDEFINED }?.price,
                        gender = Gender.UNDEFINED,
                        type = CheckInBtnType.EXTRA,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app,
                        id = 2,
                        price = null,
                        gender = Gender.UNDEFINED,
                        type = CheckInBtnType.VIP,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn)
        )
    }

    /**
     * Six buttons: the four of the extended layout plus female and male VIP buttons at ids 4 and
     * 5, both without a price.
     */
    fun initChannelsExtendedCheckInButtonsViewModels(basePrice: Price?,
                                                     extraPriceList: List<ExtraPrice>?,
                                                     stringPackage: CheckInStringPackage,
                                                     currency: Currency,
                                                     didUserClickOnBtn: ((Int) -> Unit),
                                                     didUserLongClickOnBtn: ((Int) -> Unit)) {
        btnsViewModels = arrayOf(
                CheckInBtnViewModel(app,
                        id = 0,
                        price = basePrice,
                        gender = Gender.FEMALE,
                        type = CheckInBtnType.BASIC,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app = app,
                        id = 1,
                        price = basePrice,
                        gender = Gender.MALE,
                        type = CheckInBtnType.BASIC,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),

                CheckInBtnViewModel(app,
                        id = 2,
                        price = extraPriceList?.firstOrNull { it.gender == Gender.FEMALE }?.price,
                        gender = Gender.FEMALE,
                        type = CheckInBtnType.EXTRA,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app,
                        id = 3,
                        price = extraPriceList?.firstOrNull{ it.gender == Gender.MALE }?.price,
                        gender = Gender.MALE,
                        type = CheckInBtnType.EXTRA,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),

                CheckInBtnViewModel(app,
                        id = 4,
                        price = null,
                        gender = Gender.FEMALE,
                        type = CheckInBtnType.VIP,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn),
                CheckInBtnViewModel(app,
                        id = 5,
                        price = null,
                        gender = Gender.MALE,
                        type = CheckInBtnType.VIP,
                        stringPackage = stringPackage,
                        baseCurrency = currency,
                        didUserClickOnBtn = didUserClickOnBtn,
                        didUserLongClickOnBtn = didUserLongClickOnBtn)

        )
    }

    /**
     * Lets subclasses state whether they use the extended, gendered layout; nothing in this class
     * calls it.
     */
    abstract fun isExtendedCheckIn(): Boolean

    open fun didUserClickOnBtn(id: Int) {
        // The callback runs while selectedBtnId still holds the previous selection, so it must
        // take the new id from its argument.
        shouldDisplayExtraPriceDialog?.invoke(id)
        selectedBtnId = id
    }

    open fun didUserLongClickOnBtn(id: Int) {
        // As with a click, the reset callback runs before the selection moves to this id.
        shouldResetExtraPrice?.invoke(id)
        selectedBtnId = id
    }

    abstract fun didUserClickedConfirmBtn(view: View)
    abstract fun didUserClickedCancelBtn(view: View)

    open fun didUserClickedOnPlusBtn() {
        selectedBtnId?.let {

            // Example: counter 2 and total 5 post 3 and 6. The values read are the last ones
            // delivered, since postValue applies later.
            val currentValue = btnsViewModels[it].counter.value ?: 0
            btnsViewModels[it].counter.postValue(currentValue + 1)
            val newTotalCount = totalCheckInsCount.value ?: 0
            totalCheckInsCount.postValue(newTotalCount + 1)
        }
    }

    open fun didUserClickedOnMinusBtn() {
        selectedBtnId?.let {
            // Example: a counter of 3 with a total of 7 posts 2 and 6, while a counter of 0
            // computes -1, leaves the total alone and posts 0 again.
            val currentValue = (btnsViewModels[it].counter.value ?: 0) - 1
            if (currentValue >= 0) {
                val newTotalValue = (totalCheckInsCount.value ?: 0) - 1
                // Clamps the total at zero even when the counter decrement was valid.
                totalCheckInsCount.postValue(if (newTotalValue > 0) newTotalValue else 0)
            }
            // The counter never goes below zero
            btnsViewModels[it].counter.postValue(if (currentValue >= 0) currentValue else 0)
        }
    }

    /**
     * Replaces the selected counter with value and shifts the total by the difference. Example:
     * old count 3, value 5 and total 10 post 5 and 12.
     */
    open fun addCheckInsToSelectedBtn(value: Int) {
        selectedBtnId?.let {
            val oldCount = btnsViewModels[it].counter.value ?: 0
            btnsViewModels[it].counter.postValue(value)

            // Adding the difference rather than value keeps the total equal to the sum of counters
            // when a button already had check-ins.
            val newCotalValue = (totalCheckInsCount.value ?: 0) + (value - oldCount)

            totalCheckInsCount.postValue(newCotalValue)
        }
    }

    /**
     * Walks every button in id order and emits one record per counter above zero; returns an empty
     * list when all counters are null or zero.
     */
    fun getCheckInsDetailsList(checkIn: CheckIns): List<CheckIns_Details> {
        val checkInDetailList = mutableListOf<CheckIns_Details>()
        for (i in 0 until btnsViewModels.size) {
            // Reads the delivered LiveData value; a count posted but not yet applied on the main
            // thread is not seen here.
            val counterValue = btnsViewModels[i].counter.value
            if (counterValue != null && counterValue > 0) {
                // The gender string is the enum's toString lowercased with Locale.ROOT, so it does
                // not vary with the device locale. Paid is the button's price amount, or 0.0 for
                // buttons with no price, such as VIP ones.
                val checkInsDetails = CheckIns_Details(
                        _partition = checkIn._partition,
                        checkIn = checkIn,
                        count = counterValue,
                        gender = btnsViewModels[i].gender.toString().lowercase(Locale.ROOT),
                        paid = btnsViewModels[i].price?.amount ?: 0.0,
                        isVIP = btnsViewModels[i].type == CheckInBtnType.VIP
                )
                checkInDetailList.add(checkInsDetails)
            }
        }
        return checkInDetailList
    }

}
