/*
 * Holds the state of the bookings screen in one MutableStateFlow. UI events enter through
 * postEvent, and most of them only set loadingBlocker; the activity collects that value and clears
 * it by posting DID_DISMISS_BLOCKER. Data comes from a BookingsRepo built for the event's venue
 * and id, and syncBookings syncs it by event uuid. ON_CREATE starts the first sync, the check-in
 * access check and a collector that passes every search query to the repository.
 */
package me.daldelia.telnovel.modules.bookings

import android.app.Application
import androidx.lifecycle.viewModelScope
import bookingsui.BookingsEvent
import app.bookings.ui.BookingsEvents
import bookingsui.BookingsUiState
import app.bookings.ui.DidUserClickOnBooking
import app.bookings.ui.DidUserTypedSearchQuery
import app.bookings.ui.DisplayError
import bookingsui.OpenBooking
import app.bookings.ui.StateChangeEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.repository.BookingsRepo
import me.daldelia.telnovel.data.repository.FiltersRepository
import me.daldelia.telnovel.data.repository.SessionRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import repo.RepoFactory
import app.booking.checkin.BookingRowBuilder
import ui.Resettable

class BookingsViewModel(
    val app: Application,
    val sessionRepo: SessionRepo,
    repoFactory: RepoFactory,
    val filtersRepo: FiltersRepository,
    val event: Event,
    val bookingRowBuilder: BookingRowBuilder
) : BaseViewModel(), Resettable {
  val bookingsState = MutableStateFlow(BookingsUiState(emptyList(), 0, 0, 0, 8, null))
  /**
   * A StateFlow emits only when the new value differs by equals, so setting the same
   * loadingBlocker again before a dismiss produces no new emission.
   */
  val bookingsEffects = bookingsState.asStateFlow()
  /**
   * The `!!` on event.venue throws during construction when the event has no venue.
   */
  val bookings: BookingsRepo =
      BookingsRepo(
          repoFactory.bookingsSource,
          repoFactory.channelsDownloader,
          event.venue!!.id,
          event.id,
          repoFactory.lazyStore,
          repoFactory.localStorage,
      )
  val searchQuery = MutableStateFlow("")

  override fun reset() {
    redownloadMissingChannels()
  }

  fun postEvent(event: BookingsEvent) {
    when (event) {
      is DidUserClickOnBooking -> {
        val item = event.item
        val rsvp = item.booking.rsvp
        // The `== true` check treats a null rsvp or null limits as "not SIAE", so such bookings
        // open normally.
        if (rsvp?.limits?.isSiae() == true) {
          bookingsState.update {
            it.copy(loadingBlocker = DisplayError(app.getString(R.string.loading_failed)))
          }
        } else {
          bookingsState.update {
            it.copy(
                loadingBlocker = OpenBooking(item.booking, item.detail),
            )
          }
        }
      }
      // Retry starts a sync unconditionally, even if one is already loading.
      BookingsEvents.DID_USER_CLICK_ON_RETRY_BTN -> {
        viewModelScope.launch { syncBookings(this@BookingsViewModel) }
      }
      BookingsEvents.DID_USER_CLICK_ON_EVENT_DETAILS -> {
        bookingsState.update {
          it.copy(loadingBlocker = BookingsEvents.SHOW_EVENT_DETAILS)
        }
      }
      BookingsEvents.DID_USER_CLICK_ON_ASSIGN_BOOKINGS -> {
        bookingsState.update {
          it.copy(loadingBlocker = BookingsEvents.SHOW_ASSIGN_BOOKINGS)
        }
      }
      BookingsEvents.DID_USER_CLICK_ON_EVENT_JOBS -> {
        bookingsState.update {
          it.copy(
              loadingBlocker = BookingsEvents.SHOW_EVENT_JOBS,
          )
        }
      }
      BookingsEvents.DID_USER_CLICK_ON_ADD_GUEST -> {
        bookingsState.update {
          it.copy(loadingBlocker = BookingsEvents.SHOW_ADD_GUEST)
        }
      }
      BookingsEvents.DID_USER_PULL_TO_REFRESH -> {
        // A pull is ignored while the repository reports LOADING, so repeated pulls do not start
        // overlapping syncs.
        if (bookings.networkState.d() != NetworkState.LOADING) {
          viewModelScope.launch { syncBookings(this@BookingsViewModel) }
        }
      }
      is DidUserTypedSearchQuery -> {
        searchQuery.value = event.query
      }
      BookingsEvents.ON_CREATE -> {
        initialize()
        viewModelScope.launch { syncBookings(this@BookingsViewModel) }
        viewModelScope.launch { sessionRepo.checkUserAccessForCheckIn() }
        // This collector never completes and lives until viewModelScope is cancelled. Each
        // ON_CREATE post adds another one, so posting it twice runs every query search twice.
        viewModelScope.launch { searchQuery.collect { bookings.search(it) } }
      }
      BookingsEvents.REDOWNLOAD_MISSING_CHANNELS -> {
        redownloadMissingChannels()
      }
      is StateChangeEvent -> {
        bookingsState.update {
          it.copy(
              networkState = event.state,
          )
        }
      }
      BookingsEvents.DID_DISMISS_BLOCKER -> {
        bookingsState.update {
          it.copy(loadingBlocker = null)
        }
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  fun redownloadMissingChannels() {
    // Resetting the query to "" sends an empty search through the ON_CREATE collector, provided
    // the query was not already empty.
    searchQuery.value = ""
    bookingsState.update {
      it.copy(
          loadingBlocker = BookingsEvents.REDOWNLOADING_CHANNELS,
      )
    }
  }

  companion object {
    @JvmStatic
    suspend fun syncBookings(viewModel: BookingsViewModel) {
      viewModel.bookings.sync(viewModel.event.uuid)
    }
  }
}
