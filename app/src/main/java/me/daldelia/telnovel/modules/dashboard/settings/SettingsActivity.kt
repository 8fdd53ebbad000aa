/*
 * Hosts a preference screen whose switches read and write three check-in and refund flags, and
 * whose other entries start a venue change, logout or a contact email. SettingsFragment never
 * reaches SettingsViewModel itself: every read or write goes through public methods of its host
 * activity, which forward to the view model. Switch states are loaded once the fragment's view
 * exists, and each click on a switch writes the switch's new checked state back. A venue change
 * and a logout both end by starting BoardingActivity in a cleared task and finishing this
 * activity.
 */
package me.daldelia.telnovel.modules.dashboard.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import dagger.hilt.android.AndroidEntryPoint
import io.realm.mongodb.AppException
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.helper.LogHelper
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.extension.StringExtensions
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity
import java.io.Serializable

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    companion object {
        const val TAG = "SettingsActivity"
        const val FRAGMENT_SETTINGS = "settingsFragment"
    }

    /**
     * Scoped to this activity by viewModels(), so one instance survives configuration changes and
     * answers every call the fragment makes through the methods below.
     */
    private val viewModel: SettingsViewModel by viewModels()

    // Restarts boarding with the venue picked in PickerActivity
    private val startPickerActivityForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null && result.data?.extras != null) {

            // The safe cast gives null for a missing extra or any other type, and then nothing
            // happens and this screen stays open.
            val venue: Venue? = result.data?.extras?.getSerializable("Extra_result_venue") as? Venue

            if (venue != null) {
                val intent = Intent(this, BoardingActivity::class.java).apply {
                    putExtra("Extra_result_venue", venue as Serializable)
                    // NEW_TASK with CLEAR_TASK drops this activity and everything below it from
                    // the back stack, so Back from boarding cannot return here.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                startActivity(intent)
                this.finish()
            }
        }
    }

    // Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar_base_container)
        // The layout must be set first, because the fragment is placed into its frame_container.
        startFragment(SettingsFragment(), R.id.frame_container, FRAGMENT_SETTINGS, false)
    }

    override fun onSetupSupportActionBar(actionBar: ActionBar) {
        super.onSetupSupportActionBar(actionBar)

        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(true)
        actionBar.title = getString(R.string.txt_settings_screen_title)
    }

    // Public methods

    fun isExtendedCheckIn(): Boolean = viewModel.isExtendedCheckIn()

    /**
     * Named setAdvancedCheckIn, but it writes the same extended check-in flag that
     * isExtendedCheckIn reads; the fragment's key_advanced_checkin switch uses this pair.
     */
    fun setAdvancedCheckIn(value: Boolean) = viewModel.setExtendedCheckIn(value)

    fun isVIPCheckIn(): Boolean = viewModel.isVIPCheckIn()

    fun setVIPCheckIn(value: Boolean) = viewModel.setVIPCheckIn(value)

    fun isRefundActive(): Boolean = viewModel.isRefundActive()

    fun setRefundActive(value: Boolean) = viewModel.setRefundActive(value)

    fun isSingleVenueUser(): Boolean = viewModel.isSingleVenueUser()

    fun getSelectedVenueName(): String? = viewModel.getSelectedVenueName()

    fun getLoggedInUser(): String? = viewModel.getLoggedInUser()

    /**
     * The callback gets null on success and the AppException otherwise, and the fragment uses that
     * to decide whether to leave the screen.
     */
    fun clearUserData(onCompleted: (exception: AppException?) -> Unit) = viewModel.clearUserData(onCompleted)

    fun changeVenue() {
        val intent = Intent(this, PickerActivity::class.java)

        // The result comes back to startPickerActivityForResult, which restarts boarding only if a
        // Venue is returned.
        startPickerActivityForResult.launch(intent)
    }

    fun startBoardingActivityAndFinish() {
        val intent = Intent(this, BoardingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        startActivity(intent)
        this.finish()
    }

    fun composeContactUsEmail() {

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(StringExtensions.contactUsEmail))
            // The subject uses the same version text as the version preference's summary, so the
            // two must change together.
            putExtra(Intent.EXTRA_SUBJECT, "Nightgraph ${getString(R.string.txt_version_detail, "2.5", "188")}")
        }
        // ACTION_SENDTO with a mailto: URI only matches mail apps; with none installed,
        // startActivity throws and the click does nothing.
        try {
            startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {}
    }

    /**
     * Reaches its host through casts to SettingsActivity: with no activity attached the casts give
     * null and every read falls back to false or an empty string, while a host of another type
     * makes the cast throw.
     */
    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.fragment_settings, rootKey)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Values are applied after the preferences were inflated in onCreatePreferences, so
            // each time the view is rebuilt the switches and summaries take the view model's
            // current state.
            setUpDefaultValues()
        }

        private fun setUpDefaultValues() {
            setUpChangeVenue()
            findPreference<Preference>(getString(R.string.key_version))?.summary = getString(R.string.txt_version_detail, "2.5", "188")
            (activity as SettingsActivity?)?.getLoggedInUser()?.let {
                findPreference<Preference>(getString(R.string.key_logout))?.summary = getString(R.string.txt_logout_detail, it)
            }
            setUpExtendedCheckIn()
            setUpVIPCheckIn()
            setUpIsRefundActive()

        }

        private fun setUpExtendedCheckIn() {
            val advancedCheckInPref = findPreference<SwitchPreferenceCompat>(getString(R.string.key_advanced_checkin))

            // With no host the switch is set to off rather than left as it was.
            advancedCheckInPref?.isChecked = (activity as SettingsActivity?)?.isExtendedCheckIn() ?: false
        }

        private fun setUpVIPCheckIn() {
            val vipCheckInPref = findPreference<SwitchPreferenceCompat>(getString(R.string.key_special_checkin))

            vipCheckInPref?.isChecked = (activity as SettingsActivity?)?.isVIPCheckIn() ?: false
        }

        private fun setUpIsRefundActive() {
            val refundActivePref = findPreference<SwitchPreferenceCompat>(getString(R.string.key_refund_active))

            refundActivePref?.isChecked = (activity as SettingsActivity?)?.isRefundActive() ?: false
        }

        private fun setUpChangeVenue() {
            val settingsActivity = activity as SettingsActivity?
            val isSingleVenueUser = settingsActivity?.isSingleVenueUser() ?: false
            // With no host or no selected venue the summary is blank, and single-venue users do
            // not see the entry at all.
            val venueName = settingsActivity?.getSelectedVenueName() ?: ""
            val changeVenuePref = findPreference<Preference>(getString(R.string.key_change_venue))

            changeVenuePref?.summary = venueName
            changeVenuePref?.isVisible = !isSingleVenueUser
        }


        override fun onPreferenceTreeClick(preference: Preference): Boolean {

            val key = preference?.key


            // A switch has already toggled when this runs, so isChecked is its new state and is
            // written straight back; for example, turning the VIP switch on calls
            // setVIPCheckIn(true).
            when {
                key == getString(R.string.key_advanced_checkin) -> {
                    val advancedCheckInPref = findPreference<SwitchPreferenceCompat>(getString(R.string.key_advanced_checkin))
                    val isExtendedCheckIn = advancedCheckInPref?.isChecked ?: false

                    (activity as SettingsActivity?)?.setAdvancedCheckIn(isExtendedCheckIn)
                }
                key == getString(R.string.key_special_checkin) -> {
                    val vipCheckInPref = findPreference<SwitchPreferenceCompat>(getString(R.string.key_special_checkin))
                    val isVIPCheckIn = vipCheckInPref?.isChecked ?: false

                    (activity as SettingsActivity?)?.setVIPCheckIn(isVIPCheckIn)
                }
                key == getString(R.string.key_refund_active) -> {
                    val refundActivePref = findPreference<SwitchPreferenceCompat>(getString(R.string.key_refund_active))
                    val isRefundActive = refundActivePref?.isChecked ?: false

                    (activity as SettingsActivity?)?.setRefundActive(isRefundActive)
                }
                key == getString(R.string.key_change_venue) -> onUserClickedChangeVenue()
                key == getString(R.string.key_logout) -> onUserClickedLogout()
                key == getString(R.string.key_contact_us) -> onUserClickedContactUs()
                else -> return super.onPreferenceTreeClick(preference)
            }

            // Every matched key counts as handled; unmatched keys go to the default handling in
            // the else branch instead.
            return true
        }

        private fun onUserClickedChangeVenue() {
            (activity as SettingsActivity?)?.changeVenue()
        }

        private fun onUserClickedLogout() {

            (activity as SettingsActivity?)?.apply {
                // The logout runs through the view model; on failure the user stays on this screen
                // and only a log line is written.
                clearUserData { exception: AppException? ->
                    if (exception == null) {
                        startBoardingActivityAndFinish()
                    } else {
                        LogHelper.log(TAG, "Could log out Realm user")
                    }
                }
            }
        }

        private fun onUserClickedContactUs() {
            (activity as SettingsActivity?)?.composeContactUsEmail()
        }
    }

}
