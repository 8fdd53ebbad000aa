package me.daldelia.telnovel.modules.session.views

import S.f_2
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import androidx.core.view.p0_2
import app.ui.binding.SessionFormBinding
import app.listeners.ImeInsetsListener
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel
import toolbar.RefundSubmitAction

/**
 * Email step of the session flow. It binds the view model of the hosting SessionActivity rather
 * than creating its own.
 */
class EmailFragment : BaseFragment() {

    override fun onToolbarConfigured(actionBar: RefundSubmitAction) {
        actionBar.reset()
        actionBar.setBackButtonVisible(true)
        actionBar.setMenuVisible(false)
    }

    private lateinit var viewModel: SessionViewModel
    private lateinit var binding: SessionFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? SessionActivity)?.let {
            viewModel = it.viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = f_2.b(inflater, R.layout.fragment_email_form, container, false)
        fragmentView = binding.m
        binding.session = viewModel
        binding.o(viewLifecycleOwner)
        // Each time this view is built, any facebookToken left on the shared view model is
        // cleared.
        viewModel.facebookToken = null

        val window = requireActivity().window

        // From API 30, insets arrive through ImeInsetsListener. Older releases resize the window
        // around the keyboard and show it on entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            p0_2.p(window)
            binding.m.setOnApplyWindowInsetsListener(
                ImeInsetsListener(
                    this,
                    0
                )
            )
        } else {
            // The mode is set on the activity window, so it lasts past this fragment until another
            // screen sets its own.
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_VISIBLE)
        }

        return fragmentView
    }
}
