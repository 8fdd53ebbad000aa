/*
 * Turns scanner output and view-model state into screen updates for ScanActivity, as one callback
 * class that picks its job from the branch number given at construction. Branch 0 takes a decoded
 * Barcode, clears the earlier result panels and sends its raw value to the view model as a
 * ScanRequest. Branch 1 takes a Throwable and only shows the not-valid panel. Any other branch
 * takes a ScanUiState, redraws counters, add-on lists, booking, attendee and price details, then
 * runs the one-shot action in the state and sends ScanEvents.IDLE back to the view model so the
 * action is marked handled.
 */
package app.scan.ui

import android.view.View
import com.google.android.gms.vision.barcode.Barcode
import formatting.PriceFormatter
import display.BookingDisplayHelper
import drawables.RealmObjectAccessor
import labels.RealmListFactory
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.bookings.filters.FiltersActivity
import me.daldelia.telnovel.modules.bookings.registerOfflinePayment.RegisterOfflinePaymentActivity
import me.daldelia.telnovel.modules.scans.ScanActivity
import me.daldelia.telnovel.modules.scans.data.ScanResultType

/**
 * Implements Function1 so one class can be passed wherever a plain Kotlin lambda taking a value is
 * expected; the caller must pick a branch number that matches the type it will pass, because each
 * branch casts p1 with as and a mismatched type throws ClassCastException.
 */
