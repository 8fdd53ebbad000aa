/*
 * Holds the form state and request logic of the sign-in screens, with email and password bound
 * through ObservableField. Each public entry point validates input, sets or clears errorMessage,
 * then launches a private suspend twin in viewModelScope. That twin wraps the repository call in
 * withProgress. It reports outcomes only through the callback lambdas the activity assigns. When
 * facebookToken is set, the email and password steps skip their own checks and sign in with that
 * token instead. After a successful sign-in the fetched user is kept in user before the greeting
 * callback runs.
 */
package me.daldelia.telnovel.modules.session

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import io.reactivex.Scheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.model.entities.FacebookCredentials
import me.daldelia.telnovel.data.model.entities.User
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.model.responses.SignInResponse
import me.daldelia.telnovel.data.repository.SessionRepo
import me.daldelia.telnovel.extension.isValidEmail
import me.daldelia.telnovel.modules.base.BaseViewModel
import retrofit2.Response
import tracking.Tracker

class SessionViewModel(
    private val application: Application,
    private val repository: SessionRepo,
    preferencesDataSource: PreferencesDataSource,
    private val errorHelper: ErrorHelper,
    subscribeOn: Scheduler,
    observeOn: Scheduler
) : BaseViewModel() {
    val viewModelJob = Job()
    private val scope = CoroutineScope(Dispatchers.Main + viewModelJob)

    var user: User? = null
    /**
     * Not assigned in this class. While non-null it turns both the email step and the password
     * step into a Facebook sign-in.
     */
    var facebookToken: String? = null

    val email: ObservableField<String> = ObservableField()
    val password: ObservableField<String> = ObservableField()
    /**
     * String resource id of the current validation error, or null once input passes; request
     * outcomes are reported through onErrorMessage instead.
     */
    val errorMessage: ObservableField<Int?> = ObservableField()
    val tracker: Tracker = Tracker()

    /** Receives the Facebook log-in result that SessionActions registers for. */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCleared() {
        viewModelJob.cancel()
    }

    /**
     * Filled by the activity; until then each default does nothing, so a call made before wiring
     * is lost.
     */
    var onSignUpClick: () -> Unit = {}
    var onForgotPasswordClick: () -> Unit = {}
    var onFacebookClick: () -> Unit = {}
    var onNextClick: () -> Unit = {}
    var onBackClick: () -> Unit = {}
    var onSkipClick: () -> Unit = {}
    var onHelpClick: () -> Unit = {}
    var onFacebookResult: (String, String) -> Unit = { _, _ ->}
    var onErrorMessage: (String) -> Unit = {}

    /**
     * Email functions - start
     */

    fun checkIfIsBusinessUserAndContinue() {
        // run on a non-null token yields Unit, so the elvis branch runs only when there is no
        // token.
        facebookToken?.run {
            signInWithFacebook()
        } ?: run {
            // A null field returns silently and leaves errorMessage as it was.
            val email = email.get() ?: return

            if (!email.isValidEmail()) {
                errorMessage.set(R.string.invalid_email)
            } else {
                errorMessage.set(null)
                viewModelScope.launch {
                    checkIfIsBusinessUserAndContinue(email)
                }
            }
        }
    }

    /**
     * Password functions - start
     */

    fun didUserSelectNextFromPasswordFragment() {
        facebookToken?.run {
            signInWithFacebook()
        } ?: run {
            val password = password.get() ?: return

            // Example: "abcd" (4 characters) or "ab cde" fails, while "abcde" passes; there is no
            // upper limit.
            if (password.length < 5 || password.contains(" ")) {
                errorMessage.set(R.string.invalid_password)
            } else {
                errorMessage.set(null)
                // The email field is read again here; if it is null, an empty address is sent.
                val credentials = UserCredentials(email.get()
                    ?: "", password)
                viewModelScope.launch {
                    didUserSelectNextFromPasswordFragment(credentials)
                }
            }
        }
    }

    /**
     * Password functions - end
     */

    fun didUserSelectResetPasswordButton() {
        val email = email.get() ?: return

        if (!email.isValidEmail()) {
            errorMessage.set(R.string.invalid_email)
        } else {
            errorMessage.set(null)
            viewModelScope.launch {
                didUserSelectResetPasswordButton(email)
            }
        }
    }

    fun showGenericError() {
        onErrorMessage(application.getString(R.string.generic_error_message))
    }

    /**
     * Facebook functions - start
     */

    fun signInWithFacebook() {
        // Does nothing when no token is set.
        facebookToken?.let {
            val fbCredentials = FacebookCredentials(it)

            viewModelScope.launch {
                signInWithFacebookCredentials(fbCredentials)
            }
        }
    }

    /**
     * Facebook functions - end
     */

    /*
     * The suspend halves launched above. Each shows the progress bar while its request runs. The
     * pages come from the callbacks SessionActivity wires to SessionActions: onFacebookClick (2)
     * shows the password page, onNextClick (3) the new-user page and onBackClick (6) the greeting.
     */

    private suspend fun checkIfIsBusinessUserAndContinue(email: String) {
        withProgress {
            val response = repository.isUser(email)
            val isUserResponse = response.body()
            // A null body, as with an error reply, gives the generic error. Otherwise isUser picks
            // between the two page callbacks.
            when {
                isUserResponse == null -> showGenericError()
                isUserResponse.isUser -> onFacebookClick()
                else -> onNextClick()
            }
        }
    }

    private suspend fun didUserSelectNextFromPasswordFragment(credentials: UserCredentials) {
        withProgress {
            continueSignedIn(repository.signIn(credentials)) { onErrorMessage(it) }
        }
    }

    private suspend fun didUserSelectResetPasswordButton(email: String) {
        withProgress {
            val response = repository.resetPassword(email)
            // Only an explicit success of true counts; a missing body or false reports the
            // backend's message.
            if (response.body()?.success == true) {
                onErrorMessage(application.getString(R.string.txt_reset_password_success))
            } else {
                onErrorMessage(errorMessageOf(response))
            }
        }
    }

    private suspend fun signInWithFacebookCredentials(credentials: FacebookCredentials) {
        withProgress {
            continueSignedIn(repository.signInFacebook(credentials)) {
                // Unlike the password path, a refused Facebook sign-in goes to onFacebookResult
                // together with the OK label.
                onFacebookResult(it, application.getString(R.string.ok))
            }
        }
    }

    /** Shows the progress bar while block runs; any exception it throws shows the generic error. */
    private suspend fun withProgress(block: suspend () -> Unit) {
        onRemoteCallStart()
        try {
            block()
        } catch (e: Exception) {
            showGenericError()
        } finally {
            // The finally block hides the progress bar after success, refusal and thrown errors
            // alike.
            onRemoteCallFinish()
        }
    }

    /**
     * A refused sign-in passes the backend's message to onRefused. On success the tokens are
     * already stored by the repository; the user is fetched (and saved) for the greeting, which
     * then shows.
     */
    private suspend fun continueSignedIn(response: Response<SignInResponse>, onRefused: (String) -> Unit) {
        if (response.body()?.success == true) {
            // body() may be null, which leaves user null while the greeting still shows.
            user = repository.me().body()
            onBackClick()
        } else {
            onRefused(errorMessageOf(response))
        }
    }

    /** The backend's own message for a refused request, localized when it sends one. */
    private fun errorMessageOf(response: Response<*>): String {
        // For example, a 2xx reply whose success isn't true has no error body, so the generic
        // message is returned.
        val errorBody = response.errorBody() ?: return application.getString(R.string.generic_error_message)
        val error = errorHelper.parseCoreError(errorBody)
        // localizedError is preferred, and error is the fallback when it is null.
        return error.localizedError ?: error.error
    }
}
