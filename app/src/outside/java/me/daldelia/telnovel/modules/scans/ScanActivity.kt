/*
 * Runs a camera barcode scanning screen for an Event passed in the launching intent. onCreate
 * reads the event, builds ScanViewModel through ScreenViewModelFactory, sends INITIALIZE and sets
 * up views only once camera permission is granted. The view model's uiState flow is routed to
 * uiEvent, which shows progress, plays the error sound or leaves for another screen. onResume
 * subscribes to the preview's barcodes and creates the sound players, and onPause tears both down,
 * so they exist only while the activity is resumed. Each navigation helper sends START before
 * opening its screen; all of them except help also finish this activity.
 */
package me.daldelia.telnovel.modules.scans

import accessors.RealmObjectAccessor
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.h
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookings.ui.ScreenViewModelFactory
import app.di3.ScanComponent
import app.scan.ui.AddonsAdapter
import app.scan.ui.ScanEvents
import app.ui.BaseActivityWithFlows
import app.ui.binding.ScanScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.getEventExtra
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event

@AndroidEntryPoint
class ScanActivity : BaseActivityWithFlows() {

  // region Variables

  lateinit var binding: ScanScreenBinding
  private lateinit var viewModel: ScanViewModel
  var adapter: AddonsAdapter? = null
  lateinit var mediaPlayerError: MediaPlayer
  lateinit var mediaPlayerSuccess: MediaPlayer
  /**
   * Matched in onRequestPermissionsResult; results carrying any other code go to the superclass.
   */
  private val permissionRequestCode = 100
  /**
   * Set to true in onPause after the players are released and back to false in onResume after they
   * are recreated, so playErrorSound never starts a released player.
   */
  var paused: Boolean = false

  private val scanSubscriptionGuard = A3.a_2(1)
  private val scanDisposables = A3.a_2(1)

  @Inject
  lateinit var component: ScanComponent

  var event: Event? = null

  // endregion Variables

  override fun initObservers() {
    // Each emitted ScanUiState is passed to uiEvent.
    collectFlow(viewModel.uiState, this::uiEvent)
  }

  override fun getViewModel(): ScanViewModel? {
    return viewModel
  }

  private fun uiEvent(uiState: ScanUiState) {
    // Success and OpenBookingScreen both lead to the success screen, and Error and OpenErrorScreen
    // both lead to the error screen.
    when (uiState) {
      is Success -> openSuccessScreen()
      is OpenBookingScreen -> openSuccessScreen()
      is Error -> openErrorScreen()
      is OpenErrorScreen -> openErrorScreen()
      is OpenHelpScreen -> openHelpScreen()
      is OpenManualScreen -> openManualScreen()
      is Loading -> binding.progressBar.show()
      is Ready -> binding.progressBar.hide()
      is PlayErrorSound -> playErrorSound()
    }
  }

  private fun playErrorSound() {
    if (!paused)
      mediaPlayerError.start()
  }

  private fun openManualScreen() {
    viewModel.handleAction(ScanEvents.START)
    RealmObjectAccessor.openManual(this@ScanActivity)
    finish()
  }

  /**
   * This is the only navigation helper that does not finish, so the scanner stays on the back
   * stack under the help screen.
   */
  private fun openHelpScreen() {
    viewModel.handleAction(ScanEvents.START)
    RealmObjectAccessor.openHelp(this@ScanActivity)
  }

  private fun openSuccessScreen() {
    viewModel.handleAction(ScanEvents.START)
    RealmObjectAccessor.openSuccess(this@ScanActivity)
    finish()
  }

  private fun openErrorScreen() {
    viewModel.handleAction(ScanEvents.START)
    RealmObjectAccessor.openError(this@ScanActivity, INVALID_BARCODE, false)
    finish()
  }

  /**
   * The binding is created only here, and this runs only after camera permission is granted, so
   * code that touches binding assumes that path has run.
   */
  private fun initViews() {
    binding =
      DataBindingUtil.setContentView(this@ScanActivity, R.layout.activity_scan) as ScanScreenBinding
    binding.viewModel = viewModel
    binding.lifecycleOwner = this

    binding.scanPreview.setIsBarcode(false)
    binding.scanPreview.setVibrateEnabled()
    binding.scanPreview.setShouldReactOnBarcodeFound()
    // Declare the barcode types you'd like to capture.
    val symbologyTypes = intArrayOf(2, 256, 2048, 32)
    binding.scanPreview.setSymbologyTypes(symbologyTypes)

    observeState()

    // Set up the list
    adapter = AddonsAdapter()
    binding.scanList.layoutManager = LinearLayoutManager(this@ScanActivity)
    binding.scanList.adapter = adapter

    binding.resultList.layoutManager = LinearLayoutManager(this@ScanActivity)
    binding.resultList.adapter = adapter

    // Set the buttons listeners
    binding.backButton.setOnClickListener { finish() }
    binding.flashButton.setOnClickListener { viewModel.handleAction(ScanEvents.FLASH) }
    binding.manualButton.setOnClickListener { openManualScreen() }
    binding.helpButton.setOnClickListener { openHelpScreen() }
  }

