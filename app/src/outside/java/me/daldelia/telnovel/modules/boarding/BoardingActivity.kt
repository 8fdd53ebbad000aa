package me.daldelia.telnovel.modules.boarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Z_2
import app.ui.args.IntentExtras
import boarding.BoardingComponent
import boarding.BoardingNavigator
import boardingui.BoardingResultCallback
import app.ui.binding.BoardingBinding
import lambdas.ContextListener
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Venue
import app.ui.BaseToolbarActivity

/**
 * Hosts the boarding flow; a venue passed in the intent takes priority over the logged-in check.
 */
class BoardingActivity : BaseToolbarActivity() {
  lateinit var binding: BoardingBinding
  var injected = false

  init {
    addOnContextAvailableListener(ContextListener(this, 4))
  }

  val viewModel: BoardingViewModel by viewModels()
  val loginLauncher = registerForActivityResult(Z_2(2), BoardingResultCallback(this, 0))
  val resultLauncher = registerForActivityResult(Z_2(2), BoardingResultCallback(this, 1))

  /**
   * Runs once per instance; the component is cast only to check its type.
   */
  override fun injectIfNeeded() {
    if (!injected) {
      injected = true
      // Checks the component type only; no members are injected
      component as BoardingComponent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_boarding)
    binding.model = viewModel
    binding.lifecycleOwner = this
    viewModel.setErrorHandler(BoardingNavigator(this, 0))
    viewModel.setLoginLauncher(BoardingNavigator(this, 1))
    viewModel.setDetailsLauncher(BoardingNavigator(this, 2))
    // API 33 and up reads the venue with the typed getter; older releases use the untyped
    // getParcelable, and the safe cast yields null for a wrong type.
    val queryVenue =
        intent.extras?.let {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getVenueExtra(it)
          else it.getParcelable<Parcelable>("Extra_result_venue") as? Venue
        }
    // With no extras, or no usable venue, the flow falls back to the login check.
    if (queryVenue != null) viewModel.handleQueryVenue(queryVenue)
    else viewModel.checkIfUserHasLoggedIn()
  }

  /**
   * Handles an intent delivered to an existing instance the same way as onCreate, reading the new
   * intent rather than getIntent().
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    val queryVenue =
        intent?.extras?.let {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getVenueExtra(it)
          else it.getParcelable<Parcelable>("Extra_result_venue") as? Venue
        }
    if (queryVenue != null) viewModel.handleQueryVenue(queryVenue)
    else viewModel.checkIfUserHasLoggedIn()
  }

  companion object {
    const val REQUEST_NONE = 0
  }
}
