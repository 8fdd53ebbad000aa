/*
 * Hosts the sign-in flow. On creation it inflates the container layout and places the login
 * fragment in its frame. It then fills the shared view model's callback slots, so view-model logic
 * reaches navigation, toasts and the Facebook result only through this activity. Each click slot
 * gets a SessionActions bound to this activity with an index from 0 to 6, and the error slot
 * points at the long toast.
 */
package me.daldelia.telnovel.modules.session

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import me.daldelia.telnovel.databinding.ActivitySessionContainerBinding
import telnovel.session.handlers.SessionActions
import telnovel.session.handlers.SessionMessageHandler
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.session.views.LoginFragment

@AndroidEntryPoint
class SessionActivity : Hilt_SessionActivity() {

    lateinit var binding: ActivitySessionContainerBinding
    val viewModel: SessionViewModel by viewModels()

    val facebookPermissions = arrayListOf("email", "user_birthday", "user_hometown", "user_location", "user_likes")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_session_container)

        // Passed with addToBackStack = false, so the starting login page gets no back-stack entry
        // for Back to pop.
        startFragment(LoginFragment(), R.id.frame_container, "loginFragmentTag", addToBackStack = false)

        // Until these assignments run, the view model's slots are no-op lambdas and its calls are
        // dropped. The view model itself only invokes 2, 3 and 6 after its requests.
        viewModel.onSignUpClick = SessionActions(this, 0)
        viewModel.onForgotPasswordClick = SessionActions(this, 1)
        viewModel.onFacebookClick = SessionActions(this, 2)
        viewModel.onNextClick = SessionActions(this, 3)
        viewModel.onSkipClick = SessionActions(this, 4)
        viewModel.onHelpClick = SessionActions(this, 5)
        viewModel.onBackClick = SessionActions(this, 6)
        viewModel.onErrorMessage = ::showGenericToast
        viewModel.onFacebookResult = SessionMessageHandler(this)
    }

    fun showGenericToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