  // region Subscriptions

  override fun onResume() {
    super.onResume()

    // Set up the camera
    if (ContextCompat.checkSelfPermission(
        this@ScanActivity,
        Manifest.permission.CAMERA
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      // Runs only if permission is granted at resume time; each barcode's data, which may be null,
      // goes to handleScan, and the subscription is handed to scanDisposables, the same object
      // that onPause and onDestroy act on.
      scanDisposables.b(binding.scanPreview.getObservable()
        .i(L3.f_2.b)
        .a(500L, TimeUnit.MILLISECONDS)
        .d(w3.b_2.a())
        .e({ barcode ->
          val barcodeData = barcode?.data
          viewModel.handleScan(barcodeData)
        }, {})
      )
    }

    // Recreated on every resume because onPause releases them, and a released MediaPlayer cannot
    // be started again.
    mediaPlayerSuccess = MediaPlayer.create(this, R.raw.success)
    mediaPlayerError = MediaPlayer.create(this, R.raw.error)
    paused = false

    viewModel.handleAction(ScanEvents.RESUME)
  }

  override fun onPause() {
    super.onPause()

    scanDisposables.c()
    mediaPlayerSuccess.release()
    mediaPlayerError.release()

    paused = true
  }

  override fun onDestroy() {
    super.onDestroy()

    if (! scanSubscriptionGuard.j) {
      scanSubscriptionGuard.a()
    }
    if (! scanDisposables.j) {
      scanDisposables.a()
    }
  }

  // endregion Subscriptions

  @Suppress("DEPRECATION")
  @SuppressLint("NewApi")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    event =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        // On API 33 and later the getEventExtra extension is used; older versions read the
        // "extraEvent" parcelable, and a failed cast gives null.
        intent.extras?.getEventExtra()
      else
        intent.extras?.getParcelable<Parcelable>("extraEvent") as? Event

    val currentEvent = event
    if (currentEvent != null) {
      val factory = ScreenViewModelFactory(this, currentEvent)

      val viewModelName = ScanViewModel::class.simpleName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      // The key comes from the class's simple name, so every request with this key gets the same
      // ScanViewModel from this activity's viewModelStore, including after a configuration change.
      val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$viewModelName"
      viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
          .get(key, ScanViewModel::class.java)
    } else {
      // Without an event no view model can be built, so the activity closes and returns before any
      // code below touches the uninitialised viewModel.
      RealmObjectAccessor.finish(this)
      finish()
      return
    }

    viewModel.handleAction(ScanEvents.INITIALIZE)

    // When permission is missing, initViews is deferred to onRequestPermissionsResult, which
    // either builds the views or finishes the activity; both request branches make the same call.
    when {
      ContextCompat.checkSelfPermission(
        this@ScanActivity,
        Manifest.permission.CAMERA
      ) == PackageManager.PERMISSION_GRANTED -> {
        initViews()
      }
      ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        Manifest.permission.CAMERA
      ) -> {
        ActivityCompat.requestPermissions(
          this,
          arrayOf(Manifest.permission.CAMERA),
          permissionRequestCode
        )
      }
      else -> {
        ActivityCompat.requestPermissions(
          this,
          arrayOf(Manifest.permission.CAMERA),
          permissionRequestCode
        )
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>, grantResults: IntArray
  ) {
    if (requestCode == permissionRequestCode) {
      // If request is cancelled, the result arrays are empty.
      if (grantResults.isNotEmpty() && grantResults[0] ==
          PackageManager.PERMISSION_GRANTED
      ) {
        // permission was granted
        initViews()
      } else {
        // permission denied
        finish()
      }
    } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  companion object {
    const val REQUEST_CODE_PLACEHOLDER = 0

    @JvmStatic
    fun animateSpring(view: View) {
      // A view that has not been laid out yet reports height 0, so 200 is used instead; a
      // 480-pixel view uses 480.
      val height = if (view.height == 0) 200f else view.height.toFloat()
      val springAnimation: h = h(view, 0f)
      springAnimation.b = height
      springAnimation.c = true
      springAnimation.m.a(1.0f)
      springAnimation.m.b(1500f)
      springAnimation.d()
    }
  }
}
