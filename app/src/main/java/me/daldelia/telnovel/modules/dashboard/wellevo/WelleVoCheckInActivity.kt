/*
 * Shows a check-in screen for one Event passed in the launching Intent. onCreate reads the event,
 * builds a WelleVoCheckInViewModel through the injected factory, binds it to the layout, and
 * inflates either the extended or the basic button layout as the view model decides. The view
 * model then drives the screen through callbacks set here: closing the activity, and opening the
 * extra-price dialog for EXTRA buttons. A confirmed amount is saved through the view model's repo,
 * and the button's amount is updated in the completion lambda given to that call.
 */
package me.daldelia.telnovel.modules.dashboard.wellevo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.databinding.ActivityWellevoCheckinBinding
import me.daldelia.telnovel.modules.base.checkin.BaseCheckInActivity
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import me.daldelia.telnovel.modules.custom.DialogDisplay

@AndroidEntryPoint
class WelleVoCheckInActivity : Hilt_WelleVoCheckInActivity() {

    @Inject
    lateinit var welleVoCheckInViewModelFactory: WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory

    private lateinit var event: Event

    private lateinit var view: View

    companion object {

        val EXTRA_EVENT = "extraEvent"
    }

    private lateinit var viewModel: WelleVoCheckInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is absent or not an Event, so callers must always put one
        // under EXTRA_EVENT.
        event = (intent.getSerializableExtra(EXTRA_EVENT) as Event)

        // The factory ignores the requested class and returns the injected factory's view model
        // for this event; ViewModelProvider calls it only when none is stored, so a rotated
        // activity reuses the existing one.
        viewModel = ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return welleVoCheckInViewModelFactory.create(event, getStringPackage()) as T
                }
            })[WelleVoCheckInViewModel::class.java]

        val binding = DataBindingUtil.setContentView<ActivityWellevoCheckinBinding>(
            this,
            R.layout.activity_wellevo_checkin
        )

        binding.vm = viewModel
        binding.lifecycleOwner = this

        view = binding.root

        if (viewModel.isExtendedCheckIn()) {
            inflateExtendedCheckInButtonsLayout(binding.llShowUpSelectorLayout, binding.root as ViewGroup, viewModel)
        } else {
            inflateBasicCheckInButtonsLayout(binding.llShowUpSelectorLayout, binding.root as ViewGroup, viewModel)
        }

        setUpViewModelCallbacks()
        setUpViewModelObservers()
    }

    fun setUpViewModelCallbacks() {

        viewModel.shouldCloseFragment = ({
            finish()
        }
        )

        // Position indexes btnsViewModels; a button that already has a price keeps it here.
        viewModel.shouldDisplayExtraPriceDialog = ({ position ->
            //Only when the button's price was not set before
            if(viewModel.btnsViewModels[position].type == CheckInBtnType.EXTRA){
                if (viewModel.btnsViewModels[position].price == null) {
                    displayExtraDialog(position)
                }
            }
        }
        )

        // Unlike the callback above, this opens the dialog even when a price exists, so the amount
        // can be replaced.
        viewModel.shouldResetExtraPrice = ({ position ->

            if(viewModel.btnsViewModels[position].type == CheckInBtnType.EXTRA){
                displayExtraDialog(position)
            }

        }
        )
    }

    /**
     * A null dialog value saves nothing; the second lambda clears focus and the selected button.
     */
    private fun displayExtraDialog(id: Int) {
        DialogDisplay.getExtraDialog(this@WelleVoCheckInActivity,
            { value ->
                value?.let { safeValue ->
                    viewModel.repo.setEventExtraAmountPerGender(event.id, viewModel.btnsViewModels[id].gender.toString(), Price(safeValue, viewModel.getCurrency())) {
                        viewModel.btnsViewModels[id].setNewAmount(safeValue)
                    }
                }
            },
            {
                view.clearFocus()
                viewModel.selectedBtnId = null
            }).show()
    }

    fun setUpViewModelObservers() {
    }

    override fun onSetupSupportActionBar(actionBar: ActionBar) {
        super.onSetupSupportActionBar(actionBar)
        actionBar.setHomeButtonEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the view model outlives this activity, so onClose runs only on
        // a final destroy.
        if (!isChangingConfigurations) {
            viewModel.onClose()
        }
    }
}
