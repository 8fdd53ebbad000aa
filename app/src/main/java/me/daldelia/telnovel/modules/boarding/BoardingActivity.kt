/*
 * Decides where the app goes when boarding starts. If the intent carries a Venue under
 * "Extra_result_venue", the view model is told to save it; otherwise the view model's onCreate
 * makes the choice. The view model signals each outcome through callback lambdas, so onCreate
 * assigns all four before it calls either view-model entry point. The session and picker screens
 * are launched for a result, and onNewIntent runs the same venue check for an intent sent to a
 * running instance.
 */
package me.daldelia.telnovel.modules.boarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.databinding.ActivityRootBinding
import me.daldelia.telnovel.modules.custom.ErrorDisplay
import me.daldelia.telnovel.modules.dashboard.events.EventsActivity
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity
import me.daldelia.telnovel.modules.session.SessionActivity

@AndroidEntryPoint
class BoardingActivity : Hilt_BoardingActivity() {

  val viewModel: BoardingViewModel by viewModels()
  // Back from login or the picker decides again: a new login, or a venue picked, moves on.
  val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.onCreate() }
  /**
   * When the picker comes back cancelled, with no data or no venue extra, boarding finishes rather
   * than staying on an empty screen.
   */
  val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    val pickedVenue = result.data?.extras?.getSerializable("Extra_result_venue") as? Venue
    if (pickedVenue != null) handleQueryVenue(pickedVenue) else finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DataBindingUtil.setContentView<ActivityRootBinding>(this, R.layout.activity_root).also { it.vm = viewModel; it.lifecycleOwner = this }
    // The snackbar is anchored to the window's content root; the `!!` throws if that view cannot
    // be found.
    viewModel.shouldDisplayError = { ErrorDisplay.getSnackbar(findViewById<View>(android.R.id.content)!!, it).show() }
    viewModel.shouldStartSessionActivity = { loginLauncher.launch(Intent(this, SessionActivity::class.java)) }
    viewModel.shouldStartPickerActivity = { resultLauncher.launch(Intent(this, PickerActivity::class.java)) }
    viewModel.shouldStartEventsActivity = {
      // finish() takes boarding off the back stack once the events start.
      startActivity(Intent(this, EventsActivity::class.java))
      finish()
    }
    // The safe cast `as? Venue` turns both a missing extra and an extra of another type into null,
    // which falls through to the view model's own decision.
    val queryVenue = intent.extras?.getSerializable("Extra_result_venue") as? Venue
    if (queryVenue != null) handleQueryVenue(queryVenue)
    else viewModel.onCreate()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val queryVenue = intent.extras?.getSerializable("Extra_result_venue") as? Venue
    if (queryVenue != null) handleQueryVenue(queryVenue)
    else viewModel.onCreate()
  }

  // A venue picked replaces the saved one; its sync starts, then its events open.
  private fun handleQueryVenue(venue: Venue) {
    viewModel.saveVenue(venue)
  }

  companion object {
    const val REQUEST_NONE = 0
  }
}
