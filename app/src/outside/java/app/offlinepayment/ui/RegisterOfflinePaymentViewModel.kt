package app.offlinepayment.ui

import androidx.lifecycle.viewModelScope
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.database.model.sync.BookingRealmSync
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.base.BaseViewModel

class RegisterOfflinePaymentViewModel : BaseViewModel() {

    fun cancelButtonPressed() {
        viewModelScope.launch {
            eventFlow.emit(RegisterOfflinePaymentEvents.Cancel)
        }
    }

    fun confirmButtonPressed(bookingId: Int?, event: Event) {
        viewModelScope.launch {
            asyncCall(
                block = {
                    val id = bookingId!!
                    event.venue?.let {
                        val venueId = it.id
                        val realmHelper = telnovelApiHelper.dataRepository.localDataSource.realmHelper
                        val realm = realmHelper.realm
                        if (realm != null) {
                            // Marks the booking as paid offline in the venue's partition
                            val sync = BookingRealmSync().apply {
                                set_id(id)
                                // The partition key follows the venue, e.g. venue id 42 gives
                                // "venue_42".
                                set_partition("venue_$venueId")
                                setOfflinePaid(true)
                            }
                            realm.write {
                                // UpdatePolicy.ALL overwrites an existing record with the same id
                                // instead of failing.
                                copyToRealm(sync, UpdatePolicy.ALL)
                            }
                        }
                    }
                    viewModelScope.launch {
                        eventFlow.emit(RegisterOfflinePaymentEvents.Confirm)
                    }
                }
            )
        }
    }
}
