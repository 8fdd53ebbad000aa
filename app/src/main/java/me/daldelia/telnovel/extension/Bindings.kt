/*
 * Data-binding adapters that turn observable form input and booking, event and price models into
 * view state: button activation, visibility, error text, Picasso-loaded avatars, formatted dates
 * and amounts, summary strings, colors, backgrounds and stepper enablement. The binding framework
 * calls each adapter whenever its bound expression changes, and the adapters keep no state of
 * their own. Several booking adapters share one mapping from rsvp type 1–6 to a name string, with
 * any other value falling back to the type-2 string. Where present, the rsvp's displayName and
 * then its name take precedence over that mapped string. The private amount helpers show a
 * non-positive price as the free string and a missing price as an empty string.
 */
package me.daldelia.telnovel.extension

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.TimeZone
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Payment
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.Rsvp

@BindingAdapter("enableNextIfEmailValid")
fun enableNextIfEmailValid(view: FloatingActionButton, email: ObservableField<String>) {
    val emailValue = email.get()
    // A null field counts as invalid, so an unset value deactivates the button just as malformed
    // input does.
    if (emailValue == null || !emailValue.isValidEmail()) {
        // isActivated changes only the activated drawable state used for styling; the button still
        // receives clicks either way.
        view.isActivated = false
    } else {
        view.isActivated = true
    }
}

