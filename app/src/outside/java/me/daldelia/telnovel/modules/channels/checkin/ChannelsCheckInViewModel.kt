/*
 * Extends the shared check-in view model with the event and a CheckInRepository, plus callback
 * slots that the activity fills in. Both actions launch in viewModelScope and run inside the
 * inherited execute wrapper. One writes channel check-ins to Realm and then calls back; the other
 * saves a button's new price through the data source and then updates that button's value.
 */
package me.daldelia.telnovel.modules.channels.checkin

import androidx.lifecycle.viewModelScope
import app.checkin.CheckInViewModel
import handlers.ChannelsCheckInHandler
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Channels
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.Price
import store.CheckInRepository

 class ChannelsCheckInViewModel(
  val event: Event,
  val repository: CheckInRepository
 ) : CheckInViewModel() {

  var onCheckInComplete: (() -> Unit)? = null
  var onSelectedChanged: ChannelsCheckInHandler? = null
  var onExtraSelectedChanged: ChannelsCheckInHandler? = null
  var venueSource: ChannelsCheckInHandler? = null


  var currency = 0.0

  fun setChannelCheckIns(checkIns: CheckIns_Channels, onComplete: () -> Unit) {
   viewModelScope.launch {
    execute {
     // Saves the check-ins only when the local Realm is available
     repository.dataSource.checkInsDao.realmProvider.current()?.write {
      copyToRealm(checkIns, UpdatePolicy.ALL)
     }
     // onComplete runs even when current() is null and nothing was written.
     onComplete()
    }
   }
  }

  fun onExtraPriceDialogPositiveButtonClick(index: Int, price: Double) {
   viewModelScope.launch {
    execute {
     val id = event.id
     val key = buttons()[index].name.toString()
     repository.dataSource.updatePrice(repository.session, id, key, Price(price, currency))
     buttons()[index].value = price
    }
   }
  }
}
