/*
 * Tracks the booking and channel types toggled on the filters screen for one event and decides
 * when applying is allowed. The activity registers its three callbacks, then calls onCreate once
 * with the starting selection; after that, user events toggle, clear, apply or close. Each change
 * to the selection compares its id sets with the starting ones to set isApplyFiltersBtnEnabled.
 * The repository is built from the event and venue ids and is closed in onClose.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters

import android.app.Application
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.data.repository.FiltersRepo
import me.daldelia.telnovel.modules.base.BaseViewModel

/**
 * Holds the booking and channel types the user selects for one event. Types are matched by id,
 * because their counts change while the screen is open.
 */
class FiltersViewModel @AssistedInject constructor(
    app: Application,
    repoFactory: FiltersRepo.Factory,
    @Assisted private val event: Event
) : BaseViewModel(app) {

    /**
     * Dagger supplies app and repoFactory; the caller passes only the event.
     */
    @AssistedFactory
    interface FiltersViewModelFactory {
        fun create(event: Event): FiltersViewModel
    }

    // region - Activity Callbacks
    private var shouldClearAllSelection: () -> Unit = {}
    /**
     * These start as no-ops, so an event that arrives before the activity sets its callbacks does
     * nothing.
     */
    private var shouldCloseActivity: () -> Unit = {}
    private var shouldReturnSelectedFilters: (FiltersSelection) -> Unit = {}
    // endregion

    // region - Properties
    val repo: FiltersRepo = repoFactory.create(event.id, event.venue!!.id)

    /**
     * Enabled only while the selection differs from the one the screen was opened with.
     */
    val isApplyFiltersBtnEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    val bookingFiltersListObservable = repo.getBookingFiltersListWithStatusObservable(event.id)

    val channelFiltersListObservable = repo.getChannelFiltersListWithStatusObservable(event.id)

    /**
     * The type ids the screen was opened with.
     */
    private var initialBookingTypeIds = emptySet<Int>()
    private var initialChannelTypeIds = emptySet<Int>()
    /**
     * Stays empty until onCreate replaces it.
     */
    private var selection = FiltersSelection()
    // endregion

    // region - Callback setters
    fun setShouldClearAllSelection(onClearObtained: () -> Unit) {
        shouldClearAllSelection = onClearObtained
    }

    fun setShouldCloseActivity(onCloseObtained: () -> Unit) {
        shouldCloseActivity = onCloseObtained
    }

    fun setShouldReturnSelectedFilters(onSelectedFiltersObtained: (FiltersSelection) -> Unit) {
        shouldReturnSelectedFilters = onSelectedFiltersObtained
    }
    // endregion

    /**
     * Copies the lists, so the caller's selection is never changed here.
     */
    fun onCreate(selectedFilter: FiltersSelection) {
        // A later toggle changes only these copies.
        selection = FiltersSelection(
            selectedFilter.bookingFilterList.toMutableList(),
            selectedFilter.channelFilterList.toMutableList()
        )
        // Ids are kept as sets, so list order and repeated ids do not affect the comparison.
        initialBookingTypeIds = selection.bookingFilterList.map { it.id }.toSet()
        initialChannelTypeIds = selection.channelFilterList.map { it.id }.toSet()
        updateApplyFiltersBtnState()
    }

    // region - User events
    fun didUserClickedOnBookingType(bookingFilterType: BookingFilterType) {
        val list = selection.bookingFilterList
        // Toggle: removeAll is true when an entry with this id existed. For example, ids {1, 3}:
        // clicking 3 gives {1}, and clicking 5 gives {1, 5}.
        if (!list.removeAll { it.id == bookingFilterType.id }) list.add(bookingFilterType)
        updateApplyFiltersBtnState()
    }

    fun didUserClickedOnChannelType(channelFilterType: ChannelFilterType) {
        val list = selection.channelFilterList
        if (!list.removeAll { it.id == channelFilterType.id }) list.add(channelFilterType)
        updateApplyFiltersBtnState()
    }

    fun didUserClickedClearAllBtn() {
        selection.bookingFilterList.clear()
        selection.channelFilterList.clear()
        // Runs before the button update so the adapters can reset their rows first.
        shouldClearAllSelection()
        updateApplyFiltersBtnState()
    }

    fun didUserClickedApplyFiltersBtn() {
        // Passes the live selection object, so later toggles would change what the receiver holds.
        shouldReturnSelectedFilters(selection)
    }

    fun didUserClickedCloseBtn() {
        shouldCloseActivity()
    }
    // endregion

    private fun updateApplyFiltersBtnState() {
        // For example, opened with {1, 3}, clicking 3 twice gives {1, 3} again, so the button
        // turns off.
        val bookingTypesChanged = selection.bookingFilterList.map { it.id }.toSet() != initialBookingTypeIds
        val channelTypesChanged = selection.channelFilterList.map { it.id }.toSet() != initialChannelTypeIds
        isApplyFiltersBtnEnabled.value = bookingTypesChanged || channelTypesChanged
    }

    override fun onClose() {
        super.onClose()
        // The repository is closed after the base cleanup.
        repo.close()
    }
}