@BindingAdapter("enableViewIfEmailValid")
fun enableViewIfEmailValid(view: View, email: ObservableField<String>) {
    val emailValue = email.get()
    if (emailValue == null || !emailValue.isValidEmail()) {
        // GONE also removes the view from layout, so neighbouring views shift into its space until
        // the email becomes valid.
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("enableNextIfPasswordValid")
fun enableNextIfPasswordValid(view: FloatingActionButton, password: ObservableField<String>) {
    val passwordValue = password.get()
    if (passwordValue == null || !passwordValue.isValidPassword()) {
        view.isActivated = false
    } else {
        view.isActivated = true
    }
}

/**
 * Same rule as the email visibility adapter, but it is driven by isValidPassword.
 */
@BindingAdapter("enableViewIfPasswordlValid")
fun enableViewIfPasswordlValid(view: View, password: ObservableField<String>) {
    val passwordValue = password.get()
    if (passwordValue == null || !passwordValue.isValidPassword()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("enableCardIfEmailValid")
fun enableCardIfEmailValid(view: Button, email: ObservableField<String>) {
    val emailValue = email.get()
    if (emailValue == null || !emailValue.isValidEmail()) {
        view.isActivated = false
    } else {
        view.isActivated = true
    }
}

@BindingAdapter("displayTextInputLayoutError")
fun displayTextInputLayoutError(textInputLayout: TextInputLayout, resourceId: ObservableField<Int?>) {
    val errorId = resourceId.get()
    // An empty string clears any error the layout is showing, so the error disappears once the
    // bound resource id is reset to null.
    if (errorId == null) {
        textInputLayout.error = ""
    } else {
        // The bound value is used as a string resource id and resolved through the layout's own
        // context.
        textInputLayout.error = textInputLayout.context.getString(errorId)
    }
}

/**
 * With requireAll = false, a layout may set only one of the two attributes, and the missing one
 * arrives as null.
 */
@BindingAdapter(value = ["imageUrl", "defaultDrawable"], requireAll = false)
fun loadImageUrlWithPicasso(circleImageView: CircleImageView, url: String?, defaultDrawable: Drawable?) {
    if (url != null) {
        if (defaultDrawable != null) {
            // The placeholder shows while loading, and noFade skips Picasso's fade-in. The
            // callback restores full opacity on success and dims the view to 0.3 if the load
            // fails, so a broken URL still shows the placeholder, faded.
            Picasso.get().load(Uri.parse(url)).placeholder(defaultDrawable).noFade().into(
                    circleImageView,
                    object : Callback {
                        override fun onSuccess() {
                            circleImageView.alpha = 1f
                        }

                        override fun onError(e: Exception) {
                            circleImageView.alpha = 0.3f
                        }
                    })
        } else {
            // Without a placeholder no callback is attached, so alpha stays whatever it was last
            // set to.
            Picasso.get().load(Uri.parse(url)).noFade().into(circleImageView)
        }
    } else if (defaultDrawable != null) {
        // No URL but a default image: the default is shown dimmed, matching the failed-load look.
        // If both are null, the view is left untouched.
        circleImageView.alpha = 0.3f
        circleImageView.setImageDrawable(defaultDrawable)
    }
}

@BindingAdapter(value = ["setBookingImage", "defaultDrawable"], requireAll = false)
fun setBookingImageUrlWithPicasso(circleImageView: CircleImageView, booking: Booking?, defaultDrawable: Drawable?) {
    if (booking != null){
        // A first pass that carries a first name wins over everything else and forces the dimmed
        // default image.
        if (!booking.passes.isNullOrEmpty() && !booking.passes?.get(0)?.firstName.isNullOrEmpty()){
            loadImageUrlWithPicasso(circleImageView, null, defaultDrawable)
        }else if (booking.attendee?.email.equals(booking.buyer?.id, true)) {
            loadImageUrlWithPicasso(circleImageView, if (booking.buyer != null) booking.buyer!!.profileImageUrl else null, defaultDrawable)
        }else{
            loadImageUrlWithPicasso(circleImageView, null, defaultDrawable)
        }
    }else{
        loadImageUrlWithPicasso(circleImageView, null, defaultDrawable)
    }
}

@BindingAdapter("setFormattedDay")
fun formatDay(textView: TextView, event: Event) {
    // The event's own time zone is used, with Europe/Madrid as the fallback when it is null.
    textView.text = event.startingTime.dayShortDescription(event.timeZone ?: TimeZone.getTimeZone("Europe/Madrid"))
}

@BindingAdapter("setFormattedMonth")
fun formatMonth(textView: TextView, event: Event) {
    textView.text = event.startingTime.monthShortDescription(event.timeZone ?: TimeZone.getTimeZone("Europe/Madrid"))
}

@BindingAdapter("setFormattedHour")
fun formatHour(textView: TextView, event: Event) {
    // Unlike the day and month adapters, this uses the venue city's time zone and passes it
    // through even when null. The result reads as start, a dash, then end.
    val hour = StringBuilder()
            .append(event.startingTime.timeDescription(event.venue?.city?.timezone))
            .append(" - ")
            .append(event.endingTime.timeDescription(event.venue?.city?.timezone))

    textView.text = hour.toString()
}

@BindingAdapter("setEventFormattedAmount")
fun setEventFormattedAmount(textView: TextView, event: Event) {
    val eventStats = event.stats
    // Text is set only when stats, revenue, amount and currency are all present; otherwise the
    // previous text stays on the view.
    eventStats?.let {
        val eventRevenue = eventStats.revenue
        eventRevenue?.let {
            val amount = eventRevenue.amount
            val currency = eventRevenue.currency
            if (amount != null && currency != null) {
                textView.text = amount.formattedAmountDescription(currency = currency)
            }
        }
    }
}

@BindingAdapter("setEventStatsVisibility")
fun setEventStatsVisibility(view: View, event: Event) {
    val eventStats = event.stats
    // Only null counts hide the view, so stats with zero bookings and zero impressions still show.
    if (eventStats == null || eventStats.bookingsCount == null || eventStats.impressionsCount == null) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("setBookingBrief")
fun setBookingBrief(textView: TextView, booking: Booking?) {
    booking?.let {
        // A null passes list counts as zero passes.
        val nPasses = booking.passes?.size ?: 0
        val rsvp = booking.rsvp
        val rsvpName = when (rsvp?.type) {
            1 -> textView.context.getString(R.string.txt_rsvp_type_1)
            2 -> textView.context.getString(R.string.txt_rsvp_type_2)
            3 -> textView.context.getString(R.string.txt_rsvp_type_3)
            4 -> textView.context.getString(R.string.txt_rsvp_type_4)
            5 -> textView.context.getString(R.string.txt_rsvp_type_5)
            6 -> textView.context.getString(R.string.txt_rsvp_type_6)
            else -> textView.context.getString(R.string.txt_rsvp_type_2)
        }

        // displayName beats name, and both beat the string mapped from the type.
        val rsvpText = rsvp?.displayName ?: rsvp?.name ?: rsvpName
        val rsvpAmount = getRsvpAmountString(rsvp?.payment, textView)
        // Format arguments are check-ins, pass count, uppercased rsvp label and amount; for
        // example 2 check-ins of 5 passes on a paid rsvp fill all four slots.
        textView.text = textView.context.getString(R.string.txt_checkin_ticket_brief, booking.checkIns.toString(), nPasses.toString(), rsvpText.uppercase(), rsvpAmount)
    }
}

@BindingAdapter("setRefundBookingBrief")
fun setRefundBookingBrief(textView: TextView, booking: Booking?) {
    booking?.let {
        val nPasses = booking.passes?.size ?: 0
        val rsvp = booking.rsvp
        val rsvpName = when (rsvp?.type) {
            1 -> textView.context.getString(R.string.txt_rsvp_type_1)
            2 -> textView.context.getString(R.string.txt_rsvp_type_2)
            3 -> textView.context.getString(R.string.txt_rsvp_type_3)
            4 -> textView.context.getString(R.string.txt_rsvp_type_4)
            5 -> textView.context.getString(R.string.txt_rsvp_type_5)
            6 -> textView.context.getString(R.string.txt_rsvp_type_6)
            else -> textView.context.getString(R.string.txt_rsvp_type_2)
        }

        val rsvpText = rsvp?.displayName ?: rsvp?.name ?: rsvpName
        // Same label rules as the check-in brief, but the string has no amount slot.
        textView.text = textView.context.getString(R.string.txt_refund_booking_brief, booking.checkIns.toString(), nPasses.toString(), rsvpText.uppercase())
    }
}

@BindingAdapter("setRefundAmount")
fun setRefundAmount(textView: TextView, booking: Booking?) {
    // The refund shown is the total for the booking's quantity, not a single unit price.
    val rsvpAmount = getTotalAmountString(booking, textView)
    textView.text = textView.context.getString(R.string.txt_refund_amount, rsvpAmount)
}

/**
 * The return inside let exits the function, so the trailing empty string is reached only when
 * payment or its price is null.
 */
private fun getRsvpAmountString(payment: Payment?, view: View): String {
    payment?.price?.let { price ->
        return if (price.amount > 0.0) {
            (price.amount).formattedAmountDescription(
                currency = price.currency)
        }else{
            view.context.getString(R.string.txt_booking_free)
        }
    }
    return ""
}

private fun getTotalAmountString(booking: Booking?, view: View): String {
    // Inside the let, booking is known to be non-null because the safe-call chain reached price.
    // For example, quantity 3 at 12.5 formats 37.5, while a zero price gives the free string
    // regardless of quantity.
    booking?.rsvp?.payment?.price?.let { price ->
        return if (price.amount > 0.0) {
            (booking.quantity * price.amount).formattedAmountDescription(
                currency = price.currency)
        }else{
            view.context.getString(R.string.txt_booking_free)
        }
    }
    return ""
}

@BindingAdapter("setBookingBriefColor")
fun setBookingBriefColor(textView: TextView, bookingType: Int?){
    // The ticket color is the default, so null, type 2 and any unmatched type all render in it.
    var color = ContextCompat.getColor(textView.context, R.color.DaldeliaTicket)
    if (bookingType != null){
        when (bookingType) {
            1 -> {color = ContextCompat.getColor(textView.context, R.color.DaldeliaGuestList)}
            2 -> {color = ContextCompat.getColor(textView.context, R.color.DaldeliaTicket)}
            3 -> {color = ContextCompat.getColor(textView.context, R.color.DaldeliaBottleService)}
            4 -> {color = ContextCompat.getColor(textView.context, R.color.DaldeliaSpecialDeal)}
            5 -> {color = ContextCompat.getColor(textView.context, R.color.DaldeliaStaff)}
            6 -> {color = ContextCompat.getColor(textView.context, R.color.DaldeliaWhite)}
        }
    }
    textView.setTextColor(color)
}

@BindingAdapter("setMinusStepperButtonEnabled")
fun setMinusStepperButtonEnabled(view: ImageView, counter: Int){
    // Only an exact zero disables the button; clickable and focusable are cleared so taps are
    // ignored, and the tint switches to the medium text color.
    if (counter == 0){
        view.isClickable = false
        view.isFocusable = false
        view.setTintColor(ContextCompat.getColor(view.context, R.color.DaldeliaTextMedium))
    }else{
        view.isClickable = true
        view.isFocusable = true
        view.setTintColor(ContextCompat.getColor(view.context, R.color.DaldeliaWhite))
    }
}

@BindingAdapter(value = ["setPlusStepperButtonEnabled", "setTotalCounter", "setCheckedIn"], requireAll = false)
fun setPlusStepperButtonEnabled(view: ImageView, booking: Booking?, counter: Int, checkedIn: Int){
    // With no limits, or when overbooking is allowed, the plus button is always enabled.
    if (booking?.rsvp?.limits == null || booking.rsvp?.limits?.isOverbookingAllowed == true){
        view.isClickable = true
        view.isFocusable = true
        view.setTintColor(ContextCompat.getColor(view.context, R.color.DaldeliaWhite))
    }else{
        val nPasses = booking.passes?.size ?: 0
        // For example, 4 passes, 1 already checked in and counter 3 gives 4 ≥ 4, which disables
        // the button. A booking with no passes stays enabled. Because requireAll is false, an
        // unset counter or checkedIn arrives as 0.
        if (nPasses > 0 && counter + checkedIn >= nPasses){
            view.isClickable = false
            view.isFocusable = false
            view.setTintColor(ContextCompat.getColor(view.context, R.color.DaldeliaTextMedium))
        }else{
            view.isClickable = true
            view.isFocusable = true
            view.setTintColor(ContextCompat.getColor(view.context, R.color.DaldeliaWhite))
        }
    }
}

@BindingAdapter("setBookingAmount")
fun setBookingAmount(textView: TextView, price: Price?){
    // A null price also shows the free string here, unlike the private helpers, which return an
    // empty string.
    if (price != null){
        if (price.amount > 0.0){
            textView.text = (price.amount).formattedAmountDescription(
                currency = price.currency)
        }else{
            textView.text = textView.context.getString(R.string.txt_booking_free)
        }
    }else{
        textView.text = textView.context.getString(R.string.txt_booking_free)
    }
}

@BindingAdapter("setBookingBackground")
fun setBookingBackground(view: View, rsvpType: Int){
    // Types outside 1–6 fall back to the type-2 background.
    when (rsvpType) {
        1 -> {view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_type_1)}
        2 -> {view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_type_2)}
        3 -> {view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_type_3)}
        4 -> {view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_type_4)}
        5 -> {view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_type_5)}
        6 -> {view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_type_6)}
        else -> {view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_type_2)}
    }

}

