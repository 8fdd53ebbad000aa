/*
 * Drives AddGuestActivity under Robolectric with an AddGuestHost backend. Each test sets the
 * channel and offer straight on the view model, types into the form fields and clicks save. It
 * then reads the fields' visible error texts, the next started activity and the backend's
 * bookings.
 */
package me.daldelia.telnovel.modules.addguest

import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import me.daldelia.telnovel.modules.addguest.AddGuestHost.Companion.waitUntil
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity
import me.daldelia.telnovel.modules.addguest.failure.AddGuestFailureActivity
import me.daldelia.telnovel.modules.addguest.views.CustomEditTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Currency
import java.util.Date

/** The form's checks before it sends anything, and a refusal of the backend. */
@RunWith(RobolectricTestRunner::class)
class AddGuestFormRulesTest {
    /**
     * Created before the form so the backend is ready when the activity is set up.
     */
    private val host = AddGuestHost()
    private val form = Robolectric.buildActivity(AddGuestActivity::class.java).setup().get()

    @After
    fun stop() = host.stop()

    /** The form as the selectors leave it: event 1001 and [channel]'s [offer] chosen. */
    private fun choose(channel: Channel, offer: RsvpOffer) {
        // Setting the view model's values skips the selector screens that would otherwise choose
        // them.
        form.viewModel.channel.value = channel
        form.viewModel.offer.value = offer
        waitUntil { true }
    }

    /**
     * Only the uuid and name vary: every offer is a GUEST_LIST in EUR with zero prices, a limit of
     * 10 and all nine settings false.
     */
    private fun offer(uuid: String, name: String) = RsvpOffer(uuid, 0, name, "", RsvpOffer.RsvpType.GUEST_LIST, 0.0, 0.0,
        Currency.getInstance("EUR"), Date(), Date(), null, null, 10, null, null, null, null,
        RsvpOffer.Settings(false, false, false, false, false, false, false, false, false))

    /**
     * Gives null while the error text is hidden, so an empty field with no error cannot be read as
     * an error message.
     */
    private fun CustomEditTextView.error(): String? =
        binding.errorText.let { if (it.visibility == android.view.View.VISIBLE) it.text.toString() else null }

    @Test
    fun anEmptyNameOrAMalformedEmailShowsTheFieldsErrorAndSendsNothing() {
        // The name is left empty and the email lacks a domain; the field typed into on the phone
        // line is expected to show no error.
        choose(Channel(501, "ch-501", "Door", null), offer("off-7001", "Guest list"))
        form.binding.phoneField.type("Lombardi")
        form.binding.emailField.type("marta@")
        form.binding.saveButton.performClick()
        waitUntil { true }

        // Both the required-name and the invalid-email errors must show at once, and canSubmit
        // must stay false.
        val required = form.getString(R.string.add_guest_field_required)
        assertEquals(required, form.binding.nameField.error())
        assertNull(form.binding.phoneField.error())
        assertEquals(form.getString(R.string.invalid_email), form.binding.emailField.error())
        assertEquals(false, form.viewModel.canSubmit.value)

        // After the name is filled in, only the email error is left, so the form still must not
        // send.
        form.binding.nameField.type("Marta")
        form.binding.saveButton.performClick()
        waitUntil { true }
        assertNull(form.binding.nameField.error())
        assertEquals(form.getString(R.string.invalid_email), form.binding.emailField.error())
        // Nothing was sent: no screen followed, and the backend holds no booking for her.
        Thread.sleep(300)
        waitUntil { true }
        assertNull(shadowOf(form).peekNextStartedActivity())
        // Lists up to 500 bookings of event 1001 and keeps only those with the typed last name; an
        // empty result means no booking was created.
        val bookings = host.data.api.getBookings(1001, null, null, 0, 500).blockingFirst().body()!!.data
        assertEquals(emptyList<String>(), bookings.mapNotNull { it.buyer?.lastName }.filter { it == "Lombardi" })
    }

    @Test
    fun aSoldOutOfferIsRefusedAndTheFailureScreenShowsWhy() {
        // The backend is expected to refuse this offer, so save leads to the failure screen
        // instead of a success.
        choose(Channel(502, "ch-502", "Promoter Luca", null), offer("off-7003", "VIP table"))
        form.binding.nameField.type("Marta")
        form.binding.phoneField.type("Lombardi")
        form.binding.saveButton.performClick()

        // Waits for the form to start its next activity; nextStartedActivity below then takes that
        // intent off the queue.
        waitUntil { shadowOf(form).peekNextStartedActivity() != null }
        val started = shadowOf(form).nextStartedActivity
        assertEquals(AddGuestFailureActivity::class.java.name, started.component!!.className)
        // Built from the started intent, so the failure screen gets the extras the form put in it.
        val failure = Robolectric.buildActivity(AddGuestFailureActivity::class.java, started).setup().get()
        waitUntil { failure.window.decorView.texts().contains("The offer is sold out") }
        // The action button must close only the failure screen and leave the form open.
        failure.binding.actionButton.performClick()
        assertEquals(true, failure.isFinishing)
        assertEquals(false, form.isFinishing)
    }
}
