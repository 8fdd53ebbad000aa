/*
 * Shows one screen of the session flow, with its layout bound to the SessionViewModel owned by the
 * hosting SessionActivity, so anything entered here is held by the activity and not by the
 * fragment. onCreate takes that view model from the activity, and onCreateView needs it already
 * set before it can bind the layout. onCreateView also decides how the activity window reacts to
 * the on-screen keyboard, choosing by API level.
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
import me.daldelia.telnovel.databinding.FragmentEmailBinding
import app.listeners.ImeInsetsListener
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel
import androidx.appcompat.app.ActionBar

class EmailFragment : BaseFragment() {

    /**
     * Hides the toolbar title, shows the up arrow and marks this fragment's options menu as not
     * visible.
     */
    override fun onToolbarConfigured(actionBar: ActionBar) {
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        setMenuVisibility(false)
    }

    private lateinit var viewModel: SessionViewModel
    lateinit var binding: FragmentEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? SessionActivity)?.let {
            // Only a SessionActivity host sets viewModel. Under any other host it stays
            // uninitialized, and onCreateView throws when it reads it.
            viewModel = it.viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email, container, false)
        fragmentView = binding.root
        // Layout expressions read and write through this shared view model. With the view
        // lifecycle owner set, bound LiveData stops updating once the view is destroyed.
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // This runs each time the view is built, so any facebookToken set earlier in the shared
        // view model is dropped.
        viewModel.facebookToken = null

        val window = requireActivity().window

        // On API 30 and later the window draws edge to edge and its insets go to
        // ImeInsetsListener. Older versions resize the window for the keyboard and show the
        // keyboard on entry instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.setOnApplyWindowInsetsListener(
                ImeInsetsListener(
                    this,
                    0
                )
            )
        } else {
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_VISIBLE)
        }

        return fragmentView
    }
}
