/*
 * Receives values from the filters view model as a plain function and applies them to
 * FiltersActivity. A FiltersUiState sets the apply button, rebuilds the booking and channel lists
 * with each type's active flag, and pushes them into their adapters. It then handles a pending
 * CloseFilters event by returning a cancelled result and finishing. Clicked booking or channel
 * types are wrapped as user actions and posted back to the view model. State therefore flows out
 * as FiltersUiState, and clicks flow back in.
 */
package bookings.filters.ui

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.DiffUtil
import app.bookings.ui.ListDiffCallback
import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.bookings.filters.FiltersActivity

class FiltersEventHandler(
    private val activity: FiltersActivity,
) : (Any) -> Unit {
    /**
     * Values of any other type match no branch and are ignored.
     */
    override fun invoke(value: Any) {
        when (value) {
            is FiltersUiState -> {
                with(activity) {
                    binding.applyFiltersBtn.isEnabled = value.isApplyFiltersBtnEnabled

                    // update data state
                    val tempBookingListAdapter = bookingFilterListAdapter
                    val filtersSelection = value.activeFilters
                    val filters = value.bookingFilters
                    // If the selection lookup gives null, the type is treated as inactive through
                    // the false fallback.
                    val tempList = filters.map {
                        BookingFilterTypeModelUI(
                            it,
                            filtersSelection?.isBookingFilterIdActive(it.getId())?:false
                        )
                    }
                    with(tempBookingListAdapter.items) {
                        // The first fill inserts every row with a single range notification,
                        // because there is no old list to diff against.
                        if (isEmpty()) {
                            addAll(tempList)
                            tempBookingListAdapter.notifyItemRangeInserted(0, tempList.size)
                        } else {
                            // The diff is computed before the items are cleared, so it runs while
                            // the adapter still holds the old list.
                            val diffResult =
                                DiffUtil.calculateDiff(
                                    ListDiffCallback(
                                        tempBookingListAdapter,
                                        tempList,
                                        1
                                    )
                                )
                            // The items are replaced before dispatching, so rows rebound by the
                            // dispatched updates read the new data.
                            clear()
                            addAll(tempList)
                            diffResult.dispatchUpdatesTo(tempBookingListAdapter)
                        }
                    }
                    val tempChannelsAdapter = channelFilterListAdapter
                    val list = value.channelFilters
                    val tempList2 = list.map {
                        ChannelFilterTypeModelUI(
                            it,
                            filtersSelection?.isChannelFilterIdActive(it.getId())?:false
                        )
                    }
                    // Channel filters follow the same path, inserting on the first fill and
                    // diffing afterwards.
                    with(tempChannelsAdapter.items) {
                        if (isEmpty()) {
                            addAll(tempList2)
                            tempChannelsAdapter.notifyItemRangeInserted(0, tempList2.size)
                        } else {
                            val diffResult =
                                DiffUtil.calculateDiff(
                                    ListDiffCallback(
                                        tempChannelsAdapter,
                                        tempList2,
                                        2
                                    )
                                )
                            clear()
                            addAll(tempList2)
                            diffResult.dispatchUpdatesTo(tempChannelsAdapter)
                        }
                    }
                    // display final states in case of selected action
                    value.outputEvents?.let { outputEvent ->
                        when (outputEvent) {
                            // CloseFilters is the only handled output event, and any other
                            // non-null event throws NoWhenBranchMatchedException.
                            BookingSelectedEvent.CloseFilters -> {
                                // Returns RESULT_CANCELED to the caller with an intent that names
                                // BookingsActivity.
                                activity.setResult(
                                    Activity.RESULT_CANCELED, Intent(
                                        activity, BookingsActivity::class.java
                                    )
                                )
                                // OutputEventConsumed is posted after finishing. Without it, a
                                // later state that still carries CloseFilters would run this
                                // branch again.
                                finish()
                                // update viewModel state
                                viewModel.post(BookingSelectedEvent.OutputEventConsumed)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            is BookingFilterType -> {
                // A clicked booking type is wrapped as UserClickedOnBookingType before it is
                // posted.
                activity.run {
                    // update viewModel state
                    viewModel.post(UserClickedOnBookingType(value))
                }
            }
            is ChannelFilterType -> {
                // A clicked channel type is wrapped as UserClickedOnChannelType.
                activity.run {
                    // update viewModel state
                    viewModel.post(UserClickedOnChannelType(value))
                }
            }
        }
    }
}
