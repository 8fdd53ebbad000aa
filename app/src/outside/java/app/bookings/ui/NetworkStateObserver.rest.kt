// The rest of app.bookings.ui.NetworkStateObserver (app/src/main/java/app/bookings/ui/
// NetworkStateObserver.kt holds its add-guest channel selector branch): the branches for the other
// versions' Bookings and Channels screens, which are not built (the program's own copies are). Not
// compiled; the lines stand as they were: the imports, then the other branches of onChanged()'s
// `when (screen)`.
import app.addguest.callbacks.DeferredAction
import app.dialogs.ViewClickListener
import app.ui.ErrorActionListener
import com.google.android.material.snackbar.Snackbar
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.Status
import me.daldelia.telnovel.extension.displayErrorLayout
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.channels.LoadChannelsAction

            /**
             * Bookings: the refresh spinner shows exactly while the status is RUNNING. An error
             * layout appears only when the state has a message and the adapter holds no items, so
             * a failed refresh over a filled list shows nothing. Online, the retry is
             * DeferredAction kind 3 with the network-issue text. Offline, it is
             * ErrorActionListener kind 5 with the offline-bookings text.
             */
            SCREEN_BOOKINGS -> {
                val networkState = newValue as NetworkState
                val bookingsActivity = activity as BookingsActivity
                bookingsActivity.binding.swipeRefresh.isRefreshing = networkState.status == Status.RUNNING
                if (networkState.message != null) {
                    if (bookingsActivity.adapter.items.isEmpty()) {
                        if (bookingsActivity.networkStateHelper.isOnline) {
                            bookingsActivity.displayErrorLayout(
                                bookingsActivity.binding.rootLayout,
                                bookingsActivity.getString(R.string.network_issue_message),
                                bookingsActivity.getString(R.string.action_retry),
                                DeferredAction(bookingsActivity, 3),
                                bookingsActivity.refreshSubscription
                            )
                        } else {
                            bookingsActivity.displayErrorLayout(
                                bookingsActivity.binding.rootLayout,
                                bookingsActivity.getString(R.string.error_loading_offline_bookings),
                                bookingsActivity.getString(R.string.action_retry),
                                ErrorActionListener(5),
                                bookingsActivity.refreshSubscription
                            )
                        }
                    }
                }
            }
            /**
             * Channels: a state equal to LOADED only stops the spinner. Any other state shows an
             * indefinite snackbar whose retry runs LoadChannelsAction, but only when the state
             * carries a message, and that path leaves the spinner as it was.
             */
            SCREEN_CHANNELS -> {
                val channelsScreenState = newValue as NetworkState
                val channelsActivity = activity as ChannelsActivity
                // The comparison uses equality with the LOADED constant, so another state with the
                // same content also counts as loaded.
                when (channelsScreenState) {
                    NetworkState.LOADED -> channelsActivity.binding.swipeRefresh.isRefreshing = false
                    else -> {
                        channelsScreenState.message?.let {
                            Snackbar.make(
                                channelsActivity.binding.activityChannels,
                                channelsActivity.getString(R.string.network_issue_message),
                                Snackbar.LENGTH_INDEFINITE
                            ).setAction(
                                channelsActivity.getString(R.string.action_retry),
                                ViewClickListener(LoadChannelsAction(channelsActivity), 0)
                            ).show()
                        }
                    }
                }
            }