/**
 * This overload shares the attribute name with the Int version; the binding picks between them by
 * the bound expression's type.
 */
@BindingAdapter("setBookingBackground")
fun setBookingBackground(view: View, booking: Booking){
    // Cancellation takes priority over the rsvp type.
    if (booking.isCancelled){
        view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_booking_cancelled)
    }else{
        // A non-cancelled booking is expected to carry an rsvp with a non-null type.
        setBookingBackground(view, booking.rsvp!!.type!!)
    }
}

@BindingAdapter("setBookingType")
fun setBookingType(textView: TextView, rsvp: Rsvp?){
    val rsvpName = when (rsvp?.type) {
        1 -> textView.context.getString(R.string.txt_rsvp_type_1)
        2 -> textView.context.getString(R.string.txt_rsvp_type_2)
        3 -> textView.context.getString(R.string.txt_rsvp_type_3)
        4 -> textView.context.getString(R.string.txt_rsvp_type_4)
        5 -> textView.context.getString(R.string.txt_rsvp_type_5)
        6 -> textView.context.getString(R.string.txt_rsvp_type_6)
        else -> textView.context.getString(R.string.txt_rsvp_type_2)
    }
    // Same precedence as the briefs: displayName, then name, then the mapped type string.
    textView.text = rsvp?.displayName ?: rsvp?.name ?: rsvpName
}

