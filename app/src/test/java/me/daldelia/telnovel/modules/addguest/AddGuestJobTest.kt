/*
 * Drives the add-guest form end to end against the stub backend: it opens the event, channel and
 * offer selectors from the form's dropdowns, feeds each selector's result back to the form, fills
 * in the guest, saves, and then checks the success screen and the downloaded bookings. Robolectric
 * only records activities started for a result, so open() builds each selector from the recorded
 * request and choose() taps a row and hands the selector's result code and intent back to the
 * form. The helpers at the bottom lay a RecyclerView out at a fixed 1080 by 1920 size before
 * reading its children, so rows are bound without waiting for a frame.
 */
package me.daldelia.telnovel.modules.addguest

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.responses.AddGuestResponse
import me.daldelia.telnovel.data.repository.BookingsDownloader
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity
import me.daldelia.telnovel.modules.addguest.offerselector.AddGuestOffersActivity
import me.daldelia.telnovel.modules.addguest.success.AddGuestSuccessActivity
import me.daldelia.telnovel.modules.addguest.views.CustomEditTextView
import me.daldelia.telnovel.modules.addguest.views.DropdownButtonView
import me.daldelia.telnovel.modules.addguest.AddGuestHost.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddGuestJobTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own stub backend, signs
     * in and picks venue 101 through AddGuestHost before the form is built.
     */
    private val host = AddGuestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aGuestIsAddedThroughTheFormAndItsSelectorsAndJoinsTheEventsBookings() {
        val form = Robolectric.buildActivity(AddGuestActivity::class.java).setup().get()

        // Event: the venue's events from the backend, narrowed by the search box.
        val events = open<AddGuestEventsActivity>(form, form.binding.titleDropdown)
        // The search runs only after at least ten events have loaded. The later drop to exactly
        // one row shows the box narrowing a full list, and a lowercase query matching a
        // capitalised title shows that the match ignores case.
        waitUntil { events.list().adapter!!.itemCount >= 10 }
        events.findViewById<EditText>(R.id.etSearchQuery)!!.setText("aurora")
        waitUntil { events.list().adapter!!.itemCount == 1 }
        choose(form, events, events.list(), "Aurora Opening Night")
        // Only the text after the bar is pinned; whatever the dropdown shows before it is left
        // unchecked.
        assertTrue(form.binding.titleDropdown.text().endsWith("| Aurora Opening Night"))

        // Channel: the event's three channels.
        val channels = open<AddGuestChannelsActivity>(form, form.binding.firstNameField)
        waitUntil { channels.list().adapter!!.itemCount == 3 }
        choose(form, channels, channels.list(), "Door")
        assertEquals("Door", form.binding.firstNameField.text())

        // Offer: the offers of that event on that channel.
        val offers = open<AddGuestOffersActivity>(form, form.binding.genderDropdown)
        waitUntil { offers.list().adapter!!.itemCount > 0 }
        // The labels are sorted because the selector's row order is not part of what is checked;
        // the three labels and their prices must all be present.
        assertEquals(listOf("Guest list", "Pay at door - €10", "Ticket - €15"), offers.list().texts().sorted())
        choose(form, offers, offers.list(), "Guest list")
        assertEquals("Guest list", form.binding.genderDropdown.text())
        // The save button is checked only once event, channel and offer have all answered.
        assertEquals(View.VISIBLE, form.binding.saveButton.visibility)

        // The guest, with two tickets.
        form.binding.nameField.type("Marta")
        form.binding.phoneField.type("Lombardi")
        form.binding.emailField.type("marta@guest.example")
        // Selecting position 1 is expected to bring the view model's guestCount to 2; the wait
        // lets the selection reach the view model before saving.
        form.binding.countrySpinner.getBinding()!!.spinner.setSelection(1)
        waitUntil { form.viewModel.guestCount.value == 2 }
        form.binding.saveButton.performClick()

        // Saving answers on a network thread, so the test polls with peek, which leaves the intent
        // queued for the next line to take.
        waitUntil { shadowOf(form).peekNextStartedActivity() != null }
        val started = shadowOf(form).nextStartedActivity
        assertEquals(AddGuestSuccessActivity::class.java.name, started.component!!.className)
        // The success screen gets the backend's answer as a parcelable extra; its quantity of 2
        // matches the guest count chosen above.
        val added = started.getParcelableExtra("extraResponse", AddGuestResponse::class.java)!!
        assertEquals(2, added.quantity)
        // Building the success screen from the very intent the form started lets it read the same
        // extras the app would hand it.
        val success = Robolectric.buildActivity(AddGuestSuccessActivity::class.java, started).setup().get()
        waitUntil { success.window.decorView.texts().contains("Marta Lombardi is on the list") }
        assertTrue(success.window.decorView.texts().contains("2 X tickets"))
        assertTrue(form.isFinishing)

        // The booking is in the event's bookings as the bookings list downloads them.
        val done = CountDownLatch(1)
        // With trampoline schedulers the download runs on the calling thread. The latch still
        // bounds the wait to ten seconds, and the error callback rethrows whatever the download
        // reports.
        BookingsDownloader(host.data.api, host.data.bookings, host.data.errorHelper, Schedulers.trampoline(), Schedulers.trampoline())
            .downloadBookings(1001, 101, Schedulers.trampoline(), null, { done.countDown() }, { throw it })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // Sync for venue 101 is started and the main looper is given one pass before the query
        // below.
        host.data.realmManager.initRealmSync(101) {}
        waitUntil { true }
        val found = host.data.bookings.getBookingsListObservable(1001, "lombardi", null).timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The lowercase query must find exactly one booking: the one whose id is the legacyId the
        // add call returned.
        assertEquals(listOf(added.legacyId), found.map { it.id })
    }

    /**
     * Tapping the dropdown's button starts the selector for a result. This takes the recorded
     * request, checks that it targets T, and builds T from that same intent, which lets choose()
     * match it later.
     */
    private inline fun <reified T : Activity> open(form: AddGuestActivity, field: DropdownButtonView): T {
        (field.getChildAt(1) as Button).performClick()
        val request = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(T::class.java.name, request.component!!.className)
        return Robolectric.buildActivity(T::class.java, request).setup().get()
    }

    /** Taps the row showing [label]; the selector finishes with its result, which goes back to the form. */
    private fun choose(form: AddGuestActivity, selector: Activity, list: RecyclerView, label: String) {
        // Rows fill in asynchronously, so the row is awaited before the tap; rowWith lays the list
        // out again on each poll.
        waitUntil { list.rowWith(label) != null }
        list.rowWith(label)!!.performClick()
        assertTrue(selector.isFinishing)
        val selectorShadow = shadowOf(selector)
        // The request passed back is the selector's own intent, which open() built from the
        // recorded request. That lets receiveResult match it to the form's pending request and
        // deliver the result code and data.
        shadowOf(form).receiveResult(selector.intent, selectorShadow.resultCode, selectorShadow.resultIntent)
        // One pass of the main looper lets the form apply the result before the next dropdown is
        // read.
        waitUntil { true }
    }
}