class ScanCallback(
    activity: ScanActivity,
    branch: Int
) : Function1<Any?, Unit> {

    /**
     * Chooses the behaviour of invoke: 0 for a Barcode, 1 for a Throwable, and any other value for
     * a ScanUiState.
     */
    val branch = branch

    /**
     * Every view reached through binding and every view-model call goes through this activity, so
     * the callback only works while the activity and its binding are alive.
     */
    val activity = activity

    override fun invoke(p1: Any?): Unit {

        when (this.branch) {
            // A new scan first hides the success and not-valid panels and the due-amount button,
            // so the old result is not left on screen while the request is pending; the
            // already-scanned and already-refunded panels are not touched here.
            0 -> {
                val code = p1 as Barcode
                val binding = this.activity.binding
                val scanResultSuccessLayout = binding.scanResultSuccessLayout
                // 8 is View.GONE, used for all three views below.
                val visibility = 8;
                scanResultSuccessLayout.setVisibility(visibility)
                val binding1 = this.activity.binding
                binding1.scanResultNotValidLayout.setVisibility(visibility)
                val binding2 = this.activity.binding
                binding2.dueAmountButton.setVisibility(visibility)
                val viewModel = this.activity.getViewModel()

                val screenName = code.rawValue
                val scanRequest = ScanRequest(screenName)

                // The raw barcode text goes to the view model unchanged; the result comes back
                // later through the state branch of this class.
                viewModel.handleAction(scanRequest)
            }
            // A scanner error only reveals the not-valid panel, with no sound, animation or reset
            // of the other panels.
            1 -> {
                val ex = p1 as Throwable

                val binding = this.activity.binding
                binding.scanResultNotValidLayout.setVisibility(View.VISIBLE)
            }
            else -> {
                val state = p1 as ScanUiState
                val binding = this.activity.binding
                val count = state.count
                // The badge is hidden when count is 0 and shown otherwise; for example a count of
                // 3 shows the badge with the text 3.
                binding.notificationView.setVisibility(
                    if (count != 0) View.VISIBLE else View.GONE
                )
                val binding1 = this.activity.binding
                binding1.notificationCount.setText(count.toString())
                val binding2 = this.activity.binding
                binding2.ticketCounter.setCount(state.ticketCount)
                val adapter = this.activity.adapter
                val addons = state.addons
                // The adapter's list is cleared and refilled in place before notifyDataSetChanged,
                // so the adapter keeps its own list object; when addons is null the list stays
                // empty, and with no adapter the refill is skipped but the visibility of both
                // lists below is still set.
                if (adapter != null) {
                    val items = adapter.items
                    items.clear()
                    if (addons != null) {
                        items.addAll(addons)
                    }
                    adapter.notifyDataSetChanged()
                }
                val binding3 = this.activity.binding
                val validAddonsRecyclerView = binding3.validAddonsRecyclerView
                val addonsVisible =
                    if (addons.isEmpty()) View.GONE else View.VISIBLE
                validAddonsRecyclerView.setVisibility(addonsVisible)
                val binding4 = this.activity.binding
                binding4.alreadyScannedAddonsRecyclerView.setVisibility(
                    if (addons.isEmpty()) View.GONE else View.VISIBLE
                )
                // The scanned count is passed as a string into the count_scanned format resource.
                val binding5 = this.activity.binding
                binding5.scannedCountText.setText(
                    this.activity.getString(
                        R.string.count_scanned,
                        state.scannedCount.toString()
                    )
                )
                val result = state.result
                // There are three outcomes: no result gives null and the button text is left as it
                // was; a result with no booking, no price or an empty formatted amount gives "-";
                // otherwise the {amount} placeholder in due_amount is replaced, so a formatted
                // amount of 12.00 is put in place of {amount}.
                val formattedDueAmount = if (result != null) {
                    val booking = result.booking
                    val price = if (booking != null) booking.getPrice() else null
                    val amount = if (booking != null && price != null) {
                        PriceFormatter.format(price, booking.getQuantity())
                    } else null
                    if (amount != null && amount.isNotEmpty()) {
                        this.activity.getString(R.string.due_amount).replace("{amount}", amount)
                    } else "-"
                } else null

                // "-" is not empty, so a result without a usable price still writes "-" onto the
                // button; only a null result leaves the old text.
                val isDueAmountVisible = formattedDueAmount != null && formattedDueAmount.isNotEmpty()

                if (isDueAmountVisible && formattedDueAmount != null) {
                    val binding = this.activity.binding
                    binding.dueAmountButton.setText(formattedDueAmount)
                }

                val binding6 = this.activity.binding
                // This title is hidden first and shown again below only when there is no booking
                // and the result type is SUCCESSFUL.
                binding6.validTitleWhenNoBooking.setVisibility(8)
                val resultBookingRow = if (result != null) result.booking else null
                if (resultBookingRow != null) {
                    val statusIconRes = BookingDisplayHelper.getStatusIcon(resultBookingRow)
                    val statusText = BookingDisplayHelper.getStatusText(resultBookingRow, this.activity)
                    val scanResultType = if (result != null) result.type else null
                    // The status icon and text go to the already-scanned panel or the success
                    // panel according to the result type; any other type updates neither panel.
                    if (scanResultType == ScanResultType.ALREADY_SCANNED) {
                        // A resource id of 0 or less is not a usable drawable, so in that case the
                        // icon set by an earlier scan stays in place.
                        if (statusIconRes > 0) {
                            val binding = this.activity.binding
                            binding.alreadyScannedIcon.setImageResource(statusIconRes)
                        }
                        val binding7 = this.activity.binding
                        binding7.alreadyScannedText.setText(statusText)
                    } else if (scanResultType == ScanResultType.SUCCESSFUL) {
                        if (statusIconRes > 0) {
                            val binding = this.activity.binding
                            binding.successIcon.setImageResource(statusIconRes)
                        }
                        val binding8 = this.activity.binding
                        binding8.successText.setText(statusText)
                    }
                    val price1 = resultBookingRow.getPrice()
                    val offlinePrice = price1?.getOfflinePrice()
                    val price2 = resultBookingRow.getPrice()
                    val onlinePrice = price2?.getOnlinePrice()
                    val binding9 = this.activity.binding
                    // The button is shown only when both offline and online prices exist and are
                    // above 0.0 and the result is not exempt; for example offline 5.0, online 10.0
                    // and isExempt null or false show it, while an online price of 0.0 hides it. A
                    // later ShowOrHideDueAmountButtonState action can still override this.
                    binding9.dueAmountButton.setVisibility(
                        if (offlinePrice != null && offlinePrice > 0.0 && onlinePrice != null && onlinePrice > 0.0 && result?.isExempt != true)
                            View.VISIBLE else View.GONE
                    )
                } else {
                    val binding = this.activity.binding
                    binding.validTitleWhenNoBooking.setVisibility(
                        if (result?.type == ScanResultType.SUCCESSFUL) View.VISIBLE else View.GONE
                    )
                }

                val binding10 = this.activity.binding
                // A missing result or a null message shows the no_connection_error text instead.
                val resultMessage = if (result != null) result.message else null
                val messageToShow = resultMessage ?: this.activity.getString(R.string.no_connection_error)
                binding10.resultMessage.setText(messageToShow)

                // The name text is only rewritten when a result exists; String.format turns a null
                // first or last name into the text null.
                if (result != null) {
                    val attendee = result.attendee
                    val firstName = attendee?.firstName
                    val lastName = attendee?.lastName
                    val fullName = String.format("%s %s", firstName, lastName)
                    val b = this.activity.binding
                    b.validAttendeeName.setText(fullName)
                }
                val binding12 = this.activity.binding
                // Visibility depends only on whether an attendee exists, so after a result without
                // an attendee the old name text stays set but hidden.
                binding12.validAttendeeName.setVisibility(
                    if ((if (result != null) result.attendee else null) == null)
                        View.GONE
                    else
                        View.VISIBLE
                )
                val binding13 = this.activity.binding
                val guestText = if (resultBookingRow != null) BookingDisplayHelper.getGuestsText(resultBookingRow, this.activity) else null
                binding13.validGuestsText.setText(guestText)
                val binding14 = this.activity.binding
                // Guest text is taken from the booking when there is one, and the view is hidden
                // whenever the booking is missing.
                binding14.validGuestsText.setVisibility(
                    if ((if (result != null) result.booking else null) == null)
                        View.GONE
                    else
                        View.VISIBLE
                )
                val booking2 = if (result != null) result.booking else null
                // Both card-type views get the same background and label from the booking's rsvp
                // type; with no rsvp the backgrounds and labels from the previous scan are kept.
                if (booking2 != null) {
                    val rsvp = booking2.getRsvp()
                    if (rsvp != null) {
                        val d3 = RealmObjectAccessor.getTypeBackground(rsvp.getType(), this.activity)
                        val binding = this.activity.binding
                        binding.cardType.setBackground(d3)
                        val rsvpText = RealmListFactory.getTypeLabel(rsvp, this.activity)
                        val binding2 = this.activity.binding
                        binding2.cardTypeText.setText(rsvpText)
                        val d4 = RealmObjectAccessor.getTypeBackground(rsvp.getType(), this.activity)
                        val binding3 = this.activity.binding
                        binding3.secondCardType.setBackground(d4)
                        val stringResExtra = RealmListFactory.getTypeLabel(rsvp, this.activity)
                        val bindingSecond = this.activity.binding
                        bindingSecond.secondCardTypeText.setText(stringResExtra)
                    }
                }
                val binding28 = this.activity.binding
                // Only cardType follows the booking for visibility; secondCardType's visibility is
                // not changed by this callback.
                binding28.cardType.setVisibility(
                    if ((if (result != null) result.booking else null) == null)
                        View.GONE
                    else
                        View.VISIBLE
                )
                // The second attendee name view uses the same "%s %s" format as validAttendeeName
                // but has no visibility rule of its own here.
                if (result != null) {
                    val binding29 = this.activity.binding
                    val attendee = result.attendee
                    val f = attendee?.firstName
                    val l = attendee?.lastName
                    val firstName2 = String.format("%s %s", f, l)
                    binding29.attendeeName.setText(firstName2)
                }
                val binding30 = this.activity.binding
                val guestsText2 = if (booking2 != null) BookingDisplayHelper.getGuestsText(booking2, this.activity) else null
                binding30.guestsText.setText(guestsText2)
                // The already-scanned notice is shown only for a non-empty alreadyScannedBy
                // string, and its text is filled through the already_scanned_by format; with no
                // result this view is left as it was.
                if (result != null) {
                    val alreadyScannedBy = result.alreadyScannedBy
                    val binding = this.activity.binding
                    binding.alreadyScanned.setVisibility(
                        if (alreadyScannedBy.length > 0) View.VISIBLE else View.GONE
                    )
                    val binding2 = this.activity.binding
                    binding2.alreadyScanned.setText(
                        this.activity.getString(R.string.already_scanned_by, alreadyScannedBy)
                    )
                }
                val binding31 = this.activity.binding
                // No result counts as limits not reached, so the notice is hidden.
                val limitsReached = if (result != null) result.limitsReached else false
                binding31.limitsReached.setVisibility(
                    if (limitsReached) View.VISIBLE else View.GONE
                )
                val action = state.action
                // Each result action below hides three of the four result panels, shows the fourth
                // (0 is View.VISIBLE) and runs animateSpring on it. NOT_VALID, REJECTED and DENIED
                // share the not-valid panel, ALREADY_SCANNED and ALREADY_USED share the
                // already-scanned panel, and every one except SUCCESS calls playErrorSound.
                if (action != null) {

                    if (action == ScanEvents.FINISH) {
                        // finish() does not leave this method, so the IDLE reset at the end still
                        // runs after it.
                        this.activity.finish()
                    } else if (action == ScanEvents.ALREADY_REFUNDED) {
                        this.activity.playErrorSound()
                        val binding32 = this.activity.binding
                        binding32.scanResultSuccessLayout.setVisibility(8)
                        val binding33 = this.activity.binding
                        binding33.scanResultAlreadyScannedLayout.setVisibility(8)
                        val binding34 = this.activity.binding
                        binding34.scanResultNotValidLayout.setVisibility(8)
                        val binding35 = this.activity.binding
                        binding35.scanResultAlreadyRefundedLayout.setVisibility(0)
                        val binding36 = this.activity.binding
                        ScanActivity.animateSpring(binding36.scanResultAlreadyRefundedLayout)
                    } else if (action == ScanEvents.ALREADY_SCANNED) {
                        this.activity.playErrorSound()
                        val binding37 = this.activity.binding
                        binding37.scanResultNotValidLayout.setVisibility(8)
                        val binding38 = this.activity.binding
                        binding38.scanResultSuccessLayout.setVisibility(8)
                        val binding39 = this.activity.binding
                        binding39.scanResultAlreadyRefundedLayout.setVisibility(8)
                        val binding40 = this.activity.binding
                        binding40.scanResultAlreadyScannedLayout.setVisibility(0)
                        val binding41 = this.activity.binding
                        ScanActivity.animateSpring(binding41.scanResultAlreadyScannedLayout)
                    } else if (action == ScanEvents.NOT_VALID) {
                        this.activity.playErrorSound()
                        val binding42 = this.activity.binding
                        binding42.scanResultSuccessLayout.setVisibility(8)
                        val binding43 = this.activity.binding
                        binding43.scanResultAlreadyScannedLayout.setVisibility(8)
                        val binding44 = this.activity.binding
                        binding44.scanResultAlreadyRefundedLayout.setVisibility(8)
                        val binding45 = this.activity.binding
                        binding45.scanResultNotValidLayout.setVisibility(0)
                        val binding46 = this.activity.binding
                        ScanActivity.animateSpring(binding46.scanResultNotValidLayout)
                    } else if (action == ScanEvents.REJECTED) {
                        this.activity.playErrorSound()
                        val binding47 = this.activity.binding
                        binding47.scanResultSuccessLayout.setVisibility(8)
                        val binding48 = this.activity.binding
                        binding48.scanResultAlreadyScannedLayout.setVisibility(8)
                        val binding49 = this.activity.binding
                        binding49.scanResultAlreadyRefundedLayout.setVisibility(8)
                        val binding50 = this.activity.binding
                        binding50.scanResultNotValidLayout.setVisibility(0)
                        val binding51 = this.activity.binding
                        ScanActivity.animateSpring(binding51.scanResultNotValidLayout)
                    } else if (action == ScanEvents.ALREADY_USED) {
                        this.activity.playErrorSound()
                        val binding52 = this.activity.binding
                        binding52.scanResultNotValidLayout.setVisibility(8)
                        val binding53 = this.activity.binding
                        binding53.scanResultSuccessLayout.setVisibility(8)
                        val binding54 = this.activity.binding
                        binding54.scanResultAlreadyRefundedLayout.setVisibility(8)
                        val binding55 = this.activity.binding
                        binding55.scanResultAlreadyScannedLayout.setVisibility(0)
                        val binding56 = this.activity.binding
                        ScanActivity.animateSpring(binding56.scanResultAlreadyScannedLayout)
                    } else if (action == ScanEvents.SUCCESS) {
                        // The success sound is skipped while the activity is paused; the panel
                        // change and animation still happen.
                        if (!this.activity.paused) {
                            this.activity.mediaPlayerSuccess.start()
                        }
                        val binding57 = this.activity.binding
                        binding57.scanResultNotValidLayout.setVisibility(8)
                        val binding58 = this.activity.binding
                        binding58.scanResultAlreadyScannedLayout.setVisibility(8)
                        binding58.scanResultAlreadyRefundedLayout.setVisibility(8)
                        val binding59 = this.activity.binding
                        binding59.scanResultSuccessLayout.setVisibility(0)
                        val binding60 = this.activity.binding
                        ScanActivity.animateSpring(binding60.scanResultSuccessLayout)
                    } else if (action == ScanEvents.DENIED) {
                        this.activity.playErrorSound()
                        val binding61 = this.activity.binding
                        binding61.scanResultSuccessLayout.setVisibility(8)
                        val binding62 = this.activity.binding
                        binding62.scanResultAlreadyScannedLayout.setVisibility(8)
                        val binding63 = this.activity.binding
                        binding63.scanResultAlreadyRefundedLayout.setVisibility(8)
                        val binding64 = this.activity.binding
                        binding64.scanResultNotValidLayout.setVisibility(0)
                        val binding65 = this.activity.binding
                        ScanActivity.animateSpring(binding65.scanResultNotValidLayout)
                    } else if (action == ScanEvents.OPEN_FILTERS) {
                        val filtersIntent = 
                            android.content.Intent(this.activity, FiltersActivity::class.java)
                        // The activity's event goes to FiltersActivity under the key extraEvent.
                        val intent = filtersIntent.putExtra("extraEvent", this.activity.event)
                        this.activity.startActivity(intent)
                    } else if (action is RegisterOfflinePaymentResult) {
                        val book = action.booking
                        val eventForResult = this.activity.event
                        // The offline-payment screen opens only when the activity has an event;
                        // otherwise the action is dropped, and the IDLE reset still follows.
                        if (eventForResult != null) {
                            val offlineIntent =
                                android.content.Intent(this.activity, RegisterOfflinePaymentActivity::class.java)
                            offlineIntent.putExtra("booking_extra", book)
                            offlineIntent.putExtra("event_extra", eventForResult)
                            this.activity.startActivity(offlineIntent)
                        }
                    } else if (action is ShowOrHideDueAmountButtonState) {
                        val shouldShow = action.shouldShow
                        val binding66 = this.activity.binding
                        // The action's flag decides visibility directly, 0 for visible and 8 for
                        // gone, replacing the price-based rule applied above.
                        val buttonVisibility = if (shouldShow) 0 else 8
                        binding66.dueAmountButton.setVisibility(buttonVisibility)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    // The action has been handled; reset it in the view model
                    this.activity.getViewModel().handleAction(ScanEvents.IDLE)
                }
            }
        }

    }
}
