/*
 * Turns scanned codes for one event into results shown on screen. The screen first registers its
 * callbacks through the setters. processScannedCode then hands each code to the engine picked at
 * construction. The engine's callback clears the busy flag, posts the outcome to resultData and
 * calls the callback that matches the result type. The repo is built from the event's venue and
 * event ids, and onClose closes it.
 */
package me.daldelia.telnovel.modules.dashboard.scans

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.repository.ScanRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType
import me.daldelia.telnovel.modules.dashboard.scans.strategy.IScanEngine
import me.daldelia.telnovel.modules.dashboard.scans.strategy.ScanEngine
import me.daldelia.telnovel.modules.dashboard.scans.strategy.SiaeScanEngine

/**
 * Scans codes for one event. SIAE events go through SiaeScanEngine, all others through
 * ScanEngine. The event must have a venue, or construction throws.
 */
class ScanViewModel @AssistedInject constructor(
    val app: Application,
    repoFactory: ScanRepo.Factory,
    @Assisted private val selectedEvent: Event
) : BaseViewModel(app) {

    /**
     * Assisted injection: the caller passes the Event at runtime, and Hilt supplies the
     * Application and the repo factory.
     */
    @AssistedFactory
    interface ScanViewModelFactory {
        fun create(event: Event): ScanViewModel
    }

    // region - Activity Callbacks
    // Each one is a no-op until the screen sets it.
    private var shouldDisplaySuccessResult: () -> Unit = {}
    private var shouldDisplayAlreadyScannedResult: () -> Unit = {}
    private var shouldDisplayLimitsReachedResult: () -> Unit = {}
    private var shouldDisplayErrorResult: () -> Unit = {}
    private var shouldDisplayAlreadyRefundedResult: () -> Unit = {}
    private var shouldDisplayInvalidDateResult: () -> Unit = {}
    private var shouldEnableFlash: (Boolean) -> Unit = {}
    private var shouldCloseActivity: () -> Unit = {}
    // endregion

    // region - Properties
    val repo: ScanRepo = repoFactory.create(selectedEvent.venue!!.id, selectedEvent.id)

    /**
     * The engine is chosen once. A null settings object counts as not SIAE, because only an
     * explicit true selects SiaeScanEngine.
     */
    private val scanEngine: IScanEngine =
        if (selectedEvent.settings?.isSiae == true) SiaeScanEngine(app, repo, selectedEvent)
        else ScanEngine(app, repo, selectedEvent)

    /**
     * The last scan's outcome, read by the result layouts.
     */
    val resultData = MutableLiveData<ScanResultData>()

    val totalCheckInsCount: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Booking download progress of the repo: -1 before any download, 200 once one completes.
     */
    val progressBarLiveData: LiveData<Int> = repo.progressBarLiveData

    /**
     * Starts off, so the first flash click turns the flash on.
     */
    private var isFlashEnabled = false

    /**
     * Codes read while one is still being processed are dropped.
     */
    private var isScanInProgress = false
    // endregion

    // region - Callback setters
    fun setShouldDisplaySuccessResult(callback: () -> Unit) { shouldDisplaySuccessResult = callback }
    fun setShouldDisplayAlreadyScannedResult(callback: () -> Unit) { shouldDisplayAlreadyScannedResult = callback }
    fun setShouldDisplayLimitsReachedResult(callback: () -> Unit) { shouldDisplayLimitsReachedResult = callback }
    fun setShouldDisplayErrorResult(callback: () -> Unit) { shouldDisplayErrorResult = callback }
    fun setShouldDisplayAlreadyRefundedResult(callback: () -> Unit) { shouldDisplayAlreadyRefundedResult = callback }
    fun setShouldDisplayInvalidDateResult(callback: () -> Unit) { shouldDisplayInvalidDateResult = callback }
    fun setShouldEnableFlash(callback: (Boolean) -> Unit) { shouldEnableFlash = callback }
    fun setShouldCloseActivity(callback: () -> Unit) { shouldCloseActivity = callback }
    // endregion

    // region - Observables
    fun getCheckInCounterObservable(): Observable<Int> = repo.getCheckInCounterObservable()

    /**
     * Keeps the event's scans, manual check-ins and cancellations loaded while subscribed.
     */
    fun startSubscriptionsToCheckInsObservable(): Observable<Boolean> = repo.startSubscriptionsToCheckInsObservable()
    // endregion

    // region - User events
    fun processScannedCode(code: String?) {
        // A null or empty code returns before any state changes. So does a code that arrives while
        // another is still being processed, so it is never queued.
        if (code.isNullOrEmpty() || isScanInProgress) return
        // The flag is set before the engine call and cleared only in its callback. Until that
        // callback runs, every later read is dropped.
        isScanInProgress = true
        onRemoteCallStart()
        scanEngine.processScannedCode(code) { result ->
            onRemoteCallFinish()
            isScanInProgress = false
            // postValue can be called from any thread, so the engine may call back off the main
            // thread.
            resultData.postValue(result)
            displayResult(result.resultType)
        }
    }

    fun didUserClickedFlashBtn(view: View) {
        // The view's activated state mirrors the flag, so the button shows the same on/off value
        // that is passed to the screen.
        isFlashEnabled = !isFlashEnabled
        view.isActivated = isFlashEnabled
        shouldEnableFlash(isFlashEnabled)
    }

    fun didUserClickedCloseBtn() {
        shouldCloseActivity()
    }
    // endregion

    private fun displayResult(resultType: ScanResultType) {
        // The when covers each ScanResultType, so adding a type without a branch here fails to
        // compile.
        when (resultType) {
            ScanResultType.SUCCESSFUL -> shouldDisplaySuccessResult()
            ScanResultType.NOT_VALID -> shouldDisplayErrorResult()
            ScanResultType.ALREADY_SCANNED -> shouldDisplayAlreadyScannedResult()
            ScanResultType.ALREADY_REFUNDED -> shouldDisplayAlreadyRefundedResult()
            ScanResultType.LIMITS_REACHED -> shouldDisplayLimitsReachedResult()
            // Both date-window failures, not yet valid and expired, share one invalid-date
            // callback.
            ScanResultType.VALID_FROM_NOT_REACHED,
            ScanResultType.VALID_UNTIL_EXCEED -> shouldDisplayInvalidDateResult()
        }
    }

    /**
     * The base close runs first. The repo this view model created is closed after it.
     */
    override fun onClose() {
        super.onClose()
        repo.close()
    }
}
