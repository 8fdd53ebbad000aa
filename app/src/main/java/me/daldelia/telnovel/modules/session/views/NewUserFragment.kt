/*
 * Inflates the new-user layout and binds it to the SessionViewModel that onCreate copies from the
 * hosting SessionActivity. The toolbar callback sets up the action bar for this step.
 */
package me.daldelia.telnovel.modules.session.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import me.daldelia.telnovel.databinding.FragmentNewUserBinding
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel
import androidx.appcompat.app.ActionBar

/**
 * New-user step with the back button shown and no menu. It only binds the hosting
 * SessionActivity's view model.
 */
class NewUserFragment : BaseFragment() {

    override fun onToolbarConfigured(actionBar: ActionBar) {
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        // This hides only this fragment's own options menu items. The activity's items are left as
        // they are.
        setMenuVisibility(false)
    }

    /**
     * Left unset under a host that is not a SessionActivity, which makes onCreateView throw.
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
        val binding: FragmentNewUserBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_new_user, container, false)
        fragmentView = binding.root
        // No lifecycleOwner follows, so LiveData in the layout is not observed after this first
        // binding.
        binding.vm = viewModel
        return fragmentView
    }
}