/**
 * The selectors differ in the id of their list; the event list's id is tried second, and the call
 * fails if neither view is present.
 */
internal fun Activity.list(): RecyclerView = findViewById<RecyclerView>(R.id.recyclerView) ?: findViewById<RecyclerView>(R.id.rv_events_container)!!

internal fun RecyclerView.rowWith(label: String): View? {
    // Measuring and laying out at a fixed 1080 by 1920 binds only the rows that fit that height. A
    // row further down the list is not a child, so the search yields null for it.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // A row matches when any of its texts equals the label exactly, not as a substring; the first
    // matching row wins.
    return (0 until childCount).map { getChildAt(it) }.firstOrNull { it.texts().contains(label) }
}

internal fun RecyclerView.texts(): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // Returns the texts of all laid-out rows in child order, with empty strings dropped; callers
    // sort when order does not matter.
    return (0 until childCount).flatMap { getChildAt(it).texts() }.filter { it.isNotEmpty() }
}

/**
 * Depth-first walk: buttons and edit texts are TextViews, so their text is included, and views
 * that are neither give nothing.
 */
internal fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * The dropdown's second child is the same button that open() taps; its label is what the
 * selector's result set.
 */
internal fun DropdownButtonView.text(): String = (getChildAt(1) as Button).text.toString()

internal fun CustomEditTextView.type(value: String) {
    binding.editText.setText(value)
}
