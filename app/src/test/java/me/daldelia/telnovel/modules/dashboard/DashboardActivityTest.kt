/*
 * Opens DashboardActivity for a signed-in user and a chosen venue, then checks the add-guest
 * access check, the bar's layout, and option switching with the back key. open stores the login
 * and the venue, then builds and fully sets up a new activity. awaitAccessCheck polls the view
 * model's loading state, then returns the data binding found under the content view. Each test
 * instance starts its own backend and resets AddGuestServices first. The first test asserts that
 * venue 101's check shows the add-guest button and venue 102's hides it.
 */
package me.daldelia.telnovel.modules.dashboard

import app.addguest.AddGuestServices
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DashboardBindingBase
import dashboard.DashboardViewModel
import me.daldelia.telnovel.R
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.TestData
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType.ADD_GUEST
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType.WIZARD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dashboard: its two options, the add-guest button and the back key. */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    private val backend = TestHost.startBackend().also { AddGuestServices.reset() }
    private val data = TestData(RuntimeEnvironment.getApplication())

    @After
    fun stop() = backend.stop()

    /**
     * Login and venue are stored before setup runs, and each call makes a separate activity.
     */
    private fun open(venueId: Int): DashboardActivity {
        Screens.logIn("staff@venue.example", data)
        data.preferences.setVenue(Venue(venueId, "Venue $venueId"))
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /** Runs the main looper until the access check has answered (loading is over). */
    private fun DashboardActivity.awaitAccessCheck(): DashboardBindingBase {
        // The binding comes from the content view's first child; the !! fails the test if that
        // view was not inflated through data binding.
        val binding = (window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0).let { androidx.databinding.DataBindingUtil.getBinding<DashboardBindingBase>(it)!! }
        val loading = (getViewModel() as DashboardViewModel).loadingState
        // Ten-second cap: if loading never leaves VISIBLE, the loop ends anyway and the test's
        // assertions report the result on the views.
        val deadline = System.currentTimeMillis() + 10_000
        while (loading.value == View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the loop delivers anything posted with the final answer before the
        // binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        return binding
    }

    @Test
    fun theAddGuestButtonShowsOnlyOnA2xxAnswerToTheAccessCheck() {
        assertEquals(View.VISIBLE, open(101).awaitAccessCheck().navigationLayout.frame.visibility)
        assertEquals(View.GONE, open(102).awaitAccessCheck().navigationLayout.frame.visibility)

        // No answer at all: the call fails, and the button stays hidden.
        System.setProperty("telnovel.backendUrl", "http://127.0.0.1:9/")
        // Reset again after the property change, as when the class starts; no open call precedes
        // the build, so the activity uses the login and venue already stored.
        AddGuestServices.reset()
        val unreachable = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        assertEquals(View.GONE, unreachable.awaitAccessCheck().navigationLayout.frame.visibility)
    }

    /** The left and right edges of a view in its window. */
    private fun View.span(): IntRange = IntArray(2).also { getLocationInWindow(it) }.let { it[0]..it[0] + width }

    @Test
    fun theWizardLabelSitsAtTheBarsEndApartFromAddGuestAndIsUnderlinedAlone() {
        // Venue 101 shows add-guest and 102 hides it, so the layout is checked both ways.
        for (venue in listOf(101, 102)) {
            val bar = open(venue).awaitAccessCheck().navigationLayout.root
            val wizard = bar.findViewById<ViewGroup>(R.id.bar_wizard_button)!!
            val group = wizard.parent as View
            // The wizard group ends at the bar's right edge and is exactly as wide as the button
            // plus its horizontal padding.
            assertEquals(bar.span().last, group.span().last)
            assertEquals(wizard.width + group.paddingLeft + group.paddingRight, group.width)
            // The underline icon spans exactly the wizard button.
            assertEquals(wizard.span(), bar.findViewById<View>(R.id.option_wizard_icon)!!.span())
            val addGuest = bar.findViewById<View>(R.id.icon_add_guest)!!
            // Only when add-guest is shown, it must end at or before the left edge of the wizard's
            // first child.
            if (addGuest.isShown) assertTrue(addGuest.span().last <= wizard.getChildAt(0).span().first)
        }
    }

    @Test
    fun theOptionsSwitchAndRefetchOnlyWhenTheirRepositoryChangedAndBackReturnsToTheFirst() {
        val screen = open(101)
        val binding = screen.awaitAccessCheck()
        val viewModel = screen.getViewModel() as DashboardViewModel
        val fetched = mutableListOf<Any>()
        // Records each option the view model fetches, in order.
        viewModel.optionData.observeForever { fetched += it.option }

        // It opens on the first option, fetched once.
        assertEquals(ADD_GUEST, viewModel.selectedOption.value)
        // Opening fetches the first option once.
        assertEquals(listOf<Any>(ADD_GUEST), fetched)

        // Its button again: same repository, nothing fetched.
        binding.navigationLayout.frame.performClick()
        assertEquals(listOf<Any>(ADD_GUEST), fetched)

        // The second option has its own repository.
        val bar = viewModel.navigationButtonLiveData.value!!
        // Two clicks on WIZARD with the frame as the view; the second adds no fetch, since the
        // repository is unchanged.
        bar.onClick(binding.navigationLayout.frame, WIZARD)
        bar.onClick(binding.navigationLayout.frame, WIZARD)
        assertEquals(WIZARD, viewModel.selectedOption.value)
        assertEquals(WIZARD, viewModel.navigationButtonLiveData.value!!.type)
        assertEquals(listOf<Any>(ADD_GUEST, WIZARD), fetched)

        // Back returns to the first option, then closes the dashboard.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(ADD_GUEST, viewModel.selectedOption.value)
        // Going back to the first option fetches it again, which makes three entries.
        assertEquals(listOf<Any>(ADD_GUEST, WIZARD, ADD_GUEST), fetched)
        screen.onBackPressedDispatcher.onBackPressed()
        // A second back press, on the first option, finishes the activity.
        assertTrue(screen.isFinishing)
    }
}
