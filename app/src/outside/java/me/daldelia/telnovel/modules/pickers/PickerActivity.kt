/*
 * Hosts CityPickerFragment inside the app bar layout and wires the PickerViewModel's selection and
 * cancel callbacks back to this activity. The fragment fetches this same view model from the
 * activity, so both work on one instance.
 */
package me.daldelia.telnovel.modules.pickers

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.pickers.PickerCallback
import app.pickers.PickerViewModel
import app.ui.BaseActivityWithFlows
import app.ui.binding.AppBarBindingBase
import dagger.hilt.android.AndroidEntryPoint
import g.a_2
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.pickers.city.CityPickerFragment

@AndroidEntryPoint
class PickerActivity : BaseActivityWithFlows() {

    private val viewModelDelegate: PickerViewModel by viewModels()
    override fun getViewModel(): PickerViewModel = viewModelDelegate
    override fun initObservers() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<AppBarBindingBase>(this, R.layout.app_bar)
        val fragment = CityPickerFragment()
        val viewModel = getViewModel()
        toolbar?.setTitle(getString(R.string.choose_city))

        replaceFragment(fragment, R.id.constraint_container, "CityPickerTag", false)

        // Both callbacks wrap this activity and differ only by the code passed: 0 for a selected
        // city and 1 for cancel.
        viewModel.onCitySelected = PickerCallback(this, 0)
        viewModel.onCancel = PickerCallback(this, 1)

        observeState()
    }

    override fun setupToolbar(actionBar: a_2) {
        u()?.n(true)
        u()?.q(getString(R.string.choose_city))
    }

}
