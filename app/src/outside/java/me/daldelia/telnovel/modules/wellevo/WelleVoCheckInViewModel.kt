/*
 * Holds the show-up check-in state for one event and writes it through a venue-scoped repository.
 * The init block loads the event's extra prices and the currency, then creates gender or unisex
 * buttons depending on the extended check-in preference. setShowUpCheckIns turns the current count
 * into a parent check-in with a linked child record, saves it and then signals onSaved.
 * onExtraPriceDialogPositiveButtonClick stores a price for one button before showing it on that
 * button.
 */
package me.daldelia.telnovel.modules.wellevo

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import app.checkin.CheckInViewModel
import config.ShowUpsCheckInConfig
import io.realm.kotlin.ext.realmListOf
import kotlinx.coroutines.launch
import java.util.Currency
import app.settings2.PreferencesDataSource
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckInType
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.Price
import repo.CheckInRepository
import repo.RepositoryFactory

class WelleVoCheckInViewModel constructor(
  application: Application,
  repoFactory: RepositoryFactory,
  val preferencesDataSource: PreferencesDataSource,
  val metadataProvider: MetadataProvider,
  val event: Event,
  welleVoCheckIn: ShowUpsCheckInConfig
) : CheckInViewModel(application) {

  var onSaved: () -> Unit = {}
  val repository: CheckInRepository
  val currency: Currency

  init {
    // The non-null assertion throws if the event has no venue, so construction fails instead of
    // building a repository without a venue id.
    repository = CheckInRepository(event.venue!!.id, repoFactory.dataSource)
    val extraPrices = repoFactory.dataSource.getExtraPrices(event.id)
    currency = preferencesDataSource.getCurrency()
    if (preferencesDataSource.isExtendedCheckIn()) {
      initGenderButtons(
        null,
        extraPrices,
        welleVoCheckIn,
        currency,
        { onSelectedChanged(it) },
        { onExtraSelectedChanged(it) }
      )
    } else {
      initUnisexButtons(
        null,
        extraPrices,
        welleVoCheckIn,
        currency,
        { onSelectedChanged(it) },
        { onExtraSelectedChanged(it) }
      )
    }

  }

  fun setShowUpCheckIns(view: View) {
    // Nothing is saved when the count is null or not positive; a count of 3 gives a parent
    // check-in whose count is 3.
    count.value?.let { welleVoGuests ->
      if (welleVoGuests > 0) {
        CheckIns().also { parent ->
          parent.apply {
            eventId = event.id
            // The partition key is built from the venue id, so a venue id of 42 gives "venue_42";
            // the child uses the same key.
            _partition = "venue_${repository.venueId}"
            this.count = welleVoGuests
            createdBy = preferencesDataSource.getLegacyUserId()
            type = CheckInType.SHOW_UP.value
            version = metadataProvider.getAppVersion()
          }
        }.also { parent ->
          CheckIns_WelleVo().apply {
            _partition = "venue_${repository.venueId}"
            checkIn = parent
          }.also { child ->
            parent.details = realmListOf(*buildCheckInDetails(parent).toTypedArray())
            viewModelScope.launch {
              safeExecute {
                repository.dataSource.saveShowUp(child)
                // onSaved runs only after saveShowUp returns, so the screen closes only once the
                // save call has completed.
                onSaved()
              }
            }
          }
        }
      }
    }
  }

  // Stores the extra price of the button at [position] and shows it on that button
  fun onExtraPriceDialogPositiveButtonClick(position: Int, price: Double) {
    viewModelScope.launch {
      safeExecute {
        // The price is keyed by venue, event and the string form of the button's type, and it is
        // stored before the button shows it.
        repository.dataSource.updatePrice(
          repository.venueId,
          event.id,
          buttons[position].type.toString(),
          Price(price, currency)
        )

        buttons[position].setExtraPrice(price)
      }
    }
  }

}
