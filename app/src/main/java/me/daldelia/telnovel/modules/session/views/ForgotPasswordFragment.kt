/*
 * Inflates the forgot-password layout and binds it to the SessionViewModel held by the hosting
 * activity, so this step shares form state with the other session steps that read that same model.
 * onCreate must copy the model before onCreateView reads it.
 */
package me.daldelia.telnovel.modules.session.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import me.daldelia.telnovel.databinding.FragmentForgotPasswordBinding
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel
import androidx.appcompat.app.ActionBar

/**
 * Forgot-password step. It binds the hosting SessionActivity's view model to its layout.
 */
class ForgotPasswordFragment : BaseFragment() {

    /**
     * reset() runs first, then the back button is shown and the menu hidden.
     */
    override fun onToolbarConfigured(actionBar: ActionBar) {
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        setMenuVisibility(false)
    }

    /**
     * Set only in onCreate when the host is a SessionActivity. Under any other host it stays
     * unset, and onCreateView then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SessionViewModel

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
        val binding: FragmentForgotPasswordBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        fragmentView = binding.root
        binding.vm = viewModel
        // The view lifecycle, not the fragment's, drives LiveData in the layout, so its observers
        // end when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return fragmentView
    }
}
