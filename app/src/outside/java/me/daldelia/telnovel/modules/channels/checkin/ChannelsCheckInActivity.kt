/*
 * Hosts a check-in screen for one event and one channel, read from the intent extras with the
 * helpers on API 33 and up or with the deprecated getParcelable on older versions. If either extra
 * is missing, the activity finishes with an error. Otherwise the view model comes from
 * ViewModelProvider through AddGuestViewModelFactory and is bound to the activity_checkin2 layout.
 * Price buttons are then built into llChannelSelectorLayout, in a layout chosen by the vipCheckIn
 * preference and preferences.isAvailable. Last, the activity gives the view model its
 * ChannelsCheckInHandler instances and a finish callback, so the view model must exist before
 * those assignments.
 */
package me.daldelia.telnovel.modules.channels.checkin

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import args.getChannelExtra
import args.getEventArg
import app.checkin.CheckInActivity
import app.checkin.CheckInViewModel
import core.ActivityDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CheckinBindingBase2
import app.ui.binding.PriceItemBinding
import disposables.DisposableSlot
import errors.finishWithError
import extensions.setStatusBar
import addguest.offers.AddGuestViewModelFactory
import handlers.ChannelsCheckInHandler
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event

@Suppress("unused")
@AndroidEntryPoint
class ChannelsCheckInActivity : CheckInActivity() {

    @Inject
    lateinit var activityDelegate: ActivityDelegate

    /**
     * Assigned in onCreate only when both extras are present; getViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ChannelsCheckInViewModel

    private lateinit var binding: CheckinBindingBase2

    private var event: Event? = null

    /**
     * Released in onDestroy unless it is already disposed.
     */
    private val dialogHelper = DisposableSlot(1)

    override fun getViewModel(): ChannelsCheckInViewModel {
        return viewModel
    }

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        event = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getEventArg()
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>("extraEvent") as? Event
        }


        val channel =  if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getChannelExtra()
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>("extraChannel") as? Channel
        }


        // Copied to a local val so the null check smart-casts it, since event is a mutable
        // property.
        val currentEvent = event
        if(currentEvent==null || channel==null){
            finishWithError()
            finish()
            // Returning here keeps the rest of onCreate from touching the uninitialized viewModel
            // and binding.
            return
        } else {

            viewModel =  ViewModelProvider(
                this,
                AddGuestViewModelFactory(
                    this,
                    currentEvent,
                    channel
                )
            )[ChannelsCheckInViewModel::class.java]
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkin2)

        // Hands the view model to the layout's data-binding expressions; the lifecycleOwner set
        // next lets LiveData in the layout refresh the views.
        binding.checkin = getViewModel()

        binding.lifecycleOwner = this
        window.setStatusBar()

        if (viewModel.preferences.sharedPreferences.getBoolean("vipCheckIn", false)) {
            if (viewModel.preferences.isAvailable) {
                val buttonsLayout: ViewGroup = binding.llChannelSelectorLayout
                val root = binding.root as ViewGroup
                val checkInViewModel: CheckInViewModel = viewModel
                // Three columns, each holding two price buttons stacked vertically
                var index = 0
                // Builds a 3 by 2 grid in column order: index runs from 0 to 5, so column 1 holds
                // buttons 2 and 3, and buttons() must return at least six entries.
                for (column in 0 until 3) {
                    val columnLayout = LinearLayout(this)
                    columnLayout.orientation = LinearLayout.VERTICAL
                    // Width 0 with weight 1 gives each of the three columns an equal share of the
                    // row.
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    params.gravity = Gravity.CENTER
                    columnLayout.layoutParams = params
                    for (row in 0 until 2) {
                        // The root is passed only so the item gets layout params; attachToRoot is
                        // false because the item is added to the column.
                        val itemBinding = DataBindingUtil.inflate<PriceItemBinding>(
                            layoutInflater,
                            R.layout.price_item,
                            root,
                            false
                        )
                        itemBinding.button = checkInViewModel.buttons()[index]
                        itemBinding.lifecycleOwner = this
                        val itemView = itemBinding.root
                        // Only the first button takes focus by default, so key navigation starts
                        // there.
                        if (index == 0) {
                            itemView.isFocusable = true
                            itemView.isFocusableInTouchMode = true
                            itemView.requestFocus()
                            itemView.isFocusedByDefault = true
                        }
                        columnLayout.addView(itemView)
                        index++
                    }
                    buttonsLayout.addView(columnLayout)
                }
            } else {

                val buttonsLayout: ViewGroup = binding.llChannelSelectorLayout
                val root = binding.root as ViewGroup
                val checkInViewModel: CheckInViewModel = viewModel
                // Three price buttons side by side
                for (index in 0 until 3) {
                    // Each button sits in its own weighted wrapper, which gives three equal-width
                    // slots; only buttons 0 to 2 are used on this path.
                    val rowLayout = LinearLayout(this)
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    params.gravity = Gravity.CENTER
                    rowLayout.orientation = LinearLayout.HORIZONTAL
                    rowLayout.layoutParams = params
                    val itemBinding = DataBindingUtil.inflate<PriceItemBinding>(
                        layoutInflater,
                        R.layout.price_item,
                        root,
                        false
                    )
                    itemBinding.button = checkInViewModel.buttons()[index]
                    itemBinding.lifecycleOwner = this
                    rowLayout.addView(itemBinding.root)
                    buttonsLayout.addView(rowLayout)
                }
            }
        } else {
            // Without vipCheckIn, the inherited helpers lay out the buttons: horizontal when
            // preferences are available, vertical otherwise.
            if (viewModel.preferences.isAvailable) {
                addHorizontalButtons(
                    binding.llChannelSelectorLayout,
                    binding.root as ViewGroup,
                    viewModel
                )

            } else {
                addVerticalButtons(
                    binding.llChannelSelectorLayout,
                    binding.root as ViewGroup,
                    viewModel
                )
            }
        }

        // Each handler gets this activity and an index: 0 for the selection, 1 for the extra
        // selection and 2 for venueSource.
        viewModel.onSelectedChanged = ChannelsCheckInHandler(this, INITIAL_INDEX)
        viewModel.onExtraSelectedChanged = ChannelsCheckInHandler(this, 1)
        viewModel.venueSource = ChannelsCheckInHandler(this, 2)
        // Lets the view model close the screen once check-in completes.
        viewModel.onCheckInComplete = { finish() }
        createOptionLabels()
    }

    override fun initObservers() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if(!dialogHelper.disposed){
            dialogHelper.dispose()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
