package me.daldelia.telnovel.modules.session

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.settings2.PreferencesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.model.entities.FacebookCredentials
import me.daldelia.telnovel.data.network.model.entities.User
import me.daldelia.telnovel.data.network.model.entities.UserCredentials
import me.daldelia.telnovel.data.repository.SessionRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import tracking.Tracker
import validation.isEmailValid

class SessionViewModel(
    private val application: Application,
    private val repository: SessionRepo,
    preferencesDataSource: PreferencesDataSource,
    private val errorHelper: ErrorHelper
) : BaseViewModel() {
    /**
     * viewModelJob is cancelled in onCleared, which ends any coroutine started in scope.
     */
    val viewModelJob = Job()
    private val scope = CoroutineScope(Dispatchers.Main + viewModelJob)

    var user: User? = null
    var facebookToken: String? = null

    val email: ObservableField<String> = ObservableField()
    val password: ObservableField<String> = ObservableField()
    val errorMessage: ObservableField<Int?> = ObservableField()
    val tracker: Tracker = Tracker()

    override fun onCleared() {
        viewModelJob.cancel()
    }

    var onSignUpClick: () -> Unit = {}
    var onForgotPasswordClick: () -> Unit = {}
    var onFacebookClick: () -> Unit = {}
    var onNextClick: () -> Unit = {}
    var onBackClick: () -> Unit = {}
    var onSkipClick: () -> Unit = {}
    var onHelpClick: () -> Unit = {}
    var onFacebookResult: (Any, Any) -> Unit = { _, _ ->}
    var onErrorMessage: (String) -> Unit = {}

    /**
     * Email functions - start
     */

    fun checkIfIsBusinessUserAndContinue() {
        // With a Facebook token present, the email step is skipped. signInWithFacebook returns
        // Unit, so the fallback branch runs only when the token is null.
        facebookToken?.run {
            signInWithFacebook()
        } ?: run {
            // A null email returns silently without setting an error.
            val email = email.get() ?: return

            if (!email.isEmailValid()) {
                errorMessage.set(R.string.invalid_email)
            } else {
                // Any earlier error is cleared before the request starts.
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

            // Passwords shorter than 5 characters or containing a space are rejected locally. For
            // example, "abcd" and "abc de" fail, while "abcde" passes.
            if (password.length < 5 || password.contains(" ")) {
                errorMessage.set(R.string.invalid_password)
            } else {
                errorMessage.set(null)
                // A null email is sent as an empty string.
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

        if (!email.isEmailValid()) {
            errorMessage.set(R.string.invalid_email)
        } else {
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
        // Without a token nothing is launched.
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
}
