/*
 * Drives the channel check-in screen for one event and channel, which are passed in at creation
 * through assisted injection. Construction builds the repository for the event's venue, loads the
 * event's extra price list and the stored currency, and sets up one of four button layouts chosen
 * by two preference flags. Confirming builds a CheckIns record with its details and a channel link
 * and hands them to the repository, which runs shouldCloseFragment when done; cancelling closes at
 * once. The view must assign the callbacks before the user can act, and onClose releases the
 * repository.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin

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
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckInType
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Channels
import me.daldelia.telnovel.data.network.realm.RealmManager
import me.daldelia.telnovel.data.repository.ChannelsCheckInRepo
import me.daldelia.telnovel.modules.base.checkin.BaseCheckInViewModel

class ChannelsCheckInViewModel @AssistedInject constructor(app: Application,
                                                 repoFactory: ChannelsCheckInRepo.Factory,
                                                 private val preferencesDataSource: PreferencesDataSource,
                                                 @Assisted private val event: Event,
                                                 @Assisted val channel: Channel,
                                                 @Assisted private val stringPackage: CheckInStringPackage): BaseCheckInViewModel(app) {

    /*Injection interface*/
    @AssistedFactory
    interface ChannelsCheckInViewModelFactory {
        fun create(event: Event, channel: Channel, stringPackage: CheckInStringPackage): ChannelsCheckInViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory so ViewModelProvider can build this ViewModel with runtime
         * arguments; modelClass is ignored and the result is cast unchecked to T, so it only works
         * when T is ChannelsCheckInViewModel.
         */
        fun provideFactory(assistedFactory: ChannelsCheckInViewModelFactory,
                           event: Event,
                           channel: Channel,
                           stringPackage: CheckInStringPackage): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(event = event, channel = channel, stringPackage = stringPackage) as T
            }
        }
    }

    /**
     * Stored copy of the constructor factory; the repository is created from the constructor
     * parameter in init, not from this field.
     */
    private var repoFactory: ChannelsCheckInRepo.Factory = repoFactory

    /*Callbacks*/
    var shouldCloseFragment : () -> Unit = {}

    /**
     * Called when a checking needs to be modified. Receives the position of the checking to modify.
     */
    var shouldDisplayAddCheckingsDialog: (channel: Int) -> Unit = {}

    /*Respositories*/
    val repo: ChannelsCheckInRepo

    /*Variables*/
    private var baseCurrency: Currency

    init {

        /*Repository*/
        val venue = event.venue!!
        repo = repoFactory.create(venue.id, event.id)

        /*Currency*/
        val eventExtraPriceList = repo.getEventExtraPriceList(event.id)
        baseCurrency = preferencesDataSource.getCurrency()

        /*Check In buttons*/
        val specialCheckIn = preferencesDataSource.isSpecialCheckIn()
        // The special and extended flags select exactly one of four initializers. For example,
        // special true and extended false uses initChannelsBasicCheckInButtonsViewModels. Every
        // branch passes null first, plus the same strings, currency and click and long-click
        // handlers.
        if(specialCheckIn) {
            val extendedCheckIn = preferencesDataSource.isExtendedCheckIn()
            if(extendedCheckIn)
                initChannelsExtendedCheckInButtonsViewModels(
                    null,
                    eventExtraPriceList,
                    stringPackage,
                    baseCurrency,
                    this::didUserClickOnBtn,
                    this::didUserLongClickOnBtn)
            else if(!extendedCheckIn) {
                initChannelsBasicCheckInButtonsViewModels(
                    null,
                    eventExtraPriceList,
                    stringPackage,
                    baseCurrency,
                    this::didUserClickOnBtn,
                    this::didUserLongClickOnBtn)
            }
        } else if(!specialCheckIn) {
            val extendedCheckIn = preferencesDataSource.isExtendedCheckIn()
            if(extendedCheckIn)
                initExtendedCheckInButtonsViewModels(
                    null,
                    eventExtraPriceList,
                    stringPackage,
                    baseCurrency,
                    this::didUserClickOnBtn,
                    this::didUserLongClickOnBtn)
            else if(!extendedCheckIn)
                initBasicCheckInButtonsViewModels(
                    null,
                    eventExtraPriceList,
                    stringPackage,
                    baseCurrency,
                    this::didUserClickOnBtn,
                    this::didUserLongClickOnBtn)
        }
    }

    /**Method called when the user tapped the confirm button.*/
    override fun didUserClickedConfirmBtn(view: View) {
        // Saves only when the total is non-null and above zero; with a null or zero total nothing
        // happens and the screen stays open.
        totalCheckInsCount.value?.let {
            if(it > 0) {
                // The current value of shouldCloseFragment is captured here, so reassigning the
                // callback later does not change what runs when this save completes.
                setChannelCheckIns(channel = this.channel, totalCounter = it, onCompletion = shouldCloseFragment)
            }
        }
    }

    override fun didUserClickedCancelBtn(view: View) {
        shouldCloseFragment()
    }

    override fun isExtendedCheckIn(): Boolean {
        return preferencesDataSource.isExtendedCheckIn()
    }
    /**Method that identifies when the user has clicked on the total counter button.*/
    fun didUserClickedOnTotalCounterBtn() {
        // Falls back to 0 when no button is selected.
        shouldDisplayAddCheckingsDialog(selectedBtnId ?: 0)
    }

    fun isVIPCheckIn(): Boolean {
        return preferencesDataSource.isSpecialCheckIn()
    }

    fun getCurrency(): Currency {
        return baseCurrency
    }

    /**Sets check ins in the current table.*/
    private fun setChannelCheckIns(channel: Channel, totalCounter: Int, onCompletion: () -> Unit) {
        // The check-in and its channel link share the partition key derived from the repository's
        // venue id, so both are stored in the same partition.
        var checkIn = CheckIns(
            eventId = event.id,
            _partition = RealmManager.getPartitionKey(repo.venueId),
            count = totalCounter,
            createdBy = preferencesDataSource.getUserId(),
            type = CheckInType.CHANNEL.value)

        var checkInChannel = CheckIns_Channels(
            _partition = RealmManager.getPartitionKey(repo.venueId),
            checkIn = checkIn,
            channelId = channel.id
        )

        // Details are built from the base class state for this check-in; they are attached to
        // checkIn as a RealmList and also passed separately to the repository.
        var checkInDetails = getCheckInsDetailsList(checkIn)
        checkIn.details = RealmList(*checkInDetails.toTypedArray())

        repo.setChannelCheckIn(checkInChannel, checkInDetails, onCompletion)
    }

    override fun onClose() {
        // Base cleanup runs first, then the repository is closed; the repository must not be used
        // after this.
        super.onClose()
        repo.close()
    }
}
