package me.daldelia.telnovel.modules.session.views

import S.f_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AbstractSessionCardBinding
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel
import toolbar.RefundSubmitAction

/**
 * New-user step with the back button shown and no menu. It only binds the hosting
 * SessionActivity's view model.
 */
class NewUserFragment : BaseFragment() {

    override fun onToolbarConfigured(actionBar: RefundSubmitAction) {
        actionBar.reset()
        actionBar.setBackButtonVisible(true)
        actionBar.setMenuVisible(false)
    }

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
        val binding: AbstractSessionCardBinding =
            f_2.b(inflater, R.layout.fragment_new_user, container, false)
        fragmentView = binding.m
        binding.session = viewModel
        return fragmentView
    }
}
