/*
 * Runs a camera barcode scanner for one event passed in the launching intent. Each decoded code
 * goes to a view model, and the outcome appears as an animated result panel with a sound. onCreate
 * reads the event, builds the view model through the injected factory and checks camera
 * permission. The layout and view-model callbacks are bound only once permission is granted,
 * either at once or in onRequestPermissionsResult. onResume and onPause start and stop the scanner
 * subscription and the two media players, while the check-in counter subscriptions run until
 * onDestroy.
 */
package me.daldelia.telnovel.modules.dashboard.scans

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.databinding.ActivityScanBinding

@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity() {

    companion object {
        const val EXTRA_EVENT = "extraEvent"
    }

    @Inject
    lateinit var scanViewModelFactory: ScanViewModel.ScanViewModelFactory

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val PERMISSIONS_REQUEST_CAMERA = 100

    private lateinit var binding: ActivityScanBinding

    private lateinit var event: Event

    private lateinit var viewModel: ScanViewModel

    private val disposable = CompositeDisposable()
    /**
     * Kept apart from disposable so onPause can stop only the scanner while the counter
     * subscriptions keep running.
     */
    private val scannerDisposable = CompositeDisposable()

    private lateinit var mediaPlayerSuccess: MediaPlayer
    /**
     * Set once the players are released, so a view-model callback that fires while paused does not
     * call start() on a released player.
     */
    private var areMediaPlayersReleased = false
    private lateinit var mediaPlayerError: MediaPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails and the activity crashes if the extra is missing or not an Event.
        event = intent.getSerializableExtra(EXTRA_EVENT) as Event
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // Ignores the requested class and always builds a ScanViewModel for this event.
                // ViewModelProvider calls it only when no stored instance exists, so after
                // rotation the existing view model is reused.
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return scanViewModelFactory.create(event = event) as T
                }
            }
        ).get(ScanViewModel::class.java)
        // The content view is not set here; setUpScanView runs only after permission is confirmed,
        // so binding stays uninitialized until then.
        checkPermissions()
    }

    private fun setUpMediaPlayer() {
        mediaPlayerSuccess = MediaPlayer.create(this, R.raw.beep)
        mediaPlayerError = MediaPlayer.create(this, R.raw.invalid_beep)
        // Reset because the flag stays true after each onPause, and sounds must play again after
        // resuming.
        areMediaPlayersReleased = false
    }

    private fun setUpScanView() {
        // Every later use of binding depends on this assignment, including setUpScannerObservable
        // and all result callbacks.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        setUpViewModelCallbacks()
        setUpViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
        // At this point we already know if we have camera access
        if (isCameraPermissionGranted())
            // Reaching this with permission granted implies setUpScanView already ran, so binding
            // is initialized. On first launch it runs again after the permission dialog closes and
            // starts the scanner then.
            setUpScannerObservable()
        setUpMediaPlayer()
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose() keeps the composite reusable, so onResume can add a new
        // scanner subscription.
        scannerDisposable.clear()
        releaseMediaPlayers()
    }

    private fun releaseMediaPlayers() {
        mediaPlayerSuccess.release()
        mediaPlayerError.release()
        areMediaPlayersReleased = true
    }

    private fun setUpScannerObservable() {
        // A barcode is passed on only after 500 ms with no further detection. For example,
        // detections at 0, 100 and 200 ms yield one emission, the last, at about 700 ms. After an
        // error the stream ends, and scanning resumes only on the next onResume.
        scannerDisposable.add(
            binding.barcodeView.observable
                .subscribeOn(Schedulers.io())
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { barcode ->
                        hideLayouts()
                        val decodedString = barcode.rawValue
                        viewModel.processScannedCode(decodedString)
                    },
                    {
                        binding.scanResultNotValidLayout.visibility = View.VISIBLE
                    }
                )
        )
    }

    /**
     * Hides only the success and not-valid panels before a new code is processed.
     */
    private fun hideLayouts() {
        binding.scanResultSuccessLayout.visibility = View.GONE
        binding.scanResultNotValidLayout.visibility = View.GONE
    }

    fun setUpViewModelCallbacks() {
        // Each callback plays a sound, hides the other three result panels, shows one and slides
        // it in, so at most one of these panels is left visible.
        viewModel.setShouldDisplaySuccessResult {
            playSuccessSound()
            binding.scanResultNotValidLayout.visibility = View.GONE
            binding.scanResultAlreadyScannedLayout.visibility = View.GONE
            binding.scanResultAlreadyRefundedLayout.visibility = View.GONE
            binding.scanResultSuccessLayout.visibility = View.VISIBLE
            startDisplayViewAnimation(binding.scanResultSuccessLayout)
        }

        viewModel.setShouldDisplayAlreadyScannedResult {
            playErrorSound()
            binding.scanResultNotValidLayout.visibility = View.GONE
            binding.scanResultSuccessLayout.visibility = View.GONE
            binding.scanResultAlreadyRefundedLayout.visibility = View.GONE
            binding.scanResultAlreadyScannedLayout.visibility = View.VISIBLE
            startDisplayViewAnimation(binding.scanResultAlreadyScannedLayout)
        }

        // A reached limit reuses the already-scanned panel, not a separate layout.
        viewModel.setShouldDisplayLimitsReachedResult {
            playErrorSound()
            binding.scanResultNotValidLayout.visibility = View.GONE
            binding.scanResultSuccessLayout.visibility = View.GONE
            binding.scanResultAlreadyRefundedLayout.visibility = View.GONE
            binding.scanResultAlreadyScannedLayout.visibility = View.VISIBLE
            startDisplayViewAnimation(binding.scanResultAlreadyScannedLayout)
        }

        viewModel.setShouldDisplayErrorResult {
            playErrorSound()
            binding.scanResultSuccessLayout.visibility = View.GONE
            binding.scanResultAlreadyScannedLayout.visibility = View.GONE
            binding.scanResultAlreadyRefundedLayout.visibility = View.GONE
            binding.scanResultNotValidLayout.visibility = View.VISIBLE
            startDisplayViewAnimation(binding.scanResultNotValidLayout)
        }

        viewModel.setShouldDisplayAlreadyRefundedResult {
            playErrorSound()
            binding.scanResultSuccessLayout.visibility = View.GONE
            binding.scanResultAlreadyScannedLayout.visibility = View.GONE
            binding.scanResultNotValidLayout.visibility = View.GONE
            binding.scanResultAlreadyRefundedLayout.visibility = View.VISIBLE
            startDisplayViewAnimation(binding.scanResultAlreadyRefundedLayout)
        }

        // An invalid date reuses the not-valid panel shown for general errors.
        viewModel.setShouldDisplayInvalidDateResult {
            playErrorSound()
            binding.scanResultSuccessLayout.visibility = View.GONE
            binding.scanResultAlreadyScannedLayout.visibility = View.GONE
            binding.scanResultAlreadyRefundedLayout.visibility = View.GONE
            binding.scanResultNotValidLayout.visibility = View.VISIBLE
            startDisplayViewAnimation(binding.scanResultNotValidLayout)
        }

        viewModel.setShouldEnableFlash {
            // The view model supplies the on/off state passed straight to the scanner view.
            binding.barcodeView.setFlash(it)
        }

        viewModel.setShouldCloseActivity {
            finish()
        }
    }

    /**
     * Springs translationY to 0 from the view's height, so the panel slides up from below into
     * place. A view just made visible may not be laid out yet and report height 0; 200 px is then
     * used. For example, a 350 px panel starts 350 px lower.
     */
    private fun startDisplayViewAnimation(view: View) {
        val animation = SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0f)
        animation.setStartValue(if (view.height == 0) 200f else view.height.toFloat())
        animation.spring.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        animation.spring.stiffness = SpringForce.STIFFNESS_MEDIUM
        animation.start()
    }

    /**
     * The counter value is pushed into the view model's LiveData on the main thread, and the
     * binding shows it through binding.vm.
     */
    private fun setUpViewModelObservers() {
        // Updates UI of checkIn count
        disposable.add(
            viewModel.getCheckInCounterObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.totalCheckInsCount.postValue(it) }
        )

        // Subscribed only so the view model's check-in work runs; emitted values are ignored and
        // disposing the composite in onDestroy stops it.
        disposable.add(
            viewModel.startSubscriptionsToCheckInsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    //--------------------
    //    Permissions
    //--------------------

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermissions() {
        var shouldExplainPermissionNeed = false
        if (!isCameraPermissionGranted()) {
            // Both branches below request permission the same way, whatever this returns.
            shouldExplainPermissionNeed = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
            if (shouldExplainPermissionNeed) {
                // Ask for permission before displaying scanner
                requestCameraPermission()
            } else {
                // No explanation needed, we can request the permission.
                requestCameraPermission()
            }
        } else {
            setUpScanView()
        }
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            PERMISSIONS_REQUEST_CAMERA
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS_REQUEST_CAMERA -> {
                // An empty result array means the request was interrupted, and it is treated like
                // a denial, so the activity closes.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setUpScanView()
                } else {
                    finish()
                }
                return
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() makes the composites unusable, which is acceptable only because the activity
        // is being destroyed.
        if (!disposable.isDisposed)
            disposable.dispose()
        if (!scannerDisposable.isDisposed)
            scannerDisposable.dispose()
        // Skipped on configuration changes because the view model survives rotation; onClose runs
        // only when the screen truly closes.
        if (!isChangingConfigurations) viewModel.onClose()
    }

    //--------------------
    //     Media player
    //--------------------

    private fun playSuccessSound() {
        // Same guard as playErrorSound: no playback between onPause and the next onResume.
        if (!areMediaPlayersReleased) {
            mediaPlayerSuccess.start()
        }
    }

    private fun playErrorSound() {
        if (!areMediaPlayersReleased) {
            mediaPlayerError.start()
        }
    }

}
