/*
 * Inflates the greeting layout and hands it the hosting SessionActivity's SessionViewModel, which
 * onCreate stores before onCreateView reads it.
 */
package me.daldelia.telnovel.modules.session.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import me.daldelia.telnovel.databinding.FragmentGreetingBinding
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel

/**
 * Unlike the form steps, this one does not override onToolbarConfigured.
 */
class GreetingFragment : BaseFragment() {

    /**
     * Stays unset if the host is not a SessionActivity, and onCreateView then throws when it reads
     * it.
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

        val binding: FragmentGreetingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_greeting, container, false)
        fragmentView = binding.root
        // No lifecycleOwner is set, so LiveData in the layout is read once at binding and later
        // changes do not reach the views.
        binding.vm = viewModel
        return fragmentView
    }
}
