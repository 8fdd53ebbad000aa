/*
 * Robolectric tests of the log-in flow in SessionActivity, each against a backend started for that
 * test. A test builds the activity, directly or from the intent BoardingActivity starts, then
 * moves through its pages by typing into fields and clicking views by id. It checks the page shown
 * by fragment tag, the errors on the input layouts, toasts and the stored tokens. openEmailPage
 * and toPasswordPage lead to the email and password pages, and view, type and click are by-id
 * shortcuts. The main looper is idled after clicks, while anything that depends on a backend reply
 * is awaited with waitFor or waitUntil.
 */
package me.daldelia.telnovel.modules.session

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import me.daldelia.telnovel.R
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.Screens.waitFor
import me.daldelia.telnovel.Screens.waitUntil
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.custom.WebViewActivity
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Log in with email and password from the launcher, and the rules the log-in rests on. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val backend = TestHost.startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theRightPasswordLogsInAndTheVenuePickerOpens() {
        // With no user logged in, boarding starts the session screen for a result.
        val boarding = Robolectric.buildActivity(BoardingActivity::class.java).setup().get()
        val toLogin = waitFor("the login") { shadowOf(boarding).nextStartedActivityForResult }
        // The session screen is built from that intent so that its result can be handed back to
        // boarding later.
        val session = Robolectric.buildActivity(SessionActivity::class.java, toLogin.intent).setup().get()
        session.toPasswordPage("staff@venue.example")
        session.type(R.id.tiePassword, "secret1")
        session.click(R.id.fabPasswordNext)
        // The greeting page is shown only after the backend accepts the password.
        waitUntil("the greeting") { session.isFragmentDisplayed("greetingTag") }
        assertEquals("Welcome, Sara!", session.view<TextView>(R.id.tvWelcomeYou).text.toString())
        assertNotNull(Screens.tokens.getAccessToken())
        // Moves the main looper's clock three seconds ahead so that delayed work after the
        // greeting runs. By then the screen must have finished with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(session.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(session).resultCode)

        // Boarding decides again: the staff user has two cities, so the venue picker opens.
        shadowOf(boarding).receiveResult(toLogin.intent, shadowOf(session).resultCode, shadowOf(session).resultIntent)
        val toPicker = waitFor("the picker") { shadowOf(boarding).nextStartedActivityForResult }
        assertEquals(PickerActivity::class.java.name, toPicker.intent.component!!.className)
    }

    @Test
    fun anEmptyOrMalformedEmailShowsInvalidEmailWithoutARequest() {
        val session = openEmailPage()
        // The empty string and an address with no dotted domain are both refused. A hidden
        // progress bar and the email page still on screen mean no request was sent.
        for (email in listOf("", "staff@venue")) {
            session.type(R.id.tieEmail, email)
            session.click(R.id.fabNext)
            // Idling lets any work the click posted to the main looper run before the error is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(session.getString(R.string.invalid_email), session.view<TextInputLayout>(R.id.tilEmail).error)
            assertEquals(View.GONE, session.view<View>(R.id.progressBar).visibility)
            assertTrue(session.isFragmentDisplayed("emailFragmentTag"))
        }
    }

    @Test
    fun aShortPasswordOrOneWithASpaceShowsInvalidPassword() {
        val session = openEmailPage().apply { toPasswordPage("staff@venue.example") }
        // Four characters, and a value with a space, are refused before any request, so no toast
        // with a backend message appears.
        for (password in listOf("abcd", "abc de")) {
            session.type(R.id.tiePassword, password)
            session.click(R.id.fabPasswordNext)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(session.getString(R.string.invalid_password), session.view<TextInputLayout>(R.id.tilPassword).error)
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessage() {
        val session = openEmailPage().apply { toPasswordPage("staff@venue.example") }
        session.type(R.id.tiePassword, "secret2")
        session.click(R.id.fabPasswordNext)
        // The toast shows the backend's message text as it is, and the password page stays on
        // screen.
        assertEquals("The password is not correct", waitFor("the error") { ShadowToast.getTextOfLatestToast() })
        assertTrue(session.isFragmentDisplayed("passwordFragmentTag"))
        assertNull(Screens.tokens.getAccessToken())
    }

    @Test
    fun anEmailThatIsNoBusinessUserLeadsToTheNewUserPage() {
        val session = openEmailPage()
        // This address is expected not to be a business user, which sends the flow to the new-user
        // page rather than the password page.
        session.type(R.id.tieEmail, "guest@mail.example")
        session.click(R.id.fabNext)
        waitUntil("the new-user page") { session.isFragmentDisplayed("newUserTag") }
    }

    @Test
    fun theFacebookButtonAsksForTheReadPermissionsAndItsResultSignsIn() {
        Screens.installProviders()
        val session = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        // Drains the main looper so pending work from setup is done before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        session.click(R.id.rlFacebook)
        val login = shadowOf(session).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
        // The SDK passes its LoginClient.Request inside a bundle under LoginFragment.REQUEST_KEY;
        // its permissions are the ones the button asked for.
        val request = login.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // containsAll lets the request carry more permissions than the screen's list, but not
        // fewer.
        assertTrue(request.permissions.containsAll(session.facebookPermissions))

        // What Facebook hands back for a granted log-in; the SDK gives it to the registered callback.
        val token = AccessToken("fb-token-staff", request.applicationId, "fb-7", request.permissions, null, null, null, null, null, null)
        // The SDK reads a LoginClient.Result from this extra; createTokenResult makes a successful
        // one carrying the token built above.
        val result = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        shadowOf(session).receiveResult(login.intent, Activity.RESULT_OK, result)
        // The greeting page means the Facebook token was exchanged for a login and the tokens were
        // stored.
        waitUntil("the greeting") { session.isFragmentDisplayed("greetingTag") }
        assertNotNull(Screens.tokens.getAccessToken())
    }

    @Test
    fun forgotPasswordSendsTheResetForAKnownEmailAndRefusesAMalformedOne() {
        val session = openEmailPage().apply { toPasswordPage("staff@venue.example") }
        session.click(R.id.btnForgotPassword)
        waitUntil("the forgot-password page") { session.isFragmentDisplayed("forgotPasswordTag") }
        // Nothing is typed before this first send, so the page must carry the email entered on the
        // earlier page.
        session.click(R.id.btnForgotPasswordSend)
        assertEquals(session.getString(R.string.txt_reset_password_success), waitFor("the reset") { ShadowToast.getTextOfLatestToast() })

        // An address that ends in @ is refused on the page itself, shown as an error on its input
        // layout.
        session.type(R.id.tieForgotPasswordEmail, "staff@")
        session.click(R.id.btnForgotPasswordSend)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(session.getString(R.string.invalid_email), session.view<TextInputLayout>(R.id.tilForgotPasswordEmail).error)
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPagesInTheWebView() {
        val session = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = session.view<TextView>(R.id.tvTOS)
        val text = terms.text as Spanned
        // The spans are sorted by where they start in the text, so the pages come in text order:
        // terms first, then the privacy policy.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map {
            it.onClick(terms)
            // Each click starts one activity, which is read at once and built so that its WebView
            // loads the page. Reading once per click keeps each URL paired with its span.
            val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(session).nextStartedActivity).setup().get()
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        assertEquals(listOf("https://vendor.example/en/tos", "https://vendor.example/en/privacy-policy"), pages)
    }

    /**
     * The main looper is idled before the click so the start page is in place. It is idled again
     * after the click so the email page is displayed when this returns.
     */
    private fun openEmailPage(): SessionActivity =
        Robolectric.buildActivity(SessionActivity::class.java).setup().get().apply {
            shadowOf(Looper.getMainLooper()).idle()
            click(R.id.rlEmail)
            shadowOf(Looper.getMainLooper()).idle()
        }

    /**
     * Works from the start page or from the email page, opening the email page first when it is
     * not shown. The step to the password page is awaited rather than idled, as it follows a reply
     * to the entered email.
     */
    private fun SessionActivity.toPasswordPage(email: String) {
        if (!isFragmentDisplayed("emailFragmentTag")) {
            shadowOf(Looper.getMainLooper()).idle()
            click(R.id.rlEmail)
            shadowOf(Looper.getMainLooper()).idle()
        }
        type(R.id.tieEmail, email)
        click(R.id.fabNext)
        waitUntil("the password page") { isFragmentDisplayed("passwordFragmentTag") }
    }

    /**
     * The cast to T is unchecked, and !! fails at once when the id is not in the current layout.
     */
    private fun <T : View> SessionActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun SessionActivity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun SessionActivity.click(id: Int) = view<View>(id).performClick()
}
