package me.daldelia.telnovel.modules.session

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameBinding
import telnovel.session.handlers.SessionActions
import telnovel.session.handlers.SessionMessageHandler
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.session.views.LoginFragment
import app.ui.BaseActivityWithFlows

@AndroidEntryPoint
class SessionActivity : BaseActivityWithFlows() {

    lateinit var binding: FrameBinding
    override val viewModel: SessionViewModel by viewModels()

    val facebookPermissions = arrayListOf("email", "user_birthday", "user_hometown", "user_location", "user_likes")

    override fun setupToolbar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.session_layout)

        // The login screen is the root and is not put on the back stack. Back from it therefore
        // cannot return to an empty container.
        replaceContainerFragment(LoginFragment(), R.id.loginFragmentTag, "loginFragmentTag", addToBackStack = false)

        // The second argument tells SessionActions which action to run. Indexes 0–6 are each used
        // once, so changing a number changes what a button does.
        viewModel.onSignUpClick = SessionActions(this, 0)
        viewModel.onForgotPasswordClick = SessionActions(this, 1)
        viewModel.onFacebookClick = SessionActions(this, 2)
        viewModel.onNextClick = SessionActions(this, 3)
        viewModel.onSkipClick = SessionActions(this, 4)
        viewModel.onHelpClick = SessionActions(this, 5)
        viewModel.onBackClick = SessionActions(this, 6)
        // View-model errors are shown as a generic toast.
        viewModel.onErrorMessage = ::showGenericToast
        viewModel.onFacebookResult = SessionMessageHandler(this)
        observeState()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
