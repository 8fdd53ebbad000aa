/*
 * Shows the guest check-in list for one Event read from the launching intent. It builds a view
 * model for that event and binds it to a recycler view with a divider, an adapter and
 * pull-to-refresh. A reactive event subscription is held in refreshDisposables: it is cleared on
 * pause and renewed on resume, and both slots are disposed on destroy. onCreate must assign the
 * view model before the binding and the load callbacks, since both read it.
 */
package me.daldelia.telnovel.modules.channels

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.u_2
import app.addguest.callbacks.ActivityInitializer
import app.addguest.callbacks.DeferredAction
import app.addguest.callbacks.EventConsumer
import app.addguest.callbacks.GuestListAdapter
import app.bookings.ui.ScreenViewModelFactory
import app.channels.ui.ChannelsEventHandler
import app.channels.ui.InjectableActivityBase
import app.concurrent.Preconditions
import app.rx.DisposableSlot
import app.services.ChannelsService
import app.ui.args.getEventExtra
import app.ui.binding.ChannelListBindingBase
import app.ui.dialogs.Alerts
import io.reactivex.internal.observers.LambdaObserver
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event

class ChannelsActivity : InjectableActivityBase(0) {
    /**
     * Only disposed in onDestroy here, with nothing added to it in this class.
     */
    private val disposables = DisposableSlot(1)
    /**
     * Holds the live event subscription, so clearing it cancels that subscription.
     */
    private val refreshDisposables = DisposableSlot(1)

    lateinit var channelsService: ChannelsService

    override lateinit var viewModel: ChannelsViewModel

    private lateinit var binding: ChannelListBindingBase

    private lateinit var adapter: GuestListAdapter

    private var event: Event? = null

    companion object {
        const val DEFAULT_ROW_SPACING = 0
    }

    init {
        injected = false
        // The initializer runs once the context is attached, ahead of the body of onCreate.
        addOnContextAvailableListener(ActivityInitializer(this, 10))
    }

    override fun configureActionBar(actionBar: g.a_2) {
        actionBar.o()
        actionBar.m(true)
        actionBar.n(false)
    }

    override fun initObservers() {
        // Check-in results arrive through a flow, while network state arrives through LiveData
        // bound to this activity's lifecycle.
        collectFlow(viewModel.channelCheckIns){ checkInState ->
            handleCheckInResponse(checkInState)
        }
        viewModel.repository.networkState.observe(this){ state ->
            handleNetworkState(state)
        }
    }

    private fun subscribeToEvents() {
        // Clearing first means repeated calls, from onCreate and then onResume, leave only the
        // newest observer subscribed.
        refreshDisposables.clear()
        val events =
            io.reactivex.internal.operators.observable.a_2(EventConsumer(this, 12))
                .i(L3.f_2.b)
                .d(w3.b_2.a())
        val observer = LambdaObserver(
            EventConsumer(ChannelsEventHandler(this, 1), 11),
            Preconditions.zeroHolder
        )
        events.f(observer)
        refreshDisposables.add(observer)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Newer platforms use the typed helper. Older ones read "extraEvent" and use a safe cast,
        // so a Parcelable of another type becomes null.
        event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getEventExtra()
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>("extraEvent") as? Event
        }

        if (event != null) {
            viewModel = ViewModelProvider(
                viewModelStore,
                ScreenViewModelFactory(this, event!!, 3),
                defaultViewModelCreationExtras
            ).get(ChannelsViewModel::class.java)
        } else {
            // A missing event shows an alert and closes the screen. Returning skips the rest of
            // setup, so binding and adapter stay uninitialized.
            Alerts.showAlert(this)
            finish()
            return
        }

        binding = S.f_2.c(this, R.layout.activity_channel_list) as ChannelListBindingBase
        // Needs viewModel, which is only assigned when an event was present.
        binding.channel = viewModel
        binding.o(this)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        val divider = u_2(this)
        A.h.getDrawable(this, R.drawable.divider)?.let { divider.a = it }
        binding.recyclerView.addItemDecoration(divider)

        // Tapping a guest row forwards that guest to onCheckInClicked.
        adapter = GuestListAdapter { guest -> onCheckInClicked(guest) }
        binding.recyclerView.setAdapter(adapter)

        observeState()

        binding.swipeRefresh.setColorSchemeResources(R.color.accent_color)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.primary_color)
        binding.swipeRefresh.setOnRefreshListener { performSync() }

        subscribeToEvents()

        // Callbacks are set before loadChannels so its result has a receiver.
        viewModel.onChannelsLoaded = ChannelsEventHandler(this, 2)
        viewModel.onChannelsError = DeferredAction(this, 5)
        viewModel.loadChannels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disposed check keeps dispose from running twice on a slot.
        if (!disposables.disposed) {
            disposables.dispose()
        }
        if (!refreshDisposables.disposed) {
            refreshDisposables.dispose()
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops the subscription while paused, and onResume subscribes again.
        refreshDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        subscribeToEvents()
    }

}
