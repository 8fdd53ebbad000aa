/*
 * Runs the offline-payment screen. The activity puts the booking and event into state, and the
 * button handlers reply with one-shot events. On confirm, it opens the venue's synced realm
 * through realmSyncManager and upserts a booking record flagged as paid offline. It then emits a
 * confirmation event or an error event.
 */
package app.offlinepayment.ui

import androidx.lifecycle.viewModelScope
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.database.model.sync.BookingRealmSync
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.base.BaseViewModel

class RegisterOfflinePaymentViewModel : BaseViewModel() {

    /** The booking and event on screen, set by the activity from its extras. */
    val state = MutableStateFlow<RegisterOfflinePaymentUiState?>(null)

    /**
     * The flow has no replay, so an event emitted while nothing collects events is lost rather
     * than delivered later.
     */
    private val eventFlow = MutableSharedFlow<RegisterOfflinePaymentEvent>()

    val events: Flow<RegisterOfflinePaymentEvent> = eventFlow

    /** The synced realm's holder, given by the screen's view-model factory. */
    lateinit var realmSyncManager: RealmSyncManager

    fun cancelButtonPressed() {
        viewModelScope.launch {
            eventFlow.emit(RegisterOfflinePaymentEvents.Close)
        }
    }

    /**
     * bookingId is forced non-null inside the block; the activity calls this only after checking
     * the id is not null.
     */
    fun confirmButtonPressed(bookingId: Int?, event: Event) {
        viewModelScope.launch {
            errorWrapper(
                block = {
                    val id = bookingId!!
                    var stored = false
                    event.venue?.let {
                        val venueId = it.id
                        // initRealmSync is called with this venue's id on every confirm, before
                        // realm is read; if realm is still null afterwards, nothing is written.
                        val realmHelper = realmSyncManager.apply { initRealmSync(venueId) }
                        val realm = realmHelper.realm
                        if (realm != null) {
                            // Marks the booking as paid offline in the venue's partition
                            val sync = BookingRealmSync().apply {
                                _id = id
                                // The partition key joins the prefix with the venue id, so venue
                                // 12 gives venue_12.
                                _partition = "venue_$venueId"
                                isOfflinePaid = true
                            }
                            realm.write {
                                // UpdatePolicy.ALL replaces any record with the same _id, so a
                                // repeated confirm overwrites the record instead of adding a
                                // second one.
                                copyToRealm(sync, UpdatePolicy.ALL)
                            }
                            stored = true
                        }
                    }
                    viewModelScope.launch {
                        // Without a venue or an open realm nothing was stored: the error shows.
                        eventFlow.emit(if (stored) RegisterOfflinePaymentEvents.ShowConfirmation else RegisterOfflinePaymentEvents.ShowError)
                    }
                }
            )
        }
    }
}
