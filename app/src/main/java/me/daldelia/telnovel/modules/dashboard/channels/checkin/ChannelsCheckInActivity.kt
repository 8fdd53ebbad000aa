/*
 * Shows check-in buttons for one event and channel, both read from the launching intent. A view
 * model is built from them through the injected factory and bound to the layout. One of four
 * button layouts is inflated from the VIP and extended flags. The view model then calls back into
 * the activity by button index to open price or check-in dialogs, or to finish. On destroy, the
 * view model is closed only when the activity is really ending, not when it is being recreated.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.databinding.ActivityChannelsCheckinBinding
import me.daldelia.telnovel.extension.setColoredStatusBar
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import me.daldelia.telnovel.modules.custom.DialogDisplay

@AndroidEntryPoint
class ChannelsCheckInActivity : Hilt_ChannelsCheckInActivity() {
    companion object { val EXTRA_EVENT = "extraEvent"
        val EXTRA_CHANNEL = "extraChannel" }

    private lateinit var binding: ActivityChannelsCheckinBinding
    private lateinit var view: View
    private lateinit var event: Event
    private lateinit var channel: Channel
    private var disposable = CompositeDisposable()
    lateinit var viewModel: ChannelsCheckInViewModel

    @Inject
    lateinit var channelsCheckInViewModelFactory: ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras must be present and hold these types, or the non-null casts throw before any
        // view is set up.
        event = intent.getSerializableExtra(EXTRA_EVENT) as Event
        channel = intent.getSerializableExtra(EXTRA_CHANNEL) as Channel


        // The factory ignores the requested class and always builds ChannelsCheckInViewModel from
        // this event and channel. ViewModelProvider reuses a stored instance across recreation, so
        // the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T
                = channelsCheckInViewModelFactory.create(event, channel, getStringPackage()) as T
        })[ChannelsCheckInViewModel::class.java]

        binding = DataBindingUtil.setContentView(this, R.layout.activity_channels_checkin)
        binding.vm = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        view = binding.root
        window.setColoredStatusBar(R.color.DaldeliaDarkBackground)

        // Pick the button layout from the VIP and extended check-in flags
        if (viewModel.isVIPCheckIn()) {
            if (viewModel.isExtendedCheckIn()) {
                inflateChannelsExtendedCheckInButtonsLayout(binding.llChannelSelectorLayout, binding.root as ViewGroup, viewModel)
            } else if (!viewModel.isExtendedCheckIn()) {
                inflateChannelsBasicCheckInButtonsLayout(binding.llChannelSelectorLayout, binding.root as ViewGroup, viewModel)
            }
        } else if (!viewModel.isVIPCheckIn()) {
            if (viewModel.isExtendedCheckIn()) {
                inflateExtendedCheckInButtonsLayout(binding.llChannelSelectorLayout, binding.root as ViewGroup, viewModel)
            } else if (!viewModel.isExtendedCheckIn()) {
                inflateBasicCheckInButtonsLayout(binding.llChannelSelectorLayout, binding.root as ViewGroup, viewModel)
            }
        }
        setUpViewModelCallbacks()
    }

    fun setUpViewModelCallbacks() {
        // Each callback gets an index into btnsViewModels. This one opens the extra-price dialog
        // only for an EXTRA button that has no price yet.
        viewModel.shouldDisplayExtraPriceDialog = {
            if (viewModel.btnsViewModels[it].type == CheckInBtnType.EXTRA
                && viewModel.btnsViewModels[it].price == null)
                displayExtraDialog(it)
        }

        // Unlike the callback above, this reopens the dialog for any EXTRA button, even when a
        // price is already set.
        viewModel.shouldResetExtraPrice = {
            if (viewModel.btnsViewModels[it].type == CheckInBtnType.EXTRA)
                displayExtraDialog(it)
        }

        // The prompt text reads the button's liveGender and livePrice with !!, so both must hold
        // values here. A null count from the dialog is added as 0.
        viewModel.shouldDisplayAddCheckingsDialog = {
            DialogDisplay.getAddCheckInsDialog(this, getString(R.string.dlg_type_number_check_ins, viewModel.btnsViewModels[it].liveGender.value!!, viewModel.btnsViewModels[it].livePrice.value!!), { numberOfCheckInsToAdd ->
                runOnUiThread{viewModel.addCheckInsToSelectedBtn(numberOfCheckInsToAdd ?: 0)}
            }, {}).show()
        }

        viewModel.shouldCloseFragment = { finish() }
    }

    private fun requestFocus(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    private fun displayExtraDialog(id: Int) {
        // A null amount does nothing. Otherwise the price, with the view model's currency, is
        // passed to the repository under the event id and the button's gender. The trailing lambda
        // then sets that amount on the button.
        DialogDisplay.getExtraDialog(this, {
            if (it != null) viewModel.repo.setEventExtraAmountPerGender(this.event.id,
                viewModel.btnsViewModels[id].gender.toString(), Price(it, viewModel.getCurrency()))
            {
                viewModel.btnsViewModels[id].setNewAmount(it)
            }
        }, {}).show()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!disposable.isDisposed) { disposable.dispose() }
        // During a configuration change the same view model serves the new activity, so closing it
        // then would break the recreated screen.
        if (!isChangingConfigurations) viewModel.onClose()
    }
}
