/*
 * Checks the counting rules of the channel check-in page, mostly by calling its view model and
 * reading its LiveData. channelCheckIn walks from the bookings screen through the channels list to
 * the first channel's check-in page. Because it builds every screen anew, each call sees the
 * current preferences. Each view model call is followed by waitUntil { true }, which idles the
 * main looper once so that posted updates land before values are read.
 */
package me.daldelia.telnovel.modules.dashboard

import android.view.ViewGroup
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.follow
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.waitUntil
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsActivity
import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The counting branches of the check-in pages (BaseCheckInViewModel), on the channel check-in page. */
@RunWith(RobolectricTestRunner::class)
class CheckInCountingRulesTest {
    private val host = DashboardHost()

    @After
    fun stop() = host.stop()

    /**
     * Each call opens fresh bookings, channels and check-in screens; settingsChooseTheButtons
     * relies on this to see each preference change.
     */
    private fun channelCheckIn(): ChannelsCheckInActivity {
        val bookings = host.openBookings(host.event(1001)).get()
        bookings.findViewById<android.view.View>(R.id.channelsBtn)!!.performClick()
        val channels = bookings.follow<ChannelsActivity>().get()
        waitUntil { channels.binding.rvChannelsContainer.adapter!!.itemCount == 3 }
        channels.binding.rvChannelsContainer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return channels.follow<ChannelsCheckInActivity>().get()
    }

    @Test
    fun settingsChooseTheButtons() {
        // Sums the child counts of every row group in the selector, so the total does not depend
        // on how the buttons are split across rows.
        fun buttons() = channelCheckIn().findViewById<ViewGroup>(R.id.ll_channelSelectorLayout)!!.let { row ->
            (0 until row.childCount).sumOf { (row.getChildAt(it) as ViewGroup).childCount }
        }
        assertEquals(4, buttons()) // extended check-in is on until settings turn it off
        // Worked sequence: the default gives 4 buttons, extended off gives 2, special on adds one
        // for 3, and extended back on with special gives 6.
        host.data.preferences.setExtendedCheckIn(false)
        assertEquals(2, buttons())
        host.data.preferences.setSpecialCheckIn(true)
        assertEquals(3, buttons())
        host.data.preferences.setExtendedCheckIn(true)
        assertEquals(6, buttons())
    }

    @Test
    fun plusMinusAndAddMoveTheSelectedCounterAndTheTotalNeverBelowZero() {
        val page = channelCheckIn()
        val vm = page.viewModel
        // Pairs each button's counter with the total, then idles once more before returning.
        fun counts() = Pair(vm.btnsViewModels.map { it.counter.value }, vm.totalCheckInsCount.value).also { waitUntil { true } }
        // Minus on a zero counter stays at zero, so all four counters and the total read 0.
        vm.didUserClickedOnMinusBtn(); waitUntil { true }
        assertEquals(Pair(listOf(0, 0, 0, 0), 0), counts())
        vm.didUserClickedOnPlusBtn(); waitUntil { true }
        vm.didUserClickedOnPlusBtn(); waitUntil { true }
        assertEquals(Pair(listOf(2, 0, 0, 0), 2), counts())
        // Sets the selected counter rather than adding to it: 2 becomes 5, not 7.
        vm.addCheckInsToSelectedBtn(5); waitUntil { true }
        assertEquals(Pair(listOf(5, 0, 0, 0), 5), counts())
        // With button 1 selected, plus then two minuses ends at 0, not -1; button 0 keeps 5 and
        // the total stays 5.
        vm.selectedBtnId = 1
        vm.didUserClickedOnPlusBtn(); waitUntil { true }
        vm.didUserClickedOnMinusBtn(); waitUntil { true }
        vm.didUserClickedOnMinusBtn(); waitUntil { true }
        assertEquals(Pair(listOf(5, 0, 0, 0), 5), counts())
        // Buttons at zero are left out of the details: of four counters, only the one holding 5
        // yields an entry.
        assertEquals(listOf(5), vm.getCheckInsDetailsList(me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns()).map { it.getCount() })
    }

    @Test
    fun confirmingZeroStoresNothingAndKeepsThePageOpen() {
        val page = channelCheckIn()
        // With every counter at zero, confirm neither closes the page nor writes a record.
        page.findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()
        waitUntil { true }
        assertFalse(page.isFinishing)
        // Syncs venue 101's check-ins Realm and idles once before reading it with the manager's
        // configuration.
        host.data.realmManager.initRealmSync(101) {}
        waitUntil { true }
        val realm = io.realm.Realm.getInstance(host.data.realmManager.getCheckInsConfig())
        // No CheckIns records means the zero confirm stored nothing.
        assertEquals(0, realm.where(me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns::class.java).findAll().size)
        realm.close()
    }
}