@BindingAdapter("setBookingTypeAndCounter")
fun setBookingTypeAndCounter(textView: TextView, booking: Booking?){
    val rsvpName = when (booking?.rsvp?.type) {
        1 -> textView.context.getString(R.string.txt_rsvp_type_1)
        2 -> textView.context.getString(R.string.txt_rsvp_type_2)
        3 -> textView.context.getString(R.string.txt_rsvp_type_3)
        4 -> textView.context.getString(R.string.txt_rsvp_type_4)
        5 -> textView.context.getString(R.string.txt_rsvp_type_5)
        6 -> textView.context.getString(R.string.txt_rsvp_type_6)
        else -> textView.context.getString(R.string.txt_rsvp_type_2)
    }
    val rsvpText = booking?.rsvp?.displayName ?: booking?.rsvp?.name ?: rsvpName
    // A missing booking, check-in count or pass list is shown as "0" in the counter.
    textView.text = textView.context.getString(R.string.txt_scan_item_passcounter, rsvpText, booking?.checkIns?.toString() ?: "0", booking?.passes?.size?.toString() ?: "0")
}

@BindingAdapter("isBookingComplete")
fun isBookingComplete(frameLayout: FrameLayout, booking: Booking?){
    var visibility = View.GONE

    // A booking without limits is treated as not allowing overbooking.
    val isOverbookingAllowed = booking?.rsvp?.limits?.isOverbookingAllowed ?: false
    // The overlay shows on exact equality, for example 3 check-ins of 3 passes. A null booking
    // compares 0 with 0 and also shows it, while check-ins above the pass count hide it.
    if (!isOverbookingAllowed && (booking?.checkIns ?: 0) == (booking?.passes?.size ?: 0)){
        visibility = View.VISIBLE
    }

    frameLayout.visibility = visibility
}

@BindingAdapter("setVisibilityOnDownloadComplete")
fun setVisibilityOnDownloadComplete(view: View, progress: Int){
    // The range is inclusive at both ends, so 0 and 199 keep the view visible, while negative
    // values and 200 or more hide it.
    if (progress in 0..199) {
        view.visibility = View.VISIBLE
    }else{
        view.visibility = View.GONE
    }
}

@BindingAdapter("setFiltersIconTint")
fun setFiltersIconTint(image: AppCompatImageView, activeFiltersCount: Int){
    // Any positive count switches the icon to the highlight tint, and zero or negative counts
    // restore white.
    if (activeFiltersCount > 0)
        image.setTintColor(ContextCompat.getColor(image.context, R.color.DaldeliaSpecialDeal))
    else
        image.setTintColor(ContextCompat.getColor(image.context, R.color.DaldeliaWhite))
}

@BindingAdapter("setTextAndRepaint")
fun setTextAndRepaint(textView: TextView, priceString: String){
    textView.text = priceString
    // After the text changes, the root view is asked to recompute its drawable state.
    textView.rootView.refreshDrawableState()
}
