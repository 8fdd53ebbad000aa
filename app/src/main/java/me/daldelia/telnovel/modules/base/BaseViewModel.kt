/*
 * Shared view-model base that holds two loading and error mechanisms side by side: LiveData
 * visibility with a CompositeDisposable for Rx screens, and StateFlows with an error Channel for
 * coroutine screens. errorWrapper runs a suspend block with loading shown around it, turns any
 * failure other than cancellation into an ErrorResponse, sends it to errorChannel unless the
 * device is offline, and then hands it to the caller's handler. flowWithErrorHandler applies the
 * same conversion to a Flow's upstream errors. uiState carries navigation requests, such as the
 * one clearUserData sets after the repository is cleared, and clearNavigation resets them to null.
 */
package me.daldelia.telnovel.modules.base

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.BaseUiState
import errors.parseErrorBody
import errors.simpleParseErrorBody
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.model.responses.ErrorData
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import network.NetworkStateHelper
import me.daldelia.telnovel.data.repository.UnauthorizedRepository
import retrofit2.HttpException

open class BaseViewModel() : ViewModel() {

    /**
     * The Rx view models pass their Application; nothing here keeps it, and the coroutine view
     * models use the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(app: Application) : this()

    /**
     * Rx subscriptions of the view model. Cleared, not disposed, in onClose and onCleared, so a
     * subclass can still add to it after onClose.
     */
    val disposable = CompositeDisposable()

    /**
     * Visibility of the screen's progress bar, read by the layouts; starts hidden.
     */
    val loadingVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)

    /**
     * Posted, so either may be called from any thread.
     */
    fun onRemoteCallStart() {
        loadingVisibility.postValue(View.VISIBLE)
    }

    fun onRemoteCallFinish() {
        loadingVisibility.postValue(View.GONE)
    }

    /**
     * Called by the screen from onDestroy. Subclasses close their repositories after calling
     * super.
     */
    open fun onClose() {
        disposable.clear()
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * Created with the default rendezvous capacity, so send suspends until a collector takes the
     * error, and each error reaches only one receiver.
     */
    val errorChannel = Channel<ErrorResponse>()

    /**
     * Coroutine counterpart of loadingVisibility, written directly by showLoading and hideLoading
     * rather than posted.
     */
    val loadingState = MutableStateFlow(View.GONE)

    val uiState = MutableStateFlow(BaseUiState(null))

    /**
     * Read-only view of uiState for screens to collect.
     */
    val stateHolder = uiState.asStateFlow()

    fun clearNavigation() {
        // Writes only while a navigation is pending; otherwise the call does nothing.
        if (uiState.value.navigation != null) {
            uiState.update { it.copy(navigation = null) }
        }
    }

    /**
     * Injected field, so it must be set before doClearUsedData or clearUserData runs.
     */
    @Inject
    lateinit var unauthorizedRepository: UnauthorizedRepository

    /**
     * Used by errorWrapper to tell offline lookup failures apart from other errors.
     */
    @Inject
    lateinit var networkStateHelper: NetworkStateHelper

    fun showLoading() {
        loadingState.value = View.VISIBLE
    }

    fun hideLoading() {
        loadingState.value = View.GONE
    }

    suspend fun errorWrapper(
        showLoading: Boolean = true,
        reportErrors: Boolean = true,
        errorHandler: suspend (ErrorResponse) -> Unit = { },
        block: suspend () -> Unit
    ) {
        if (showLoading) this.showLoading()
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val errorResponse = when (t) {
                is HttpException -> {
                    // For HTTP errors the body is parsed first, then read with the simpler parser,
                    // and finally replaced by a generic response with an empty string code and the
                    // exception's message.
                    t.parseErrorBody()
                        ?: t.simpleParseErrorBody()
                        ?: ErrorResponse(ErrorData(null, "", t.localizedMessage))
                }
                else -> {
                    ErrorResponse(ErrorData(null, "", t.localizedMessage))
                }
            }
            // offline errors are not reported to the error channel
            if (!networkStateHelper.isConnected() && t is UnknownHostException) {
                if (showLoading) this.hideLoading()
            } else {
                // Because the channel is rendezvous, this suspends until the screen receives the
                // error, so loading stays visible until then.
                if (reportErrors) errorChannel.send(errorResponse)
            }
            errorHandler.invoke(errorResponse)
        } finally {
            // Loading is hidden after success, failure or cancellation alike.
            if (showLoading) this.hideLoading()
        }
    }

    suspend fun doClearUsedData(): Boolean {
        unauthorizedRepository.clearUserData()
        // Always true once the repository call returns; clearUserData checks it before navigating.
        return true
    }

    fun clearUserData() {
        viewModelScope.launch {
            val isDone = doClearUsedData()
            if (isDone) {
                // Replaces the whole state, dropping any pending navigation, after the clear
                // finishes in viewModelScope.
                uiState.value = BaseUiState(navigation = BaseUiState.Navigation.None)
            }
        }
    }

    companion object {
        /**
         * Wraps flow so that an upstream failure becomes an ErrorResponse. The view model's
         * loading is then hidden and the error is sent to its errorChannel. The flags are fixed,
         * so unlike errorWrapper there is no offline check and no caller handler, and the returned
         * flow completes normally after the error.
         */
        fun <T> flowWithErrorHandler(
            screenViewModel: BaseViewModel,
            flow: Flow<T>
        ): Flow<T> {
            val errorHandler: suspend (ErrorResponse) -> Unit = { }
            val showLoading = true
            val reportErrors = true
            return flow.catch { t ->
                val errorResponse = when (t) {
                    is HttpException -> {
                        t.parseErrorBody()
                            ?: t.simpleParseErrorBody()
                            ?: ErrorResponse(ErrorData(null, "", t.localizedMessage))
                    }
                    else -> ErrorResponse(ErrorData(null, "", t.localizedMessage))
                }
                if (showLoading) screenViewModel.hideLoading()
                if (reportErrors) screenViewModel.errorChannel.send(errorResponse)
                errorHandler.invoke(errorResponse)
            }
        }
    }
}
