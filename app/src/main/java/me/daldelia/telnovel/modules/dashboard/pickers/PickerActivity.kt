/*
 * Hosts a two-step picker that starts with the city picker fragment. The view model's
 * shouldStartVenuePicker callback swaps in the venue picker and retitles the toolbar.
 * shouldReturnSelectedVenue sets the chosen venue as an OK result and finishes the activity.
 * Network states with a message show an error layout whose retry button goes back to the view
 * model. Progress states are turned into the view model's onRemoteCallStart and onRemoteCallFinish
 * calls.
 */
package me.daldelia.telnovel.modules.dashboard.pickers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.databinding.ActivityPickerBinding
import me.daldelia.telnovel.extension.displayErrorLayout
import me.daldelia.telnovel.modules.base.BaseActivity
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.dashboard.pickers.city.CityPickerFragment
import me.daldelia.telnovel.modules.dashboard.pickers.venue.VenuePickerFragment

@AndroidEntryPoint
class PickerActivity : Hilt_PickerActivity() {

    private lateinit var binding: ActivityPickerBinding
    internal val viewModel: PickerViewModel by viewModels()

    companion object {
        private const val FRAGMENT_CITY_PICKER_TAG = "CityPickerTag"
        private const val FRAGMENT_VENUE_PICKER_TAG = "VenuePickerTag"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picker)

        this.baseToolbar?.title = this.getString(R.string.activity_city_picker_title_label)

        // The city picker is started with addToBackStack = false, while the venue picker below
        // passes true.
        startFragment(
            CityPickerFragment.newInstance(),
            R.id.picker_container,
            FRAGMENT_CITY_PICKER_TAG,
            addToBackStack = false
        )
        // Callbacks are wired after the first fragment is started, so the view model's callbacks
        // are unset until this point.
        setUpViewModelCallbacks()
        setUpViewModelObservers()
    }

    override fun onSetupSupportActionBar(actionBar: ActionBar) {
        this.supportActionBar?.setDisplayShowTitleEnabled(true)
        this.supportActionBar?.title = this.getString(R.string.activity_city_picker_title_label)
    }

    fun setUpViewModelCallbacks() {
        viewModel.shouldStartVenuePicker = {
            this.baseToolbar?.title = this.getString(R.string.activity_venue_picker_title_label)

            startFragment(
                VenuePickerFragment.newInstance(),
                R.id.picker_container,
                FRAGMENT_VENUE_PICKER_TAG,
                true
            )
        }

        viewModel.shouldReturnSelectedVenue = {
            val intent = Intent(this, BoardingActivity::class.java).apply {
                // Readers of the result must use this same key. The cast throws ClassCastException
                // if the selected object is not Serializable.
                putExtra("Extra_result_venue", it as Serializable)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setUpViewModelObservers() {
        viewModel.networkState.observe(this) {

            // Only states that carry a message show the error layout. The retry tells the view
            // model whether the venue picker fragment is the one displayed.
            if (it.message != null) {
                displayErrorLayout(
                    binding.pickerContainer as ViewGroup,
                    this.getString(R.string.error_unexpected),
                    this.getString(R.string.error_message_retry_btn),
                    { viewModel.didUserClickOnRetryBtn(isFragmentDisplayed(FRAGMENT_VENUE_PICKER_TAG)) },
                    null
                )
            }
        }

        viewModel.progressBarState.observe(this) {
            it?.let {
                // A null state is ignored. LOADED and every other state end the remote call the
                // same way, so only LOADING starts it.
                when (it) {
                    NetworkState.LOADING -> viewModel.onRemoteCallStart()
                    NetworkState.LOADED -> viewModel.onRemoteCallFinish()
                    else -> viewModel.onRemoteCallFinish()
                }
            }
        }
    }

    fun getPickerViewModel(): PickerViewModel = viewModel
}
