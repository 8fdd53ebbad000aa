// The rest of app.addguest.callbacks.ClickListener (app/src/main/java/app/addguest/callbacks/
// ClickListener.kt holds its list clicks of the add-guest selectors): the clicks of the other
// versions' booking and check-in lists (not built: the program's own copies are) and Material's
// Snackbar action click (a library internal). Not compiled; the lines stand as they were: the other
// branches of onClick()'s `when (field)`.
import com.google.android.material.snackbar.Snackbar

            // This cast is not nullable, so a null callback throws here instead of ignoring the
            // click.
            BOOKING_ENTRY_CLICK -> {
                ((obj as GuestOffersAdapter).callback as (BookingEntry) -> Unit).invoke(`val` as BookingEntry)
            }
            AMOUNT_DUE_CLICK -> {
                (obj as AmountDueViewHolder).onAmountDueButtonPressed((`val` as CheckInCardUiModel).booking)
            }
            // Hands the click to Snackbar together with the wrapped listener and the clicked view.
            SNACKBAR -> Snackbar.a(
                (obj as Snackbar),
                (`val` as View.OnClickListener),
                view
            )
