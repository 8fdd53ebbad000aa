/*
 * Shows another session-flow screen bound to the SessionViewModel of the hosting SessionActivity.
 * It is set up like EmailFragment with two differences: it leaves facebookToken untouched, and it
 * hands 1 instead of 0 to ImeInsetsListener. The view model must be taken in onCreate before
 * onCreateView binds the layout.
 */
package me.daldelia.telnovel.modules.session.views

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import androidx.core.view.WindowCompat
import me.daldelia.telnovel.databinding.FragmentPasswordBinding
import app.listeners.ImeInsetsListener
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel
import androidx.appcompat.app.ActionBar

class PasswordFragment : BaseFragment() {

    /**
     * Drops the toolbar title, enables the up arrow and sets this fragment's menu as not visible.
     */
    override fun onToolbarConfigured(actionBar: ActionBar) {
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        setMenuVisibility(false)
    }

    private lateinit var viewModel: SessionViewModel
    lateinit var binding: FragmentPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? SessionActivity)?.let {
            // A host other than SessionActivity leaves viewModel uninitialized, and the binding
            // step in onCreateView then throws.
            viewModel = it.viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password, container, false)

        fragmentView = binding.root
        // Binds the shared view model. Because the owner is the view's lifecycle, bound LiveData
        // stops updating when the view is destroyed.
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val window = requireActivity().window

        // From API 30 the decor no longer fits system windows and ImeInsetsListener receives the
        // insets. Below that, the window resizes for the keyboard and shows the keyboard when the
        // screen opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.setOnApplyWindowInsetsListener(
                ImeInsetsListener(
                    this,
                    1
                )
            )
        } else {
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_VISIBLE)
        }

        return fragmentView
    }
}
