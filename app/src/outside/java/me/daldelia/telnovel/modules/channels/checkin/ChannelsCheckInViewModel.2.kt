/*
 * Drives the check-in screen for one event through one channel. The constructor picks the button
 * set from two preference flags, VIP check-in and extended check-in. Extra buttons are priced from
 * the event's extra prices, and every button reports selection changes to onSelectionChanged.
 * onCheckInClicked turns the current count into a CheckIns record linked to the channel.
 * setChannelCheckIns then inserts that record through VenueSource in a coroutine before calling
 * the completion callback.
 */
package me.daldelia.telnovel.modules.channels.checkin

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import app.checkin.CheckInButtonViewModel
import app.checkin.CheckInViewModel
import counter.CheckInCount
import io.realm.kotlin.ext.realmListOf
import repository.RepositoryFactory
import repository.VenueSource
import app.settings2.PreferencesDataSource
import java.util.Currency
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckInType
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Channels
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.checkin.Gender
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType

class ChannelsCheckInViewModel(
    application: Application,
    repoFactory: RepositoryFactory,
    private val preferencesDataSource: PreferencesDataSource,
    private val metadataProvider: MetadataProvider,
    private val event: Event,
    private val channel: Channel,
    count: CheckInCount
) : CheckInViewModel(application) {

    /**
     * event.venue must be non-null, or the !! throws during construction. The venueId of this
     * VenueSource is also used to build the record partitions.
     */
    private val venueSource = VenueSource(event.venue!!.id, event.id, repoFactory.getDataHolder())
    /**
     * Read once at construction, so later currency changes in preferences do not reach these
     * buttons.
     */
    private val currency: Currency? = preferencesDataSource.currency

    /**
     * Both callbacks default to no-ops, so a selection or completion that happens before the view
     * assigns them is dropped.
     */
    var onCheckInComplete: (() -> Unit) = {}
    var onSelectionChanged: ((CheckInButtonViewModel) -> Unit) = {}

    /**
     * Each handler calls onSelectionChanged through a lambda instead of capturing its current
     * value. A callback assigned after construction therefore still receives selections.
     */
    init {
        // If extraPrices is null, every Extra button gets a null price. Basic and VIP buttons
        // always get null.
        val extraPrices = repoFactory.getDataHolder().getExtraPrices(event.id)
        // The VIP flag is read straight from shared preferences with false as default, so a
        // missing key selects the non-VIP branches.
        if (preferencesDataSource.sharedPreferences.getBoolean("vipCheckIn", false)) {
            if (preferencesDataSource.isExtendedCheckIn) {
                // Male/Female Basic/Extra and VIP buttons
                val basicButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                val extraButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                // The second argument runs from 0 to 5 through the array, with FEMALE then MALE
                // for Basic, Extra and VIP. Each Extra price is the first entry whose gender
                // matches. Later entries with that gender are ignored, and no match gives null.
                buttons = arrayOf(
                    // Basic buttons
                    CheckInButtonViewModel(
                        app, 0, null, Gender.FEMALE, CheckInBtnType.BASIC,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler),
                    CheckInButtonViewModel(
                        app, 1, null, Gender.MALE, CheckInBtnType.BASIC,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler),
                    // Extra buttons
                    CheckInButtonViewModel(
                        app, 2,
                        extraPrices?.firstOrNull { it.gender === Gender.FEMALE }?.price,
                        Gender.FEMALE,
                        CheckInBtnType.EXTRA,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler),
                    CheckInButtonViewModel(
                        app, 3,
                        extraPrices?.firstOrNull { it.gender === Gender.MALE }?.price,
                        Gender.MALE,
                        CheckInBtnType.EXTRA,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler),
                    // VIP buttons
                    CheckInButtonViewModel(
                        app, 4, null, Gender.FEMALE, CheckInBtnType.VIP,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler),
                    CheckInButtonViewModel(
                        app, 5, null, Gender.MALE, CheckInBtnType.VIP,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler)
                )
            } else {
                // Undefined Gender buttons: Basic,Extra,VIP (No Male/Female option)
                val basicButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                val extraButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                // Without extended check-in the VIP set is three UNDEFINED-gender buttons numbered
                // 0 to 2. Its Extra price is the first entry with UNDEFINED gender.
                buttons = arrayOf(
                    // Basic button
                    CheckInButtonViewModel(
                        app, 0, null, Gender.UNDEFINED, CheckInBtnType.BASIC,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler),
                    // Extra button
                    CheckInButtonViewModel(
                        app, 1,
                        extraPrices?.firstOrNull { it.gender === Gender.UNDEFINED }?.price,
                        Gender.UNDEFINED,
                        CheckInBtnType.EXTRA,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler),
                    // VIP button
                    CheckInButtonViewModel(
                        app, 2, null, Gender.UNDEFINED, CheckInBtnType.VIP,
                        count,
                        currency,
                        basicButtonSelectionChangedHandler,
                        extraButtonSelectionChangedHandler)
                )
            }
        } else {
            // The non-VIP configurations hand the button setup to initGenderButtons or
            // initUnisexButtons, passing null as the first argument.
            if (preferencesDataSource.isExtendedCheckIn) {
                // Basic/Extra Male/Female buttons
                val basicButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                val extraButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                initGenderButtons(null, extraPrices, count, currency, basicButtonSelectionChangedHandler, extraButtonSelectionChangedHandler)
            } else {
                // Unisex Basic/Extra buttons (No Male/Female option)
                val basicButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                val extraButtonSelectionChangedHandler = { button: CheckInButtonViewModel -> onSelectionChanged.invoke(button) }
                initUnisexButtons(null, extraPrices, count, currency, basicButtonSelectionChangedHandler, extraButtonSelectionChangedHandler)
            }
        }
    }

    fun onCheckInClicked(view: View) {
        // Nothing is recorded when the count is null, zero or negative, and onCheckInComplete is
        // not called then.
        val checkInCount = count.value
        if (checkInCount != null && checkInCount > 0) {
            // The callback is captured now, so reassigning onCheckInComplete while the insert runs
            // does not change which callback fires.
            val completeHandler = onCheckInComplete
            val checkIns = CheckIns().also {
                it.eventId = event.id
                // Both records get the same partition string. For example, a venue id of 12 gives
                // "venue_12".
                it._partition = "venue_" + venueSource.venueId
                it.count = checkInCount
                it.createdBy = preferencesDataSource.getLegacyUserId()
                it.type = CheckInType.CHANNEL.value
                it.version = metadataProvider.getAppVersion()
            }
            // The channel record points at the same CheckIns object and carries the given
            // channel's id.
            val channelCheckIn = CheckIns_Channels().also {
                it._partition = "venue_" + venueSource.venueId
                it.checkIn = checkIns
                it.channelId = channel.id
            }
            // Details are built from the CheckIns record after all its fields are set, then spread
            // into a Realm list.
            checkIns.details = realmListOf(*buildCheckInDetails(checkIns).toTypedArray())
            setChannelCheckIns(channelCheckIn, completeHandler)
        }
    }

    private fun setChannelCheckIns(channelCheckIn: CheckIns_Channels, completeHandler: () -> Unit) {
        // The insert runs in viewModelScope, so clearing the view model cancels it.
        // completeHandler runs only after insertChannelCheckIn returns without throwing.
        viewModelScope.launch {
            venueSource.insertChannelCheckIn(channelCheckIn)
            completeHandler.invoke()
        }
    }
}
