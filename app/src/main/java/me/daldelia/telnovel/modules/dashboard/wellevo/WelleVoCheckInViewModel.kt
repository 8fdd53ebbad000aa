package me.daldelia.telnovel.modules.dashboard.wellevo

import android.app.Application
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.realm.RealmList

import java.util.Currency

import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckInType
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.network.realm.RealmManager
import me.daldelia.telnovel.data.repository.WelleVoCheckInRepo
import me.daldelia.telnovel.modules.base.checkin.BaseCheckInViewModel
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage

class WelleVoCheckInViewModel @AssistedInject constructor(
    app: Application,
    private var repoFactory: WelleVoCheckInRepo.Factory,
    private val preferencesDataSource: PreferencesDataSource,
    @Assisted private val event: Event,
    @Assisted private val stringPackage: CheckInStringPackage
) : BaseCheckInViewModel(app) {

    // region - Fragment Callbacks
    var shouldCloseFragment: () -> Unit = {}
    // endregion

    // region - Properties
    val repo: WelleVoCheckInRepo = repoFactory.create(event.venue!!.id, event.id)
    /**
     * Assigned once in init from the stored preference, so a later currency change is not
     * reflected by getCurrency for this instance.
     */
    private var baseCurrency: Currency
    // endregion

    // region - Initialization
    init {
        // Get the current event's extra prices
        val eventExtraPrices = repo.getEventExtraPriceList(event.id)
        baseCurrency = preferencesDataSource.getCurrency()

        // Initialize the view models depending on the type of button
        if (preferencesDataSource.isExtendedCheckIn()) {
            // Both branches take the same inputs; only the preference decides which button set is
            // built.
            this.initExtendedCheckInButtonsViewModels(
                basePrice = null,
                extraPriceList = eventExtraPrices,
                stringPackage = stringPackage,
                currency = baseCurrency,
                didUserClickOnBtn = { this.didUserClickOnBtn(it) },
                didUserLongClickOnBtn = { this.didUserLongClickOnBtn(it) },
            )
        } else {
            this.initBasicCheckInButtonsViewModels(
                basePrice = null,
                extraPriceList = eventExtraPrices,
                stringPackage = stringPackage,
                currency = baseCurrency,
                didUserClickOnBtn = { this.didUserClickOnBtn(it) },
                didUserLongClickOnBtn = { this.didUserLongClickOnBtn(it) }
            )
        }
    }
    // endregion

    //region - Extend the abstract class BaseCheckInViewModel
    override fun isExtendedCheckIn(): Boolean {
        return preferencesDataSource.isExtendedCheckIn()
    }
    //endregion

    // region - Close Button
    override fun onClose() {
        // Releases the repo; it must not be used after this.
        repo.close()
    }
    // endregion

    //region - Data of this viewModel - Getters
    /**
     * Get the current currency used in the TelnoVel App.
     *
     * @return The current currency used in the TelnoVel App.
     */
    fun getCurrency(): Currency {
        return baseCurrency
    }
    //endregion

    // region - Show Ups
    private fun setShowUpCheckIns(totalCounter: Int, onCompletion: () -> Unit) {
        // The check-in reuses event.id as its id and is scoped to the venue partition, tagged as a
        // show-up and attributed to the current user.
        val checkInObj = CheckIns(
            eventId = event.id,
            _partition = RealmManager.getPartitionKey(repo.venueId),
            count = totalCounter,
            createdBy = preferencesDataSource.getUserId(),
            type = CheckInType.SHOW_UP.value
        )

        val showUpObj = CheckIns_WelleVo(
            _partition = RealmManager.getPartitionKey(repo.venueId),
            checkIn = checkInObj
        )

        // Create the Realm list of sub-counters to save them automatically
        val subCounterObjs = getCheckInsDetailsList(checkInObj)
        // The details are built from checkInObj and then spread into a new RealmList, so the
        // check-in and its sub-counters are linked both ways before saving.
        checkInObj.details = RealmList(*subCounterObjs.toList().toTypedArray())

        repo.setShowUpCheckIn(showUpObj, subCounterObjs, onCompletion)
    }
    //endregion

    // region - Dialog Buttons
    override fun didUserClickedConfirmBtn(view: View) {
        // A null or zero total saves nothing and leaves the fragment open.
        if ((totalCheckInsCount.value ?: 0) > 0)
            // shouldCloseFragment is passed as the completion callback, so the fragment closes
            // only after the repo reports that the save finished.
            this.setShowUpCheckIns(totalCounter = totalCheckInsCount.value ?: 0, shouldCloseFragment)
    }

    override fun didUserClickedCancelBtn(view: View) {
        // Cancel closes without saving any counters.
        shouldCloseFragment()
    }
    // endregion

    // region - Assisted Inject Factory to let Dagger inject repoFactory
    @AssistedFactory
    interface WelleVoCheckInViewModelFactory {
        fun create(event: Event, stringPackage: CheckInStringPackage): WelleVoCheckInViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: WelleVoCheckInViewModelFactory,
            event: Event,
            stringPackage: CheckInStringPackage
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the cast is unchecked, so this factory always
                    // yields a WelleVoCheckInViewModel whatever class is requested.
                    return assistedFactory.create(event, stringPackage) as T
                }
            }
        }
    }
    // endregion
}
